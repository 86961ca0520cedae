/*
 * Binds the nested_list layout, whose LinearLayout root holds headers, an included text pair,
 * containers and a RecyclerView. bind checks eleven ids in order. For the text_pair view it
 * delegates to TextPairBinding.bind, so a fault inside that child surfaces from TextPairBinding
 * before later ids here are checked. Only six of the found views are kept as fields, but all
 * eleven must be present for bind to succeed.
 */
package cleaner.app.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.qqcleaning.R;

public final class NestedListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Holds a nested binding that is created from the text_pair child, so its own fields are scoped
   * to that subtree.
   */
  @NonNull
  public final TextPairBinding textPair;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RecyclerView list;

  public NestedListBinding(@NonNull LinearLayout rootView, @NonNull TextView heading,
      @NonNull ImageView logo, @NonNull ImageView icon, @NonNull TextPairBinding textPair,
      @NonNull RelativeLayout topLayout, @NonNull LinearLayout contentContainer,
      @NonNull RelativeLayout bottomLayout, @NonNull RecyclerView list, @NonNull LinearLayout optionsContainer,
      @NonNull FrameLayout frameContainer, @NonNull TextView summary) {
    this.rootView = rootView;
    this.icon = icon;
    this.textPair = textPair;
    this.topLayout = topLayout;
    this.contentContainer = contentContainer;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own root, with the parent
    // used only for layout parameters.
    View root = inflater.inflate(R.layout.nested_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the inflated root receives default layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Order matters because the exception reports only the first missing id. For example, a tree
    // lacking both logo and summary fails naming logo.
    missingId: {
      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The text_pair child is fetched as a plain View because it is bound through its own binding
      // class, not used as a single widget.
      id = R.id.text_pair;
      View textPairView = rootView.findViewById(id);
      if (textPairView == null) {
        break missingId;
      }
      // May throw a NullPointerException naming primary_text or secondary_text if the child
      // subtree is incomplete. It may also throw a ClassCastException if the child is not a
      // RelativeLayout. Either happens before top_layout and the later ids are checked.
      TextPairBinding textPairBinding = TextPairBinding.bind(textPairView);

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.options_container;
      LinearLayout optionsContainer = rootView.findViewById(id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every lookup has
      // succeeded.
      return new NestedListBinding((LinearLayout) rootView, heading, logo, icon, textPairBinding,
          topLayout, contentContainer, bottomLayout, list, optionsContainer, frameContainer, summary);
    }
    // id still holds the first lookup that failed in this block; a failure inside
    // TextPairBinding.bind never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},new byte[]{}).concat(missingId));
  }
}
