package app.cleaner.core.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.photocleaning.R;

/** The view binding of the photo-cleaning album page (PhotoCleanupActivity). */
public final class ActivityPhotoCleanupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView selectAllButton;

  @NonNull
  public final View root;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button fabButton;

  public ActivityPhotoCleanupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectAllButton, @NonNull View root, @NonNull TextView countText,
      @NonNull TextView summaryText, @NonNull TextView emptyView, @NonNull TextView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull Button fabButton) {
    this.rootView = rootView;
    this.selectAllButton = selectAllButton;
    this.root = root;
    this.countText = countText;
    this.summaryText = summaryText;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.fabButton = fabButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoCleanupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoCleanupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_cleanup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoCleanupBinding bind(@NonNull View rootView) {
    return new ActivityPhotoCleanupBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.photo_back), rootView.findViewById(R.id.photo_preview),
        rootView.findViewById(R.id.photo_count), rootView.findViewById(R.id.photo_summary),
        rootView.findViewById(R.id.photo_empty), rootView.findViewById(R.id.photo_loading),
        rootView.findViewById(R.id.photo_albums), rootView.findViewById(R.id.photo_next));
  }
}
