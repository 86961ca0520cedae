/*
 * A dialog built from a list-item layout, with its title taken from a formatted string resource
 * and three clickable views wired to static handlers. One handler runs Action, one runs
 * cancelAction and one runs nothing, and each then dismisses the dialog.
 */
package app.cleaner.main.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import common.ui.widget.dialog.base.BaseDialog;

import app.core.feature.ui.databinding.ListItemBinding;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.functions.Function0;

import java.util.Arrays;

import trade.cleanup.matrices.duplicatefilecleaning.R;

public final class PromptDialog extends BaseDialog {

    public PromptDialog(Context context, int themeResId, Function0<Unit> Action, Function0<Unit> cancelAction) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        ListItemBinding binding = ListItemBinding.inflate(inflater);
        setContentView(binding.getRoot());
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Arrays.copyOf pads the empty array to length one, so the format call receives a single
        // null argument.
        String text = String.format(context.getString(R.string.prompt_message),
                Arrays.copyOf(new Object[]{}, 1));
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        binding.titleText.setText(text);

        binding.detailText.setOnClickListener(v -> onPositiveClick(Action, this, v));
        binding.container.setOnClickListener(v -> onNeutralClick(cancelAction, this, v));
        binding.cancelButton.setOnClickListener(v -> onCancelClick(this, v));
    }

    /**
     * Dismisses the dialog without running either callback.
     */
    public static final void onCancelClick(PromptDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The callback runs before dismissal. If it throws, dismiss is never reached and the dialog
     * stays open.
     */
    public static final void onNeutralClick(Function0 cancelAction, PromptDialog dialog, View view) {
        cancelAction.invoke();
        dialog.dismiss();
    }

    public static final void onPositiveClick(Function0 action, PromptDialog dialog, View view) {
        action.invoke();
        dialog.dismiss();
    }
}
