package app.main.core.battery.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import app.core.common.support.util.TimeFormatter;
import app.core.core.main.databinding.CaptionBinding;
import app.core.core.main.databinding.Function;
import app.core.core.main.databinding.ImageTitleSubtitleBinding;
import app.core.core.main.databinding.ProgressDetailBinding;
import app.core.core.main.databinding.ProgressItemBinding;
import app.core.core.main.databinding.RootOnlyBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import monitor.feature.usage.ui.model.BatteryHealthItem;
import monitor.feature.usage.ui.model.DrawableItem;
import monitor.feature.usage.ui.model.Typed;

import trade.battery.matrices.batterymonitor.R;

/**
 * The battery details list: the battery row (type 6), dividers (1), the usage-access row that runs
 * {@code onAccessClick} (2), the state rows (3), the apps that used the screen most (4) and the empty note (5).
 */
public final class BatteryDetailsAdapter extends RecyclerView.Adapter<BatteryDetailsAdapter.Holder> {
    public final Activity activity;
    public final Function0<Unit> onAccessClick;
    public final List<Typed> items = new ArrayList<>();

    public BatteryDetailsAdapter(Activity activity, Function0<Unit> onAccessClick) {
        this.activity = activity;
        this.onAccessClick = onAccessClick;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void replaceItems(List<? extends Typed> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewBinding binding;
        switch (viewType) {
            case 6:
                binding = ProgressDetailBinding.inflate(inflater, parent, false);
                break;
            case 2:
                binding = Function.inflate(inflater, parent, false);
                break;
            case 3:
                binding = ImageTitleSubtitleBinding.inflate(inflater, parent, false);
                break;
            case 4:
                binding = ProgressItemBinding.inflate(inflater, parent, false);
                break;
            case 5:
                binding = CaptionBinding.inflate(inflater, parent, false);
                break;
            default:
                binding = RootOnlyBinding.inflate(inflater, parent, false);
                break;
        }
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Typed item = items.get(position);
        ViewBinding binding = holder.binding;
        if (binding instanceof ProgressDetailBinding && item instanceof BatteryHealthItem) {
            BatteryHealthItem battery = (BatteryHealthItem) item;
            ProgressDetailBinding b = (ProgressDetailBinding) binding;
            b.progressBar.setProgress(battery.getKind());
            b.titleText.setText(activity.getString(R.string.battery_level_value, battery.getKind()));
            b.subtitleText.setText(String.valueOf(battery.getSource()));
            b.valueText.setText(activity.getString(R.string.battery_temperature_value, battery.getLimit() / 10f));
            b.unitText.setText(activity.getString(R.string.battery_voltage_value, battery.getWidth()));
            b.labelText.setText(activity.getString(R.string.battery_power_value, battery.getSize()));
            b.captionText.setText(activity.getString(R.string.battery_current_value, battery.getOffset()));
        } else if (binding instanceof Function && item instanceof DrawableItem) {
            Function b = (Function) binding;
            b.textView.setText(((DrawableItem) item).enabled ? R.string.battery_usage_access_on : R.string.battery_usage_access_off);
            b.getRoot().setOnClickListener(v -> onAccessClick.invoke());
        } else if (binding instanceof ImageTitleSubtitleBinding && item instanceof DrawableItem) {
            DrawableItem row = (DrawableItem) item;
            ImageTitleSubtitleBinding b = (ImageTitleSubtitleBinding) binding;
            b.image.setImageDrawable(row.getIcon());
            b.title.setText(row.getLabel());
            b.subtitle.setText(formatValue(row));
        } else if (binding instanceof ProgressItemBinding && item instanceof DrawableItem) {
            DrawableItem app = (DrawableItem) item;
            ProgressItemBinding b = (ProgressItemBinding) binding;
            int percent = app.getScale() == null ? 0 : Math.round(app.getScale());
            b.icon.setImageDrawable(app.getIcon());
            b.titleText.setText(app.getSubtitle());
            b.progressBar.setProgress(percent);
            b.valueText.setText(activity.getString(R.string.battery_level_value, percent));
            b.summaryText.setText(DateUtils.formatDateTime(activity, app.getStartTime(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE));
        } else if (binding instanceof CaptionBinding) {
            ((CaptionBinding) binding).caption.setText(R.string.battery_usage_empty);
        }
    }

    /** Times of day for the reading and boot rows, the cycle count as a number, durations otherwise. */
    public final String formatValue(DrawableItem row) {
        String label = row.getLabel();
        if (label.equals(activity.getString(R.string.item_timestamp)) || label.equals(activity.getString(R.string.item_boot_time))) {
            return DateFormat.getDateTimeInstance().format(row.getEndTime());
        }
        if (label.equals(activity.getString(R.string.item_cycle))) {
            return String.valueOf(row.getEndTime());
        }
        return TimeFormatter.formatDuration(row.getEndTime());
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public Holder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
