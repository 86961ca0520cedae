/*
 * Dialog with a single button that dismisses itself and then notifies its ConfirmListener.
 * Touching outside does not cancel it, and it is sized through setWidthPercent(0.8).
 */
package app.core.shared.ui.components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.ui.screen.check.BaseDialogFragment;

import trade.cleanup.matrices.adintercept.R;

public final class ConfirmDialogFragment extends BaseDialogFragment {
    public final ConfirmListener listener;

    public ConfirmDialogFragment(ConfirmListener ll) {
        listener = ll;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCanceledOnTouchOutside(false);
        super.onCreateView(inflater, container, savedInstanceState);
        return inflateView(R.layout.layoutRes2131493246);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewById(R.id.idRes2131298453).setOnClickListener(view1 -> {
            // Dismissal is requested before the listener runs. A null listener makes the click
            // throw.
            dismiss();
            listener.onConfirm();
        });
        setWidthPercent(0.8);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
