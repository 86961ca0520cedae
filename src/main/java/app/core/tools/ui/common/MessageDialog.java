/*
 * Shows one message string in a dialog styled with R.style.ëëhtës. The text is fixed at
 * construction and is placed into the text view of the inflated SingleTextBinding layout when the
 * dialog is created.
 */
package app.core.tools.ui.common;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

import app.core.ui.view.databinding.SingleTextBinding;

import trade.cleanup.matrices.main.R;

public final class MessageDialog extends AppCompatDialog {
    public SingleTextBinding binding;
    public final String message;

    public MessageDialog(Context context, String message) {
        super(context, R.style.ëëhtës);
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is only created here, so binding stays null until onCreate has run.
        SingleTextBinding inflated = SingleTextBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        setContentView(inflated.getRoot());
        SingleTextBinding singleTextBinding = this.binding;
        singleTextBinding.textView.setText(this.message);
    }
}
