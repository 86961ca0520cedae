package talroto.tuebr.uebuebhtuebs.astkketuebt.nnban.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.cleaner.feature.ui.databinding.DialogBinding;

import lib.ui.widget.dialog.base.BaseDialog;

import runtime.Unit;
import runtime.support.function.Action;

public final class ChoiceDialog extends BaseDialog {
    public ChoiceDialog(Context context, int themeResId, final Action<Unit> targetOnBefore, final Action<Unit> targetOnAfter) {
        super(context);
        final DialogBinding binding = DialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.labelText.setOnClickListener(it -> onConfirmClick(targetOnBefore, this, it));
        binding.listContainer.setOnClickListener(it -> onCancelClick(targetOnAfter, this, it));
    }

    public static final void onCancelClick(Action targetOnBefore, ChoiceDialog dialog, View it) {
        targetOnBefore.invoke();
        dialog.dismiss();
    }

    public static final void onConfirmClick(Action targetOnAfter, ChoiceDialog dialog, View it) {
        targetOnAfter.invoke();
        dialog.dismiss();
    }
}
