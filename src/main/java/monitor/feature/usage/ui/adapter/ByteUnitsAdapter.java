package monitor.feature.usage.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import battery.state.ByteUnit;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.core.common.support.util.TimeFormatter;

import app.core.core.main.databinding.ProgressCardBinding;

import java.util.ArrayList;
import java.util.List;

import trade.battery.matrices.batterymonitor.R;

/**
 * Adapter for displaying progress cards in a list.
 *
 * <p>This adapter manages the display of ByteUnit items, including their icons, titles, and
 * progress information.
 */
public final class ByteUnitsAdapter extends RecyclerView.Adapter<ByteUnitsAdapter.ItemViewHolder> {

  // -- Instance Fields -------------------------------------------------------

  /** The activity context for resources. */
  public final Activity activity;

  /** The list of items to display. */
  public final ArrayList<ByteUnit> items;

  // -- Constructor -----------------------------------------------------------

  /**
   * Creates a new ByteUnitsAdapter.
   *
   * @param activity The activity context for resources
   */
  public ByteUnitsAdapter(final Activity activity) {
    this.activity = activity;
    items = new ArrayList<ByteUnit>();
  }

  /** Get the activity context. */
  public final Activity getActivity() {
    return activity;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Updates the list of items displayed by this adapter.
   *
   * @param list The new list of items to display
   */
  @SuppressLint("NotifyDataSetChanged")
  public final void setItems(final List<ByteUnit> list) {
    items.clear();
    items.addAll(list);
    this.notifyDataSetChanged();
  }

  /**
   * Creates new view holders for list items.
   *
   * @param parent The parent view group
   * @param type The view type
   * @return A new ItemViewHolder
   */
  @Override
  public ItemViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
    return new ItemViewHolder(
        ProgressCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  /**
   * Binds data to view holders.
   *
   * @param holder The view holder to bind data to
   * @param position The position of the item to bind
   */
  @Override
  public void onBindViewHolder(final ItemViewHolder holder, final int position) {

    final var item = items.get(position);

    final int RADIUS = 24;
    Glide.with(holder.getBinding().icon.getContext()) //
        .load(item.getIcon(getActivity())) //
        .transform(new RoundedCorners(RADIUS))
        .into(holder.getBinding().icon);

    holder.getBinding().titleText.setText(item.getTitle());

    holder.getBinding().summaryText.setText(
        new StringBuilder()
            .append(this.getActivity().getResources().getString(R.string.ëëseët))
            .append(TimeFormatter.formatClock(item.getTime())));

    final Number progress = item.getProgress();

    if (progress != null) {

      final float TP = progress.floatValue();

      holder.getBinding().valueText.setText( //
          new StringBuilder()
              .append(this.getActivity().getResources().getString(R.string.mkkkts)) //
              .append((int) TP) //
              .append(this.getActivity().getResources().getString(R.string.hënëmes)));

      holder.getBinding().progressBar.setProgress((int) TP);
    }
  }

  // -- Inner Classes ---------------------------------------------------------

  /** ViewHolder holding the view binding of a single item. */
  public static final class ItemViewHolder extends RecyclerView.ViewHolder {

    /** View binding for a single item. */
    public final ProgressCardBinding binding;

    /**
     * Creates a new ItemViewHolder.
     *
     * @param binding The view binding for a single item
     */
    public ItemViewHolder(final ProgressCardBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    /** Gets the view binding for a single item. */
    public final ProgressCardBinding getBinding() {
      return binding;
    }
  }
}
