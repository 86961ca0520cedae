/*
 * A modal dialog that can't be cancelled and shows a loading view, restarting its spinner each
 * time the dialog is shown.
 */
package app.cleaner.main.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.qmuiteam.qmui.widget.QMUILoadingView;

import common.ui.widget.dialog.base.BaseDialog;

import app.core.feature.ui.databinding.LoadingViewBinding;

import trade.cleanup.matrices.duplicatefilecleaning.R;

public final class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context);
        LoadingViewBinding binding = LoadingViewBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCancelable(false);
    }
    /**
     * The spinner starts only after super.show(). If the inflated layout has no view with this id,
     * starting it is skipped.
     */
    @Override
    public void show() {
        super.show();
        QMUILoadingView lv = findViewById(R.id.loading_view);
        if (lv != null) lv.start();
    }
}
