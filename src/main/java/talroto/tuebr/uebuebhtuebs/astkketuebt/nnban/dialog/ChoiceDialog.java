package talroto.tuebr.uebuebhtuebs.astkketuebt.nnban.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.cleaner.feature.ui.databinding.DialogBinding;

import lib.ui.widget.dialog.base.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChoiceDialog extends BaseDialog {
    public ChoiceDialog(Context context, int themeResId, final Function0<Unit> targetOnBefore, final Function0<Unit> targetOnAfter) {
        super(context);
        final DialogBinding binding = DialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.labelText.setOnClickListener(it -> onConfirmClick(targetOnBefore, this, it));
        binding.listContainer.setOnClickListener(it -> onCancelClick(targetOnAfter, this, it));
    }

    public static final void onCancelClick(Function0 targetOnBefore, ChoiceDialog dialog, View it) {
        targetOnBefore.invoke();
        dialog.dismiss();
    }

    public static final void onConfirmClick(Function0 targetOnAfter, ChoiceDialog dialog, View it) {
        targetOnAfter.invoke();
        dialog.dismiss();
    }
}
