/*
 * Shows four text tabs in a popup and moves a single selected state among them. Clicks go through
 * onClick, which moves the selection and then notifies the TabListener. selectTab moves the
 * selection from code without any callback. The third tab is selected when the popup is built, and
 * clicks change nothing until setListener has supplied a listener.
 */
package app.cleaner.core.ui.popup;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import trade.cleanup.matrices.documentcleaning.R;

public class TabPopupWindow extends PopupWindow implements View.OnClickListener {
    public final TextView tabOne;
    public final TextView tabTwo;
    public final TextView tabThree;
    public final TextView tabFour;

    public interface TabListener {
        void onTabOne();
        void onTabTwo();
        void onTabThree();
        void onTabFour();
    }

    /**
     * Stays null until setListener is called; while it is null, onClick ignores every click,
     * including the highlight change.
     */
    public TabListener listener;

    public TabPopupWindow(View container) {
        // Sized to its content; the true flag makes the popup focusable, so it takes focus while
        // open.
        super(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // The four tab views must exist inside the given container, otherwise findViewById returns
        // null and the setOnClickListener calls below throw.
        tabOne = container.findViewById(R.id.idRes38);
        tabTwo = container.findViewById(R.id.idRes35);
        tabThree = container.findViewById(R.id.idRes19);
        tabFour = container.findViewById(R.id.idRes07);

        tabTwo.setOnClickListener(TabPopupWindow.this);
        tabOne.setOnClickListener(TabPopupWindow.this);
        tabThree.setOnClickListener(TabPopupWindow.this);
        tabFour.setOnClickListener(TabPopupWindow.this);
        // The third tab starts selected, which matches index 2 in selectTab.
        tabThree.setSelected(true);

        setTouchable(true);
        setOutsideTouchable(true);

        // Make backgrounds transparent
        setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Each branch does nothing when its tab is already selected, so repeated taps on the
        // current tab fire no callback. The selection states are updated before the listener runs,
        // so the callback already sees the new state.
        if (id == R.id.idRes38 && listener != null) {
            if (!tabOne.isSelected()) {
                tabOne.setSelected(true);
                tabTwo.setSelected(false);
                tabThree.setSelected(false);
                tabFour.setSelected(false);
                listener.onTabOne();
            }
        }
        if (id == R.id.idRes35 && listener != null) {
            if (!tabTwo.isSelected()) {
                tabOne.setSelected(false);
                tabTwo.setSelected(true);
                tabThree.setSelected(false);
                tabFour.setSelected(false);
                listener.onTabTwo();
            }
        }
        if (id == R.id.idRes19 && listener != null) {
            if (!tabThree.isSelected()) {
                tabTwo.setSelected(false);
                tabOne.setSelected(false);
                tabThree.setSelected(true);
                tabFour.setSelected(false);
                listener.onTabThree();
            }
        }
        if (id == R.id.idRes07 && listener != null) {
            if (!tabFour.isSelected()) {
                tabTwo.setSelected(false);
                tabOne.setSelected(false);
                tabThree.setSelected(false);
                tabFour.setSelected(true);
                listener.onTabFour();
            }
        }
    }

    /**
     * Indices 0 to 3 map to the tabs in order, and any other value leaves the selection unchanged.
     * Unlike a click, this never calls the listener, so it can align the popup with a tab chosen
     * elsewhere without a callback.
     */
    public void selectTab(int tabIndex) {
        switch (tabIndex) {
            case 0:
                tabOne.setSelected(true);
                tabTwo.setSelected(false);
                tabThree.setSelected(false);
                tabFour.setSelected(false);
                break;
            case 1:
                tabOne.setSelected(false);
                tabTwo.setSelected(true);
                tabThree.setSelected(false);
                tabFour.setSelected(false);
                break;
            case 2:
                tabTwo.setSelected(false);
                tabOne.setSelected(false);
                tabThree.setSelected(true);
                tabFour.setSelected(false);
                break;
            case 3:
                tabTwo.setSelected(false);
                tabOne.setSelected(false);
                tabThree.setSelected(false);
                tabFour.setSelected(true);
                break;
        }
    }

    public void setListener(TabListener listener) {
        this.listener = listener;
    }
}
