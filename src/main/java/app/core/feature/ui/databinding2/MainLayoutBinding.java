/*
 * Builds a typed view binding for the main layout, whose root is a RelativeLayout. inflate creates
 * the tree and passes the root to bind. bind resolves 21 child ids in a fixed order, including
 * ConstraintLayout Group and Barrier helpers, and throws with the first missing id's resource
 * name. The binding keeps the root and seven children; the other fourteen views must exist but are
 * not stored.
 */
package app.core.feature.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.adintercept.R;

public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitleText;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so setting
   * visibility here can hide or show several views at once.
   */
  @NonNull
  public final Group primaryGroup;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Group secondaryGroup;

  /**
   * The constructor's 22 parameters mirror bind's lookups plus the root; only eight are assigned
   * to fields.
   */
  public MainLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView leftIcon, @NonNull TextView actionText, @NonNull TextView subText,
      @NonNull ImageView badgeIcon, @NonNull Group badgeGroup, @NonNull ImageView rightIcon,
      @NonNull TextView subtitleText, @NonNull Barrier startBarrier, @NonNull Group primaryGroup,
      @NonNull RecyclerView itemList, @NonNull Barrier endBarrier, @NonNull TextView captionText,
      @NonNull Group secondaryGroup, @NonNull ImageView actionIcon, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull TextView footerText, @NonNull TextView footerSubtext,
      @NonNull View spacerTop, @NonNull View spacerBottom) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.primaryGroup = primaryGroup;
    this.itemList = itemList;
    this.secondaryGroup = secondaryGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back with no parent and no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout params to the inflater while attaching is left to the next step.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    // Resolve each child view in order; the first missing id is reported by name.
    int id;
    // id is set before each lookup, so after a break it names the absent view; if all 21 are found
    // the return runs and the throw below is skipped.
    missingId: {
      id = R.id.title_text;
      // findViewById covers rootView and all descendants. A view with the id but a different class
      // makes the cast throw ClassCastException rather than reaching the missing-id path.
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = (ImageView) rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = (TextView) rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = (TextView) rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      ImageView badgeIcon = (ImageView) rootView.findViewById(id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badge_group;
      // Group and Barrier are checked like ordinary views, so a layout lacking either helper fails
      // to bind.
      Group badgeGroup = (Group) rootView.findViewById(id);
      if (badgeGroup == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = (ImageView) rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.start_barrier;
      Barrier startBarrier = (Barrier) rootView.findViewById(id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.primary_group;
      Group primaryGroup = (Group) rootView.findViewById(id);
      if (primaryGroup == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = (RecyclerView) rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.end_barrier;
      Barrier endBarrier = (Barrier) rootView.findViewById(id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = (TextView) rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.secondary_group;
      Group secondaryGroup = (Group) rootView.findViewById(id);
      if (secondaryGroup == null) {
        break missingId;
      }

      id = R.id.action_icon;
      ImageView actionIcon = (ImageView) rootView.findViewById(id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.divider_top;
      // Dividers and spacers are taken as plain View, so any view class with these ids is
      // accepted.
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = (TextView) rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footer_subtext;
      TextView footerSubtext = (TextView) rootView.findViewById(id);
      if (footerSubtext == null) {
        break missingId;
      }

      id = R.id.spacer_top;
      View spacerTop = rootView.findViewById(id);
      if (spacerTop == null) {
        break missingId;
      }

      id = R.id.spacer_bottom;
      View spacerBottom = rootView.findViewById(id);
      if (spacerBottom == null) {
        break missingId;
      }

      // Parameter order matters. Many arguments share TextView, ImageView or View types, so a
      // reordering would still compile but store the wrong views in the fields.
      return new MainLayoutBinding((RelativeLayout) rootView, titleText, leftIcon, actionText,
          subText, badgeIcon, badgeGroup, rightIcon, subtitleText, startBarrier, primaryGroup,
          itemList, endBarrier, captionText, secondaryGroup, actionIcon, dividerTop, dividerBottom,
          footerText, footerSubtext, spacerTop, spacerBottom);
    }
    // Example: if start_barrier is absent, the seven lookups before it succeed, id remains
    // R.id.start_barrier, and getResourceName returns a name ending in id/start_barrier.
    String missingId = rootView.getResources().getResourceName(id);
    // That resource name is appended to the decrypt result, and the combined string becomes the
    // NullPointerException message.
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
