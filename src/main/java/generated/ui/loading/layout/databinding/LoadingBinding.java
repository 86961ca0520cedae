package generated.ui.loading.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.velvoro.zbqlbhorcts.R;

/** View binding of layout/loading.xml, the launch page. */
public final class LoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final QMUIProgressBar progressBar;

  public LoadingBinding(@NonNull RelativeLayout rootView, @NonNull QMUIProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.loading, null, false);
    return new LoadingBinding((RelativeLayout) root, root.findViewById(R.id.progressBar));
  }
}
