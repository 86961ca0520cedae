/*
 * Dialog that shows one of two titles, chosen by an integer read from its arguments, and reports
 * that integer to the listener when the confirm button is pressed. onViewCreated reads ARG_CHOICE,
 * picks the title and wires both buttons to onClick. Cancel only dismisses, while confirm calls
 * onChoiceSelected and then dismisses. Touching outside the dialog does not close it.
 */
package app.core.shared.ui.components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.ui.screen.check.BaseDialogFragment;

import trade.cleanup.matrices.adintercept.R;

public final class ChoiceDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public final ChoiceListener listener;
    public int            choice;

    public ChoiceDialogFragment(ChoiceListener listener) {
        this.listener = listener;
        // Default that holds until onViewCreated overwrites it from the arguments.
        choice = 1;
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v.getId() == R.id.idCancel) {
            dismiss();
        } else if (v.getId() == R.id.idRes2131298441) {
            // The listener gets the value loaded in onViewCreated before the dialog is dismissed.
            listener.onChoiceSelected(choice);
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCanceledOnTouchOutside(false);
        super.onCreateView(inflater, container, savedInstanceState);
        return inflateView(R.layout.layoutRes2131493245);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // A missing bundle and a missing key both yield 1, which matches the constructor default.
        // Any other value, for example 2, selects the second title.
        choice = bundle == null ? 1 : bundle.getInt(ARG_CHOICE, 1);
        Object titleObj = getViewById(R.id.idRes2131298442);
        // Fails with a message if the layout has no title view, instead of failing later at
        // setText.
        if (titleObj == null) throw new NullPointerException(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        TextView title = (TextView) titleObj;
        if (choice == 1) {
            title.setText(R.string.stringRes2131821704);
        } else {
            title.setText(R.string.stringRes2131821703);
        }

        getViewById(R.id.idCancel).setOnClickListener(this);
        getViewById(R.id.idRes2131298441).setOnClickListener(this);

        setWidthPercent(0.8);
    }

    public static final String ARG_CHOICE = app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public interface ChoiceListener {
        void onChoiceSelected(int choice);
    }
}
