/*
 * Binds a ConstraintLayout-rooted layout containing a ContentLoadingProgressBar, a RelativeLayout
 * container and a WebView. inflate creates the tree and passes it to bind, which finds the three
 * views in that order. bind either constructs the binding or throws naming the first missing id.
 * webView and webContainer are then reachable through final fields.
 */
package app.core.ui.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidguide.R;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final RelativeLayout webContainer;

  public WebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar frame, @NonNull RelativeLayout webContainer,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout params only; the explicit addView keeps the inflated root, rather
    // than the parent, as what bind gets.
    View root = inflater.inflate(R.layout.rekekb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    // If the progress bar and container are found but the web view is not, id still holds the web
    // view's id when control reaches the throw.
    missingId: {
      id = R.id.hrrskk;
      ContentLoadingProgressBar frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.ërnhë;
      RelativeLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.ëekëb;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; otherwise this line
      // throws ClassCastException.
      return new WebViewBinding((ConstraintLayout) rootView, frame, webContainer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[0],  new byte[0]).concat(missingId));
  }
}
