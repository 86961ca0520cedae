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
        super(contentView, -2, -2, true);
        View findViewById = contentView.findViewById(R.id.tab_all);
        TextView textView = (TextView) findViewById;
        this.tabAll = textView;
        View findViewById2 = contentView.findViewById(R.id.tab_clean);
        TextView textView2 = (TextView) findViewById2;
        this.tabClean = textView2;
        View findViewById3 = contentView.findViewById(R.id.tab_removed);
        TextView textView3 = (TextView) findViewById3;
        this.tabRemoved = textView3;
        View findViewById4 = contentView.findViewById(R.id.tab_other);
        TextView textView4 = (TextView) findViewById4;
        this.tabOther = textView4;
        textView2.setOnClickListener(this);
        textView.setOnClickListener(this);
        textView3.setOnClickListener(this);
        textView4.setOnClickListener(this);
        textView3.setSelected(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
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
            Listener2 listener2 = this.listener;
            if (listener2 != null) {
                listener2.onClean();
            }
        }
        if (id == R.id.tab_removed && this.listener != null && !this.tabRemoved.isSelected()) {
            this.tabClean.setSelected(false);
            this.tabAll.setSelected(false);
            this.tabRemoved.setSelected(true);
            this.tabOther.setSelected(false);
            Listener2 listener3 = this.listener;
            if (listener3 != null) {
                listener3.onRemoved();
            }
        }
        if (id == R.id.tab_other && this.listener != null && !this.tabOther.isSelected()) {
            this.tabClean.setSelected(false);
            this.tabAll.setSelected(false);
            this.tabRemoved.setSelected(false);
            this.tabOther.setSelected(true);
            Listener2 listener4 = this.listener;
            if (listener4 != null) {
                listener4.onOther();
            }
        }
    }

    // Index 0 selects the all tab, 1 the removed tab, 2 the other tab and 4 the clean tab.
    public final void selectTab(int i) {
        if (i == 0) {
            this.tabAll.setSelected(true);
            this.tabClean.setSelected(false);
            this.tabRemoved.setSelected(false);
            this.tabOther.setSelected(false);
        } else if (i != 1) {
            if (i == 2) {
                this.tabClean.setSelected(false);
                this.tabAll.setSelected(false);
                this.tabRemoved.setSelected(false);
                this.tabOther.setSelected(true);
            } else if (i != 4) {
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

    public final void setListener(Listener2 listener2) {
        this.listener = listener2;
    }
}
