/*
 * Shows a four-tab filter menu in a focusable popup and reports tab choices to a FilterListener.
 * The constructor finds the four tabs in the given content view, makes the popup their click
 * handler and starts with tabThird selected. onClick and selectTab both leave exactly one tab
 * selected; onClick also calls one listener callback, while selectTab changes only the visual
 * state. Tab clicks have no effect until a listener is set with setListener.
 */
package app.core.common.ui.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import trade.cleanup.matrices.downloadcleaning.R;

public class FilterPopup extends PopupWindow implements View.OnClickListener {

    public final TextView tabAll;

    public final TextView tabThird;

    public final TextView tabSecond;

    public final TextView tabFourth;

    /**
     * Stays null until setListener is called; while it is null, onClick ignores every tab click,
     * so the selection does not move either.
     */
    public FilterListener listener;

    public interface FilterListener {

        void onThirdSelected();

        void onAllSelected();

        void onSecondSelected();

        void onFourthSelected();
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public FilterPopup(View rootView) {
        // The final true makes the popup focusable, and both dimensions follow the content view's
        // own size through WRAP_CONTENT.
        super(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tabAll = rootView.findViewById(R.id.ëëmhë);
        tabSecond = rootView.findViewById(R.id.ërtrnëbs);
        tabThird = rootView.findViewById(R.id.kr);
        tabFourth = rootView.findViewById(R.id.emënrek);

        tabSecond.setOnClickListener(this);
        tabAll.setOnClickListener(this);
        tabThird.setOnClickListener(this);
        tabFourth.setOnClickListener(this);
        // This is the starting state, before any click or selectTab call, so tapping tabThird
        // first fires no callback.
        tabThird.setSelected(true);

        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void onClick(View v) {
        // Each branch runs only for its own tab's id, only with a listener set, and only when that
        // tab is not already selected, so tapping the current tab again fires nothing. A branch
        // that runs clears the other three tabs, selects its own and then calls one fixed
        // callback.
        int id = v.getId();
        if (id == R.id.ëëmhë && listener != null) {
            if (!tabAll.isSelected()) {
                tabAll.setSelected(true);
                tabSecond.setSelected(false);
                tabThird.setSelected(false);
                tabFourth.setSelected(false);
                listener.onThirdSelected();
            }
        }
        if (id == R.id.ërtrnëbs && listener != null) {
            if (!tabSecond.isSelected()) {
                tabAll.setSelected(false);
                tabSecond.setSelected(true);
                tabThird.setSelected(false);
                tabFourth.setSelected(false);
                listener.onAllSelected();
            }
        }

        if (id == R.id.kr && listener != null) {
            if (!tabThird.isSelected()) {
                tabSecond.setSelected(false);
                tabAll.setSelected(false);
                tabThird.setSelected(true);
                tabFourth.setSelected(false);
                listener.onSecondSelected();
            }
        }

        if (id == R.id.emënrek && listener != null) {
            if (!tabFourth.isSelected()) {
                tabSecond.setSelected(false);
                tabAll.setSelected(false);
                tabThird.setSelected(false);
                tabFourth.setSelected(true);
                listener.onFourthSelected();
            }
        }
    }

    /**
     * Sets the selection from code without calling the listener: 0 is tabAll, 1 tabSecond, 2
     * tabThird and 3 tabFourth, and any other value leaves every tab as it was. For example,
     * selectTab(1) followed by a tap on tabSecond fires no callback, because that tab is already
     * selected.
     */
    public void selectTab(int order) {
        switch (order) {
            case 0:
                tabAll.setSelected(true);
                tabSecond.setSelected(false);
                tabThird.setSelected(false);
                tabFourth.setSelected(false);
                break;
            case 1:
                tabAll.setSelected(false);
                tabSecond.setSelected(true);
                tabThird.setSelected(false);
                tabFourth.setSelected(false);
                break;
            case 2:
                tabSecond.setSelected(false);
                tabAll.setSelected(false);
                tabThird.setSelected(true);
                tabFourth.setSelected(false);
                break;
            case 3:
                tabSecond.setSelected(false);
                tabAll.setSelected(false);
                tabThird.setSelected(false);
                tabFourth.setSelected(true);
                break;
        }
    }
}
