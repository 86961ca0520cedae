/*
 * Lets the user pick one OptionItem from a list, then confirm or cancel. onCreate turns
 * selectedKey into a starting index with indexOfKey, presets selected and the adapter position
 * from it, and wires the buttons. Row taps only replace selected through setSelected. Confirm
 * passes that item to onSelect and cancel runs onCancel, each before dismiss().
 */
package app.feature.battery.settings.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.core.common.feature.dialog.BaseDialog;
import app.ui.screens.feature.options.OptionItem;
import app.ui.screens.feature.options.OptionAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

import trade.battery.matrices.powersavingmode.R;

public final class SelectDialog extends BaseDialog {
    public Activity activity;
    public final List<OptionItem> items;
    public Function1<? super OptionItem, Unit> onSelect;
    public Function0<Unit> onCancel;
    /**
     * Matched against item titles, not ids, by indexOfKey.
     */
    public String selectedKey;
    /**
     * Holds the row last tapped, or else the starting row; it is null when there is no key or the
     * list is empty.
     */
    public OptionItem selected;
    public OptionAdapter adapter;
    public int selectedIndex;

    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, titles [Low, High] with key "High" give index 1, so selected is High. A
        // null key gives -1, so getOrNull yields null. An unmatched key gives 0, the first row, or
        // null if the list is empty.
        this.selectedIndex = indexOfKey(this.selectedKey);
        this.selected = CollectionsKt.getOrNull(this.items, this.selectedIndex);

        TextView confirmView = (TextView) findViewById(R.id.tv_confirm);
        // Confirm and cancel are optional in the layout, and a missing one is simply not wired.
        if (confirmView != null) {
            confirmView.setOnClickListener(view -> SelectDialog.onConfirmClick(this, view));
        }

        TextView cancelView = (TextView) findViewById(R.id.tv_cancel);
        if (cancelView != null) {
            cancelView.setOnClickListener(view -> SelectDialog.onCancelClick(this, view));
        }

        // Unlike the buttons, rv_options is required, because the result is used without a null
        // check.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_options);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));

        // Row taps go through this Function1 into setSelected, and nothing reaches the caller
        // until confirm.
        final class SelectionListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object object) {
                OptionItem item = (OptionItem) object;
                this.select(item);
                return Unit.INSTANCE;
            }

            public final void select(OptionItem menuItem) {
                SelectDialog.setSelected(SelectDialog.this, menuItem);
            }

            public SelectionListener() {
                super(1);
            }
        }
        this.adapter = new OptionAdapter(this.activity, this.items, new SelectionListener());
        recyclerView.setAdapter(this.adapter);

        OptionAdapter optionAdapter = this.adapter;
        if (optionAdapter != null) {
            // Passes the starting index to the adapter, including -1 for a null key.
            optionAdapter.setSelectedPosition(this.selectedIndex);
        }
    }

    public SelectDialog(Activity activity, @LayoutRes int layoutRes, List<OptionItem> items, Function1<? super OptionItem, Unit> onSelect, Function0<Unit> onCancel, String selectedKey) {
        super(activity, LayoutInflater.from(activity).inflate(layoutRes, new FrameLayout(activity)), -1, 0, 0, 0.6f, 24, null);
        this.activity = activity;
        this.items = items;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.selectedKey = selectedKey;
        this.selectedIndex = -1;
    }

    // Default-argument constructor: mask bits 8, 16 and 32 make the callbacks and the key default to null.
    public SelectDialog(Activity activity, int layoutRes, List items, Function1 onSelect, Function0 onCancel, String selectedKey, int mask, DefaultConstructorMarker marker) {
        this(activity, layoutRes, items, (mask & 8) != 0 ? null : onSelect, (mask & 16) != 0 ? null : onCancel, (mask & 32) != 0 ? null : selectedKey);
    }

    public static final void onCancelClick(SelectDialog dialog, View view) {
        // The cancel callback runs before dismiss, whereas DetailDialog dismisses first.
        if (dialog.onCancel != null) {
            dialog.onCancel.invoke();
        }
        dialog.dismiss();
    }

    public static final void onConfirmClick(SelectDialog dialog, View view) {
        if (dialog.onSelect != null) {
            // selected can be null here (null key or empty list), so onSelect must accept null.
            dialog.onSelect.invoke(dialog.selected);
        }
        dialog.dismiss();
    }

    public static final void setSelected(SelectDialog dialog, OptionItem item) {
        dialog.selected = item;
    }

    // Position of the last item whose title matches the key; 0 if none matches, -1 for a null key.
    public final int indexOfKey(String key) {
        if (key == null) {
            return -1;
        }
        int position = 0;
        Iterator<OptionItem> iterator = this.items.iterator();
        int runningIndex = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int index = runningIndex + 1;
            // runningIndex turns negative only after it passes Integer.MAX_VALUE items, and the
            // helper then throws.
            if (runningIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // For example, titles [A, B, A] with key "A" give 2, because a later match overwrites
            // position.
            if (Intrinsics.areEqual(((OptionItem) next).getTitle(), key)) {
                position = runningIndex;
            }
            runningIndex = index;
        }
        return position;
    }
}
