/*
 * Shows a popup with four mutually exclusive text options taken from the supplied view, with the
 * third option selected at first. A click marks only the clicked option as selected and calls the
 * matching listener method. This happens only when a listener is set and the option is not already
 * selected. selectOption sets the same selected states from an index without calling the listener.
 * The popup is focusable and closes on outside touches.
 */
package app.core.common.ui.widget.dialog;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import trade.cleanup.matrices.photocleaning.R;

public final class SelectorPopup extends PopupWindow implements View.OnClickListener {
    public final TextView firstView;
    public final TextView secondView;
    public final TextView thirdView;
    public final TextView fourthView;
    public SelectorListener listener;

    public SelectorPopup(View view) {
        // Both -2 values are WRAP_CONTENT, and true makes the popup focusable.
        super(view, -2, -2, true);
        firstView = (TextView) view.findViewById(R.id.id_first);
        secondView = (TextView) view.findViewById(R.id.id_second);
        thirdView = (TextView) view.findViewById(R.id.id_third);
        fourthView = (TextView) view.findViewById(R.id.id_fourth);
        secondView.setOnClickListener(this);
        firstView.setOnClickListener(this);
        thirdView.setOnClickListener(this);
        fourthView.setOnClickListener(this);
        // The starting selection is the same state that selectOption(1) produces.
        thirdView.setSelected(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background is set together with outside touchability so that touches outside
        // the popup close it.
        setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.id_first) {
            // With no listener set, clicks change neither the selection nor anything else.
            // Clicking the option that is already selected is also ignored.
            if (listener != null && !firstView.isSelected()) {
                firstView.setSelected(true);
                secondView.setSelected(false);
                thirdView.setSelected(false);
                fourthView.setSelected(false);
                if (listener != null) {
                    listener.onFirstSelected();
                }
            }
        }
        if (id == R.id.id_second) {
            if (listener != null && !secondView.isSelected()) {
                firstView.setSelected(false);
                secondView.setSelected(true);
                thirdView.setSelected(false);
                fourthView.setSelected(false);
                if (listener != null) {
                    listener.onSecondSelected();
                }
            }
        }
        if (id == R.id.id_third) {
            if (listener != null && !thirdView.isSelected()) {
                secondView.setSelected(false);
                firstView.setSelected(false);
                thirdView.setSelected(true);
                fourthView.setSelected(false);
                if (listener != null) {
                    listener.onThirdSelected();
                }
            }
        }
        if (id == R.id.id_fourth) {
            if (listener != null && !fourthView.isSelected()) {
                secondView.setSelected(false);
                firstView.setSelected(false);
                thirdView.setSelected(false);
                fourthView.setSelected(true);
                if (listener != null) {
                    listener.onFourthSelected();
                }
            }
        }
    }

    // Index to selected option: 0 first, 1 third, 2 fourth, 4 second; others change nothing.
    public final void selectOption(int option) {
        // No listener method is called here, so the selection can be set whether or not a listener
        // exists.
        if (option != 0) {
            if (option != 1) {
                if (option != 2) {
                    if (option == 4) {
                        firstView.setSelected(false);
                        secondView.setSelected(true);
                        thirdView.setSelected(false);
                        fourthView.setSelected(false);
                        return;
                    }
                    return;
                }
                secondView.setSelected(false);
                firstView.setSelected(false);
                thirdView.setSelected(false);
                fourthView.setSelected(true);
                return;
            }
            secondView.setSelected(false);
            firstView.setSelected(false);
            thirdView.setSelected(true);
            fourthView.setSelected(false);
            return;
        }
        firstView.setSelected(true);
        secondView.setSelected(false);
        thirdView.setSelected(false);
        fourthView.setSelected(false);
    }

    public final void setListener(SelectorListener selectorListener) {
        // Passing null makes every option click a no-op until a listener is set again.
        this.listener = selectorListener;
    }

    public interface SelectorListener {
        void onFirstSelected();

        void onThirdSelected();

        void onSecondSelected();

        void onFourthSelected();
    }
}
