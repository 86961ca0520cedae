/*
 * Binds the web_page layout, holding the root LinearLayout and its empty view, top bar and web
 * view. inflate inflates the layout and passes it to bind. bind looks up each child by id and
 * throws NullPointerException naming the first id it cannot find.
 */
package talroto.tuebr.uebuebhtuebs.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.base.R;

public final class WebPageBinding implements ViewBinding {

  @NonNull
  public final QMUIEmptyView emptyView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final QMUIWebView webView;

  public WebPageBinding(
      @NonNull LinearLayout root,
      @NonNull QMUIEmptyView emptyView,
      @NonNull QMUITopBar topBar,
      @NonNull QMUIWebView webView) {
    this.root = root;
    this.emptyView = emptyView;
    this.topBar = topBar;
    this.webView = webView;
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so the error names the missing view. For example, if
    // the top bar is missing, id is top_bar when the lookups stop.
    int id = R.id.empty_view;
    QMUIEmptyView emptyView = rootView.findViewById(id);
    if (emptyView != null) {
      id = R.id.top_bar;
      QMUITopBar topBar = rootView.findViewById(id);
      if (topBar != null) {
        id = R.id.web_view;
        QMUIWebView webView = rootView.findViewById(id);
        if (webView != null) {
          // The cast throws ClassCastException if the layout root is not a LinearLayout.
          return new WebPageBinding((LinearLayout) rootView, emptyView, topBar, webView);
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix followed by the missing view's resource name.
    throw new NullPointerException(StringDecryptor.decrypt(new byte[] {}, new byte[] {}).concat(resourceName));
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params and addView attaches the
    // view explicitly. Passing true with a null parent fails at addView.
    View view = inflater.inflate(R.layout.web_page, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
