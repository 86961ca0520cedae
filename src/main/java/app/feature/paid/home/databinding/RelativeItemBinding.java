package app.feature.paid.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import defPackage.StatusView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidhome.R;

/**
 * A view binding for the {@code relative_item} layout resource.
 *
 * <p>This class provides a direct way to access the views in a layout file using the
 * {@link androidx.viewbinding.ViewBinding} infrastructure.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class RelativeItemBinding implements ViewBinding {
  /**
   * The root view of the bound layout.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * The view with id {@code status_view}.
   */
  @NonNull
  public final StatusView innerView;

  /**
   * The view with id {@code item_text}.
   */
  @NonNull
  public final TextView textView;

  public RelativeItemBinding(@NonNull RelativeLayout root, @NonNull StatusView innerView,
      @NonNull TextView textView) {
    this.root = root;
    this.innerView = innerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates and binds a view hierarchy for the {@code relative_item} layout resource.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   *
   * @return A new instance of this binding class containing the inflated layout.
   */
  @NonNull
  public static RelativeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds a view hierarchy for the {@code relative_item} layout resource.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The view to which the layout will be added if {@code attachToParent} is true.
   * @param attachToParent Whether to add the inflated view hierarchy to the supplied {@code parent}
   *        view.
   *
   * @return A new instance of this binding class containing the inflated layout.
   */
  @NonNull
  public static RelativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.relative_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the provided view hierarchy {@code rootView}.
   *
   * @param rootView The view hierarchy to bind, containing the layout to be bound.
   *
   * @return A new instance of this binding class containing the views in {@code rootView}.
   *
   * @throws NullPointerException When a required view is missing.
   */
  @NonNull
  public static RelativeItemBinding bind(@NonNull View rootView) {
    int id;
    // Missing required view, exit with exception message.
    id_finding : {
      // View with ID id.status_view.
      StatusView innerView = rootView.findViewById(R.id.status_view);
      if (innerView == null) {
        id = R.id.status_view;
        break id_finding;
      }

      // View with ID id.item_text.
      TextView textView = rootView.findViewById(R.id.item_text);
      if (textView == null) {
        id = R.id.item_text;
        break id_finding;
      }

      return new RelativeItemBinding((RelativeLayout) rootView, innerView, textView);
    }
        String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat
    (resourceName));
  }
}
