/*
 * Shows four filter tabs (all, clean, removed, other) in a popup, with the removed tab marked
 * selected at the start. onClick moves the selected marking to the tapped tab, clears the other
 * three, and notifies the Listener2 set through setListener. selectTab changes only the marking
 * and calls no listener, so the popup can match a filter chosen elsewhere.
 */
package app.module.clean.ui.popup;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import trade.cleanup.matrices.audiocleaning.R;

public class FilterPopup extends PopupWindow implements View.OnClickListener {
    public interface Listener2 {
        void onAll();
        void onRemoved();
        void onClean();
        void onOther();
    }
    public Listener2 listener;
    public final TextView tabAll;
    public final TextView tabClean;
    public final TextView tabOther;
    public final TextView tabRemoved;

    public FilterPopup(View view) {
        // Both -2 values are ViewGroup.LayoutParams.WRAP_CONTENT for width and height; true makes
        // the popup focusable.
        super(view, -2, -2, true);
        this.tabAll = (TextView) view.findViewById(R.id.tab_all);
        this.tabClean = (TextView) view.findViewById(R.id.tab_clean);
        this.tabRemoved = (TextView) view.findViewById(R.id.tab_removed);
        this.tabOther = (TextView) view.findViewById(R.id.tab_other);
        this.tabClean.setOnClickListener(this);
        this.tabAll.setOnClickListener(this);
        this.tabRemoved.setOnClickListener(this);
        this.tabOther.setOnClickListener(this);
        this.tabRemoved.setSelected(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Dismissing on an outside touch needs the popup to have a background drawable; the empty
        // BitmapDrawable supplies one.
        setBackgroundDrawable(new BitmapDrawable());
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A tap does nothing when no listener is set or the tapped tab is already selected. So
        // repeated taps do not fire the same filter again, and the marking does not change without
        // the listener hearing of it.
        if (id == R.id.tab_all && this.listener != null && !this.tabAll.isSelected()) {
            this.tabAll.setSelected(true);
            this.tabClean.setSelected(false);
            this.tabRemoved.setSelected(false);
            this.tabOther.setSelected(false);
            this.listener.onAll();
        }
        if (id == R.id.tab_clean && this.listener != null && !this.tabClean.isSelected()) {
            this.tabAll.setSelected(false);
            this.tabClean.setSelected(true);
            this.tabRemoved.setSelected(false);
            this.tabOther.setSelected(false);
            this.listener.onClean();
        }
        if (id == R.id.tab_removed && this.listener != null && !this.tabRemoved.isSelected()) {
            this.tabClean.setSelected(false);
            this.tabAll.setSelected(false);
            this.tabRemoved.setSelected(true);
            this.tabOther.setSelected(false);
            this.listener.onRemoved();
        }
        if (id == R.id.tab_other && this.listener != null && !this.tabOther.isSelected()) {
            this.tabClean.setSelected(false);
            this.tabAll.setSelected(false);
            this.tabRemoved.setSelected(false);
            this.tabOther.setSelected(true);
            this.listener.onOther();
        }
    }

    public void selectTab(int tab) {
        // Maps 0 to all, 1 to clean, 2 to removed and 3 to other; any other value changes nothing.
        if (tab == 0) {
            this.tabAll.setSelected(true);
            this.tabClean.setSelected(false);
            this.tabRemoved.setSelected(false);
            this.tabOther.setSelected(false);
        } else if (tab == 1) {
            this.tabAll.setSelected(false);
            this.tabClean.setSelected(true);
            this.tabRemoved.setSelected(false);
            this.tabOther.setSelected(false);
        } else if (tab == 2) {
            this.tabClean.setSelected(false);
            this.tabAll.setSelected(false);
            this.tabRemoved.setSelected(true);
            this.tabOther.setSelected(false);
        } else if (tab == 3) {
            this.tabClean.setSelected(false);
            this.tabAll.setSelected(false);
            this.tabRemoved.setSelected(false);
            this.tabOther.setSelected(true);
        }
    }

    public void setListener(Listener2 listener) {
        this.listener = listener;
    }
}
