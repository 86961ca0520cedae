/*
 * Gives typed access to the views of an inflated chat page layout whose root is a LinearLayout.
 * inflate builds the view tree and passes its root to bind. bind looks up each required child by
 * id in a fixed order and stops at the first lookup that returns null, throwing with that view's
 * resource name. A successful bind wraps the included footer in its own ByteUnit binding and hands
 * every found view to the constructor.
 */
package talroto.tuebr.uebuebhtuebs.hueb.binding;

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

import trade.cleanup.matrices.wechatcleaning.R;

/**
 * bind passes only views it has confirmed are non-null, so an instance built through bind or
 * inflate holds no null fields.
 */
public final class ChatPageLayoutBinding implements ViewBinding {
  @NonNull
  public final ImageView avatar;

  /**
   * Holds a ByteUnit binding rather than a raw view; bind creates it from the view it finds under
   * the footer id.
   */
  @NonNull
  public final ByteUnit footer;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout root;

  /** The frame shown when the list has nothing. */
  @NonNull
  public final FrameLayout emptyView;

  /**
   * Takes every view bind located, in the same order as the lookups; some arguments are not kept
   * as fields.
   */
  public ChatPageLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull ImageView icon, @NonNull ImageView avatar, @NonNull ByteUnit footer,
      @NonNull RelativeLayout container, @NonNull LinearLayout listHeader, @NonNull RelativeLayout innerLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout contentLayout, @NonNull FrameLayout frameLayout,
      @NonNull TextView secondLabel) {
    this.root = rootView;
    this.avatar = avatar;
    this.footer = footer;
    this.container = container;
    this.listHeader = listHeader;
    this.recyclerView = recyclerView;
    // The frameLayout argument is stored under the name emptyView.
    this.emptyView = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the attach branch, which would dereference the parent, is
    // never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent instead
    // of the layout root, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.ëëhtës, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // Any failed lookup breaks out to the throw below, so only a complete set of views reaches the
    // constructor.
    missingId: {
      id = R.id.hënëmes;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.eënbk;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ëteëses;
      ImageView avatar = (ImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.mkkkts;
      View footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }
      // Bound only after the footer view is confirmed present.
      ByteUnit footerBinding = ByteUnit.bind(footerView);

      id = R.id.ka;
      RelativeLayout container = (RelativeLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ëëmhë;
      LinearLayout listHeader = (LinearLayout) rootView.findViewById(id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.emënrek;
      RelativeLayout innerLayout = (RelativeLayout) rootView.findViewById(id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.kr;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tnmnns;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tneë;
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.nnban;
      TextView secondLabel = (TextView) rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and would throw ClassCastException
      // otherwise.
      return new ChatPageLayoutBinding((LinearLayout) rootView, label, icon, avatar,
          footerBinding, container, listHeader, innerLayout, recyclerView, contentLayout, frameLayout, secondLabel);
    }
    // getResourceName turns the saved integer id into its full resource name, which is appended to
    // the decrypted prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
