/*
 * An abstract dialog base that inflates a binding layout in onCreate, fills its title, subtitle
 * and background, and wires two buttons. The view with id btn_dismiss closes the dialog, and the
 * view with id btn_confirm hands off to the subclass's onConfirm. Subclasses supply only
 * onConfirm, and the binding field is null until onCreate has run.
 */
package cleaner.app.main.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.cleaner.main.files.databinding.TextItemBinding;
import app.ui.splash.progress.StringDecryptor;

import cleaner.sdk.scan.ScanType;

import trade.cleanup.matrices.deepcleaning.R;

public abstract class BindingDialog extends AppCompatDialog {

    /**
     * Null until onCreate inflates the layout, so subclasses must not read it before the dialog is
     * created.
     */
    public TextItemBinding binding;

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param scanType 扫描类型
     */
    public BindingDialog(Context context, ScanType scanType) {
        // Applies the base_dialog style to the dialog window.
        super(context, R.style.base_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 使用ViewBinding加载布局文件
        binding = TextItemBinding.inflate(getLayoutInflater());
        setContentView(binding.container);

        // 使用binding对象访问视图元素
        binding.subtitleText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        binding.titleText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        binding.container.setBackgroundResource(R.mipmap.bg_dialog);

        // findViewById returns null when the inflated layout lacks the id, so each listener is
        // attached only if its view exists.
        TextView clean = findViewById(R.id.btn_dismiss);
        if (clean != null) {
            clean.setOnClickListener(v -> onDismissClick(this, v));
        }
        TextView cancel = findViewById(R.id.btn_confirm);
        if (cancel != null) {
            cancel.setOnClickListener(view -> onSecondaryClick(this, view));
        }
    }

    public abstract void onConfirm();

    /**
     * Called by the btn_confirm listener; the view argument is not used, and the call goes
     * straight to the subclass.
     */
    public static final void onSecondaryClick(BindingDialog dialog, View view) {
        dialog.onConfirm();
    }

    public static final void onDismissClick(BindingDialog dialog, View view) {
        dialog.dismiss();
    }
}
