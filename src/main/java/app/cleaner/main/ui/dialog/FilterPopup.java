/*
 * A focusable popup built around a supplied view that holds four tab TextViews, with a TabListener
 * attached through setListener. Clicking a tab that isn't already selected marks it selected,
 * clears the other three and calls one listener method. While no listener is set, clicks change
 * neither the selection nor anything else.
 */
package app.cleaner.main.ui.dialog;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import trade.cleanup.matrices.duplicatefilecleaning.R;

public class FilterPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Stays null until setListener is called, and onClick ignores every click while it is null.
     */
    public TabListener listener;
    public final TextView firstTab;
    public final TextView secondTab;
    public final TextView thirdTab;
    public final TextView fourthTab;

    /**
     * The view must contain all four tab ids, because each lookup result is dereferenced right
     * away. The popup is sized to its content and, through the last argument, made focusable.
     */
    public FilterPopup(View popupView) {
        super(popupView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        firstTab = popupView.findViewById(R.id.tab_first);
        secondTab = popupView.findViewById(R.id.tab_second);
        thirdTab = popupView.findViewById(R.id.tab_third);
        fourthTab = popupView.findViewById(R.id.tab_fourth);
        secondTab.setOnClickListener(this);
        firstTab.setOnClickListener(this);
        thirdTab.setOnClickListener(this);
        fourthTab.setOnClickListener(this);
        // Setting a background drawable lets touches outside the popup dismiss it, since
        // outside-touch dismissal depends on a non-null background on older Android versions.
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void onClick(View v) {
        // Each branch checks for a listener and then checks that the tab isn't already selected.
        // Clicking the current tab again therefore does nothing, and the listener fires only when
        // the selection changes.
        int id = v.getId();
        if (id == R.id.tab_first && listener != null) {
            if (!firstTab.isSelected()) {
                firstTab.setSelected(true);
                secondTab.setSelected(false);
                thirdTab.setSelected(false);
                fourthTab.setSelected(false);
                listener.onFirstTabSelected();
            }
        }
        if (id == R.id.tab_second && listener != null) {
            if (!secondTab.isSelected()) {
                firstTab.setSelected(false);
                secondTab.setSelected(true);
                thirdTab.setSelected(false);
                fourthTab.setSelected(false);
                listener.onThirdTabSelected();
            }
        }

        if (id == R.id.tab_third && listener != null) {
            if (!thirdTab.isSelected()) {
                secondTab.setSelected(false);
                firstTab.setSelected(false);
                thirdTab.setSelected(true);
                fourthTab.setSelected(false);
                listener.onSecondTabSelected();
            }
        }
        if (id == R.id.tab_fourth && listener != null) {
            if (!fourthTab.isSelected()) {
                secondTab.setSelected(false);
                firstTab.setSelected(false);
                thirdTab.setSelected(false);
                fourthTab.setSelected(true);
                listener.onFourthTabSelected();
            }
        }
    }

    public interface TabListener {
        void onFirstTabSelected();

        void onSecondTabSelected();

        void onThirdTabSelected();

        void onFourthTabSelected();
    }

    public void setListener(TabListener listener) {
        this.listener = listener;
    }
}
