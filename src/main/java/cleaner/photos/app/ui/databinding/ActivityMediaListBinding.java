package cleaner.photos.app.ui.databinding;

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

/** The view binding of the photo module's media list page (PhotoCleaningActivity). */
public final class ActivityMediaListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView layoutToggleButton;

  @NonNull
  public final TextView sortButton;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final ImageView hintCloseButton;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView loadingView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView selectAllButton;

  @NonNull
  public final Button moveButton;

  @NonNull
  public final Button deleteButton;

  public ActivityMediaListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView titleText, @NonNull ImageView layoutToggleButton,
      @NonNull TextView sortButton, @NonNull LinearLayout hintLayout,
      @NonNull ImageView hintCloseButton, @NonNull TextView summaryText,
      @NonNull TextView loadingView, @NonNull TextView emptyView, @NonNull LinearLayout listLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout bottomLayout,
      @NonNull TextView selectAllButton, @NonNull Button moveButton, @NonNull Button deleteButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.layoutToggleButton = layoutToggleButton;
    this.sortButton = sortButton;
    this.hintLayout = hintLayout;
    this.hintCloseButton = hintCloseButton;
    this.summaryText = summaryText;
    this.loadingView = loadingView;
    this.emptyView = emptyView;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.bottomLayout = bottomLayout;
    this.selectAllButton = selectAllButton;
    this.moveButton = moveButton;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaListBinding bind(@NonNull View rootView) {
    return new ActivityMediaListBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.media_back), rootView.findViewById(R.id.media_title),
        rootView.findViewById(R.id.media_layout_toggle), rootView.findViewById(R.id.media_sort),
        rootView.findViewById(R.id.media_hint), rootView.findViewById(R.id.media_hint_close),
        rootView.findViewById(R.id.media_summary), rootView.findViewById(R.id.media_loading),
        rootView.findViewById(R.id.media_empty), rootView.findViewById(R.id.media_list_layout),
        rootView.findViewById(R.id.media_list), rootView.findViewById(R.id.media_bottom),
        rootView.findViewById(R.id.media_select_all), rootView.findViewById(R.id.media_move),
        rootView.findViewById(R.id.media_delete));
  }
}
