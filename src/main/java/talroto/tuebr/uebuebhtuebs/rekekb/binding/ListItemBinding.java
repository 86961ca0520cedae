package talroto.tuebr.uebuebhtuebs.rekekb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.audiocleaning.R;

/** The view binding of the recycled-audio list (AudioCleanActivity2). */
public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView sortButton;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView footerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public ListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView sortButton, @NonNull TextView summaryText, @NonNull ImageView checkBox,
      @NonNull TextView emptyView, @NonNull TextView footerLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout actionLayout,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.sortButton = sortButton;
    this.summaryText = summaryText;
    this.checkBox = checkBox;
    this.emptyView = emptyView;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.actionLayout = actionLayout;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_recycle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    return new ListItemBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.audio_bin_back), rootView.findViewById(R.id.audio_bin_sort),
        rootView.findViewById(R.id.audio_bin_summary), rootView.findViewById(R.id.audio_bin_select_all),
        rootView.findViewById(R.id.audio_bin_empty), rootView.findViewById(R.id.audio_bin_loading),
        rootView.findViewById(R.id.audio_bin_list), rootView.findViewById(R.id.audio_bin_actions),
        rootView.findViewById(R.id.audio_bin_restore), rootView.findViewById(R.id.audio_bin_delete));
  }
}
