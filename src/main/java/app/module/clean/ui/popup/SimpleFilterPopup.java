/*
 * Keeps a four-tab filter popup (all, clean, removed, other) that is content-sized, focusable and
 * closes on outside touches, with removed selected at the start. onClick moves the selection and
 * reports it to the Listener2 given through setListener, while selectTab moves it without any
 * callback. Its selectTab numbering differs from FilterPopup's, so callers must use this class's
 * own indices.
 */
package app.module.clean.ui.popup;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import trade.cleanup.matrices.audiocleaning.R;

public final class SimpleFilterPopup extends PopupWindow implements View.OnClickListener {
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

    public SimpleFilterPopup(View contentView) {
        // -2 is WRAP_CONTENT for both dimensions; the final true makes the popup focusable.
        super(contentView, -2, -2, true);
        TextView allTab = (TextView) contentView.findViewById(R.id.tab_all);
        this.tabAll = allTab;
        TextView cleanTab = (TextView) contentView.findViewById(R.id.tab_clean);
        this.tabClean = cleanTab;
        TextView removedTab = (TextView) contentView.findViewById(R.id.tab_removed);
        this.tabRemoved = removedTab;
        TextView otherTab = (TextView) contentView.findViewById(R.id.tab_other);
        this.tabOther = otherTab;
        cleanTab.setOnClickListener(this);
        allTab.setOnClickListener(this);
        removedTab.setOnClickListener(this);
        otherTab.setOnClickListener(this);
        removedTab.setSelected(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // The background drawable is what lets setOutsideTouchable close the popup on a touch
        // outside it.
        setBackgroundDrawable(new BitmapDrawable());
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only an unselected tab reacts, and only when a listener exists. The marking is updated
        // before the callback, so isSelected already reflects the new tab when the listener runs.
        if (id == R.id.tab_all && this.listener != null && !this.tabAll.isSelected()) {
            this.tabAll.setSelected(true);
            this.tabClean.setSelected(false);
            this.tabRemoved.setSelected(false);
            this.tabOther.setSelected(false);
            Listener2 listener = this.listener;
            if (listener != null) {
                listener.onAll();
            }
        }
        if (id == R.id.tab_clean && this.listener != null && !this.tabClean.isSelected()) {
            this.tabAll.setSelected(false);
            this.tabClean.setSelected(true);
            this.tabRemoved.setSelected(false);
            this.tabOther.setSelected(false);
            Listener2 listener = this.listener;
            if (listener != null) {
                listener.onClean();
            }
        }
        if (id == R.id.tab_removed && this.listener != null && !this.tabRemoved.isSelected()) {
            this.tabClean.setSelected(false);
            this.tabAll.setSelected(false);
            this.tabRemoved.setSelected(true);
            this.tabOther.setSelected(false);
            Listener2 listener = this.listener;
            if (listener != null) {
                listener.onRemoved();
            }
        }
        if (id == R.id.tab_other && this.listener != null && !this.tabOther.isSelected()) {
            this.tabClean.setSelected(false);
            this.tabAll.setSelected(false);
            this.tabRemoved.setSelected(false);
            this.tabOther.setSelected(true);
            Listener2 listener = this.listener;
            if (listener != null) {
                listener.onOther();
            }
        }
    }

    // Index 0 selects the all tab, 1 the removed tab, 2 the other tab and 4 the clean tab.
    public final void selectTab(int tab) {
        // The value 3, and any value outside 0, 1, 2 and 4, reaches the empty branch and leaves
        // the current marking in place; no listener is called here.
        if (tab == 0) {
            this.tabAll.setSelected(true);
            this.tabClean.setSelected(false);
            this.tabRemoved.setSelected(false);
            this.tabOther.setSelected(false);
        } else if (tab != 1) {
            if (tab == 2) {
                this.tabClean.setSelected(false);
                this.tabAll.setSelected(false);
                this.tabRemoved.setSelected(false);
                this.tabOther.setSelected(true);
            } else if (tab != 4) {
            } else {
                this.tabAll.setSelected(false);
                this.tabClean.setSelected(true);
                this.tabRemoved.setSelected(false);
                this.tabOther.setSelected(false);
            }
        } else {
            this.tabClean.setSelected(false);
            this.tabAll.setSelected(false);
            this.tabRemoved.setSelected(true);
            this.tabOther.setSelected(false);
        }
    }

    public final void setListener(Listener2 listener) {
        this.listener = listener;
    }
}
