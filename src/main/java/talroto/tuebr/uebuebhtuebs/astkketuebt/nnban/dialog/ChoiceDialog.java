/*
 * Dialog with two clickable areas built from DialogBinding, each running one of the callbacks
 * given at construction and then dismissing itself. The first constructor inflates the binding
 * from the context and hands off to the second.
 */
package talroto.tuebr.uebuebhtuebs.astkketuebt.nnban.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.cleaner.feature.ui.databinding.DialogBinding;

import cleaner.core.common.feature.dialog.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChoiceDialog extends BaseDialog {
    public ChoiceDialog(Context context, int themeResId, final Function0<Unit> targetOnBefore, final Function0<Unit> targetOnAfter) {
        this(context, DialogBinding.inflate(LayoutInflater.from(context)), targetOnBefore, targetOnAfter);
    }

    // The base dialog takes its content view when it is built.
    public ChoiceDialog(Context context, final DialogBinding binding, final Function0<Unit> targetOnBefore, final Function0<Unit> targetOnAfter) {
        super(context, binding.getRoot(), -1, -2);
        // Tapping labelText runs the third constructor argument and tapping listContainer runs the
        // fourth; both handlers invoke the callback before calling dismiss.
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
