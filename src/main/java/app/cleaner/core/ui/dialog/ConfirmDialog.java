/*
 * Abstract dialog asking the user to confirm an action for one page. On create it inflates its row
 * layout and writes a label built from pageIndex into unitView. Clicking titleView closes the
 * dialog, and clicking valueView hands control to the subclass through onConfirm.
 */
package app.cleaner.core.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

import app.core.common.ui.databinding.TextRowBinding;
import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import trade.cleanup.matrices.downloadcleaning.R;

public abstract class ConfirmDialog extends AppCompatDialog {

    public final int pageIndex;
    public TextRowBinding binding;

    public ConfirmDialog(Context context, int pageIndex) {
        super(context, R.style.ëëhtës);
        this.pageIndex = pageIndex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TextRowBinding.inflate(getLayoutInflater());
        // binding was just assigned; a null result throws an uninitialized-property exception
        // before setContentView runs.
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{})); throw null; }
        setContentView(binding.getRoot());

        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{})); throw null; }
        // The label is pageIndex placed between a fixed prefix and suffix, so pageIndex 3 shows as
        // the prefix, then 3, then the suffix.
        binding.unitView.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + pageIndex + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{})); throw null; }
        binding.titleView.setOnClickListener(v -> dismiss());

        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{})); throw null; }
        binding.valueView.setOnClickListener(v -> onConfirm());

    }

    public abstract void onConfirm();
}
