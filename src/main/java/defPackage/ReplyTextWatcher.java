/*
 * Recolours labelSeven as the user types: text longer than three characters gets the enabled
 * background, shorter text the disabled one.
 */
package defPackage;

import android.text.Editable;
import android.text.TextWatcher;

import app.core.feature.ui.databinding2.FormBinding;

import trade.cleanup.matrices.adintercept.R;

public final class ReplyTextWatcher implements TextWatcher {
    public final FormBinding boundView;

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public ReplyTextWatcher(FormBinding boundView) {
        this.boundView = boundView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // String.valueOf measures the full current text, so "abcd" enables the button and deleting
        // back to "abc" disables it again.
        if (String.valueOf(s).length() > 3) {
            this.boundView.labelSeven.setBackgroundResource(R.drawable.bg_submit_enabled);
        } else {
            this.boundView.labelSeven.setBackgroundResource(R.drawable.bg_submit_disabled);
        }
    }
}
