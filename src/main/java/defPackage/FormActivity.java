/*
 * Shows an edit form with title and body inputs, a submit button and a close button. initView
 * styles the status bar and wires both buttons. Submitting checks the title first, then the body,
 * and only when both are non-empty does it finish the activity and show a toast.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.common.core.base.ViewBindingActivity;
import app.main.modules.screens.databinding.EditFormBinding;
import app.ui.splash.progress.StringDecryptor;

import lib.ui.core.util.StatusBarUtils;
import app.core.common.support.util.ToastHelper;

public final class FormActivity extends ViewBindingActivity<EditFormBinding> {
	public static final void onCancelClick(FormActivity activity, View v) {
		activity.finish();
	}

	public static final void onSubmitClick(EditFormBinding binding, FormActivity activity, View v) {
		CharSequence title = binding.titleInput.getText().toString();
		// An empty title shows a toast and stops here, before the body is read.
		if ((title == null || title.length() == 0)) {
			ToastHelper.showToast(activity, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), 0);
		} else {
			CharSequence body = binding.bodyInput.getText().toString();
			// An empty body gets its own toast, and the activity stays open so the user can fill
			// it in.
			if ((body == null || body.length() == 0)) {
				ToastHelper.showToast(activity, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), 0);
			} else {
				// The activity finishes first, then the toast is shown with the activity as its
				// context.
				activity.finish();
				ToastHelper.showToast(activity, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), 0);
				binding.closeButton.setOnClickListener(view -> onCancelClick(activity, view));
			}
		}
	}

	public static final void onBackClick(FormActivity activity, View v) {
		activity.finish();
	}

	@Override
	public void initView(EditFormBinding binding, Bundle savedInstanceState) {
		StatusBarUtils.makeStatusBarTransparent(this);
		StatusBarUtils.applyStatusBarStyle(this);
		// Both click handlers are static helpers that take the activity as an argument.
		binding.closeButton.setOnClickListener(v -> onBackClick(this, v));
		binding.submitButton.setOnClickListener(v -> onSubmitClick(binding, this, v));
	}

	@Override
	public EditFormBinding inflateBinding(LayoutInflater inflater) {
		EditFormBinding inflate = EditFormBinding.inflate(inflater);
		return inflate;
	}
}
