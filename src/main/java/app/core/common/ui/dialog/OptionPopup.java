/*
 * Wraps a supplied view in a focusable popup that offers four mutually exclusive options, using
 * each TextView's selected state to mark the current choice. The third option starts out selected.
 * A click on an unselected option, while a listener is set, selects that option alone and tells
 * the listener which one it was; clicks on the already selected option, or with no listener set,
 * change nothing. selectOption sets the choice from a numeric code without notifying the listener.
 */
package app.core.common.ui.dialog;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import trade.cleanup.matrices.videocleaning.R;

public final class OptionPopup extends PopupWindow implements View.OnClickListener {
    public OptionListener optionListener;

    public final TextView firstOption;

    public final TextView secondOption;

    public final TextView thirdOption;

    public final TextView fourthOption;

    /**
     * The view must contain all four option ids, because the lookups are used without null checks;
     * the final true makes the popup focusable.
     */
    public OptionPopup(View view) {
        super(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        firstOption = (TextView) view.findViewById(R.id.option_first);
        secondOption = (TextView) view.findViewById(R.id.option_second);
        thirdOption = (TextView) view.findViewById(R.id.option_third);
        fourthOption = (TextView) view.findViewById(R.id.option_fourth);
        secondOption.setOnClickListener(this);
        firstOption.setOnClickListener(this);
        thirdOption.setOnClickListener(this);
        fourthOption.setOnClickListener(this);
        // The initial choice, matching code 1 of selectOption.
        thirdOption.setSelected(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A background drawable together with outside touchability lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void onClick(View v) {
        // The ids are distinct, so at most one of these four blocks runs per click; each block
        // also requires a listener, so without one a touch never changes the selection.
        if (v.getId() == R.id.option_first && optionListener != null && !firstOption.isSelected()) {
            // All four states are written here so that exactly one option stays selected.
            firstOption.setSelected(true);
            secondOption.setSelected(false);
            thirdOption.setSelected(false);
            fourthOption.setSelected(false);
            OptionListener listener = optionListener;
            if (listener != null) {
                listener.onFirstSelected();
            }
        }
        if (v.getId() == R.id.option_second && optionListener != null && !secondOption.isSelected()) {
            firstOption.setSelected(false);
            secondOption.setSelected(true);
            thirdOption.setSelected(false);
            fourthOption.setSelected(false);
            OptionListener listener = optionListener;
            if (listener != null) {
                listener.onSecondSelected();
            }
        }
        if (v.getId() == R.id.option_third && optionListener != null && !thirdOption.isSelected()) {
            secondOption.setSelected(false);
            firstOption.setSelected(false);
            thirdOption.setSelected(true);
            fourthOption.setSelected(false);
            OptionListener listener = optionListener;
            if (listener != null) {
                listener.onThirdSelected();
            }
        }
        if (v.getId() == R.id.option_fourth && optionListener != null && !fourthOption.isSelected()) {
            secondOption.setSelected(false);
            firstOption.setSelected(false);
            thirdOption.setSelected(false);
            fourthOption.setSelected(true);
            OptionListener listener = optionListener;
            if (listener != null) {
                listener.onFourthSelected();
            }
        }
    }

    // 0 selects the first option, 1 the third, 2 the fourth and 4 the second; other values change nothing.
    public final void selectOption(int option) {
        // Example: 2 passes the first two checks, fails option != 2 and selects the fourth option,
        // while 3 reaches the innermost return. No listener method is called anywhere in this
        // method.
        if (option != 0) {
            if (option != 1) {
                if (option != 2) {
                    if (option != 4) {
                        return;
                    }
                    firstOption.setSelected(false);
                    secondOption.setSelected(true);
                    thirdOption.setSelected(false);
                    fourthOption.setSelected(false);
                    return;
                }
                secondOption.setSelected(false);
                firstOption.setSelected(false);
                thirdOption.setSelected(false);
                fourthOption.setSelected(true);
                return;
            }
            secondOption.setSelected(false);
            firstOption.setSelected(false);
            thirdOption.setSelected(true);
            fourthOption.setSelected(false);
            return;
        }
        firstOption.setSelected(true);
        secondOption.setSelected(false);
        thirdOption.setSelected(false);
        fourthOption.setSelected(false);
    }

    /**
     * Each method fires only when a click changes its option from unselected to selected.
     */
    public interface OptionListener {
        void onFirstSelected();

        void onSecondSelected();

        void onThirdSelected();

        void onFourthSelected();
    }

    /**
     * Until this is called, clicks on the options are ignored entirely.
     */
    public final void setListener(OptionListener listener) {
        optionListener = listener;
    }
}
