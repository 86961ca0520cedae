package viewbinding.app.layouts.tabs.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.main.R;

/** View binding of layout/tab_item.xml, the icon of a main-screen tab. */
public final class TabItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  public TabItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tab_item, null, false));
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    return new TabItemBinding((FrameLayout) rootView, rootView.findViewById(R.id.icon));
  }
}
