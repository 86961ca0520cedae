package trade.battery.matrices.batteryprotection.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.common.core.base.ViewBindingActivity;
import app.feature.battery.module.databinding.RecyclerBinding;
import talroto.uebuebhtuebs.uebuebhtuebs.rekekb.list.ProtectionListAdapter;
import talroto.uebuebhtuebs.uebuebhtuebs.rekekb.model.UsageRecord;

import kotlin.Unit;

/** Charging protection: the charge level at which charging should stop, chosen from a list and kept in preferences. */
public final class BatteryProtectionActivity extends ViewBindingActivity<RecyclerBinding> {
    public static final Companion Companion = new Companion();
    public static final String PREFS = "battery_protection";
    public static final String KEY_LEVEL = "level";
    public static final int[] LEVELS = {80, 85, 90, 95, 100};
    public static final int DEFAULT_LEVEL = 100;

    @Override
    public RecyclerBinding inflateBinding(LayoutInflater inflater) {
        return RecyclerBinding.inflate(inflater);
    }

    @Override
    public void initView(RecyclerBinding binding, Bundle savedInstanceState) {
        SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        ProtectionListAdapter adapter = new ProtectionListAdapter(this, (value, flagged) -> {
            prefs.edit().putInt(KEY_LEVEL, value).apply();
            return Unit.INSTANCE;
        });
        int selected = prefs.getInt(KEY_LEVEL, DEFAULT_LEVEL);
        adapter.setSelectedValue(selected);
        List<UsageRecord> records = new ArrayList<>();
        for (int level : LEVELS) {
            records.add(new UsageRecord(String.valueOf(level), level == selected));
        }
        adapter.setItems(records);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(adapter);
        binding.iconView.setOnClickListener(v -> finish());
    }

    public static final class Companion {
        public final void applyParam(Context context, String from, String source) {
            Intent intent = new Intent(context, BatteryProtectionActivity.class)
                    .putExtra("from", from).putExtra("source", source);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
