/*
 * Shows one Section as a dialog: its title and a vertical list of key/value rows, with close and
 * confirm controls. The constructor inflates the given layout for BaseDialog, and onCreate then
 * finds the views by id, fills the list through ItemAdapter and wires both controls. Each control
 * dismisses the dialog and then passes onResult false for close or true for confirm.
 */
package app.feature.battery.settings.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.viewkit.ui.ext.ViewClicks;

import cleaner.core.common.feature.dialog.BaseDialog;
import app.feature.battery.settings.model.Entry;
import app.feature.battery.settings.model.Section;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import trade.battery.matrices.powersavingmode.R;

public final class DetailDialog extends BaseDialog {
    public Activity activity;
    public final Section section;
    /**
     * Called after dismiss(), so the dialog is already closing when it runs.
     */
    public final Function1<Boolean, Unit> onResult;

    public final Activity getActivity() {
        return this.activity;
    }

    public final Function1<Boolean, Unit> getOnResult() {
        return this.onResult;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView titleView = findViewById(R.id.tv_title);
        ImageView closeView = findViewById(R.id.iv_close);
        TextView confirmView = findViewById(R.id.tv_ok);
        // The layout must hold tv_title, iv_close, tv_ok and rv_entries, because none of these
        // lookups is null-checked.
        RecyclerView detailsRow = findViewById(R.id.rv_entries);

        detailsRow.setLayoutManager(new LinearLayoutManager(this.activity));
        ItemAdapter adapter = new ItemAdapter();
        detailsRow.setAdapter(adapter);
        // One row is bound for each Entry of the section, in list order.
        adapter.setList(this.section.getItems());
        titleView.setText(this.section.getTitle());

        // Adapts the close action to the one-argument Function1 that ViewClicks.onThrottledClick
        // takes; invoke casts its argument to View and returns Unit.
        final class CloseClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object object) {
                View view = (View) object;
                this.onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                // Dismissing first means a callback that opens another dialog does so after this
                // one is closed.
                DetailDialog.this.dismiss();
                DetailDialog.this.getOnResult().invoke(false);
            }

            public CloseClickListener() {
                super(1);
            }
        }
        ViewClicks.onThrottledClick(closeView, 0L, new CloseClickListener(), 1, null);

        final class ConfirmClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object object) {
                View view = (View) object;
                this.onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                DetailDialog.this.dismiss();
                DetailDialog.this.getOnResult().invoke(true);
            }

            public ConfirmClickListener() {
                super(1);
            }
        }
        // Works like the close control except that it reports true.
        ViewClicks.onThrottledClick(confirmView, 0L, new ConfirmClickListener(), 1, null);
    }

    public DetailDialog(Activity activity, @LayoutRes int layoutRes, Section section, Function1<? super Boolean, Unit> onResult) {
        super(activity, LayoutInflater.from(activity).inflate(layoutRes, new FrameLayout(activity)), -1, 0, 0, 0.6f, 24, null);
        this.activity = activity;
        this.section = section;
        // The cast only narrows the wildcard: a function that accepts any supertype of Boolean
        // still accepts the Boolean passed to it.
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }

    public static final class ItemAdapter
            extends BaseQuickAdapter<Entry, BaseViewHolder> {
        public ItemAdapter() {
            super(R.layout.item_entry);
        }

        @Override
        public void convert(BaseViewHolder holder, Entry item) {
            TextView keyView = holder.getView(R.id.tv_key);
            TextView valueView = holder.getView(R.id.tv_value);
            keyView.setText(item.getKey());
            valueView.setText(item.getValue());
        }
    }
}
