package app.core.common.screens.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvoro.zbqlbhorcts.R;

/**
 * View binding for the layout R.layout.about_page.
 */
public final class AboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView row;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView delayedButton;

  public AboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView banner, @NonNull ImageView icon,
      @NonNull TextView caption, @NonNull TextView subtitle, @NonNull TextView row,
      @NonNull TextView footer, @NonNull TextView delayedButton) {
    this.rootView = rootView;
    this.banner = banner;
    this.icon = icon;
    this.caption = caption;
    this.subtitle = subtitle;
    this.row = row;
    this.footer = footer;
    this.delayedButton = delayedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.about_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    return new AboutBinding((LinearLayout) rootView, rootView.findViewById(R.id.about_banner),
        rootView.findViewById(R.id.about_icon), rootView.findViewById(R.id.about_caption),
        rootView.findViewById(R.id.about_subtitle), rootView.findViewById(R.id.about_row),
        rootView.findViewById(R.id.about_footer), rootView.findViewById(R.id.about_delayed_button));
  }
}
