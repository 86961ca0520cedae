/*
 * Builds a centered dialog that cannot be cancelled, shows two pieces of text, and lets the user
 * copy the second one. DialogProvider creates the dialog lazily on the first getDialog or show and
 * reuses it after that; building it reports a ScanEvent, then reads a text resource and splits it
 * into a subtitle and the text to copy. The layout's views are wired to CopyListener,
 * ReportCopyListener and DismissListener, which copy through copyText using the dialog's context.
 * Copying does nothing while DeviceIdStore reports the device as blocked.
 */
package appkit.main.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;

import app.util.ToastHelper;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

import app.core.common.config.setting.StringValue;
import app.sdk.analytics.tracking.event.ScanEvent;
import app.device.support.DeviceIdStore;
import app.main.modules.screens.databinding.ConstraintImageTextBinding;
import app.core.shared.services.ResourceProvider;
import app.ui.splash.progress.StringDecryptor;


import java.util.List;

import trade.cleanup.matrices.paidmine.R;

public final class CopyDialog {

    public final Activity activity;

    /**
     * Kotlin Lazy runs DialogProvider.invoke once, on the first getValue, so the event report and
     * the text split happen only when the dialog is first needed.
     */
    public final Lazy dialog = LazyKt.lazy(new DialogProvider());

    public CopyDialog(Activity activity) {
        this.activity = activity;
    }

    public static final Activity getActivity(CopyDialog copyDialog) {
        return copyDialog.activity;
    }

    public static final void copyText(CopyDialog copyDialog, Context context, String text) {
        copyDialog.copyToClipboard(context, text);
    }

    public final void show() {
        getDialog().show();
    }

    public final Dialog getDialog() {
        return (Dialog) dialog.getValue();
    }

    public final void copyToClipboard(Context context, String text) {
        if (DeviceIdStore.isDeviceBlocked()) return;
        // The service name is a decrypted string; a null service stops with a NullPointerException
        // before the cast.
        Object systemService = context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (systemService == null) throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ClipboardManager clipboardManager = (ClipboardManager) systemService;
        clipboardManager.setPrimaryClip(ClipData.newPlainText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), text));
        ToastHelper.show(R.string.copied);
    }

    final class DialogProvider extends Lambda<Dialog> implements Function0<Dialog> {
        DialogProvider() {
            super(0);
        }

        @Override
        public final Dialog invoke() {
            Dialog dialog = new Dialog(activity, R.style.dialogTheme);
            // Neither a touch outside nor the back key closes the dialog, so closing it relies on
            // the DismissListener bound to the image.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
            }
            ScanEvent event=new ScanEvent();
            event.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            event.createReporter().report();
            // Reads the string found by the resource locator's default lookup; its text carries
            // both display strings, which the split below separates.
            String text = ((StringValue) ResourceProvider.Defaults.findByKey$default(ResourceProvider.Locator.getInstance(), null, 1, null).resolve()).getText();
            // The text must split into exactly two parts: the subtitle and the text to copy.
            Object result;
            try {
                Result.Companion slot = Result.Companion;
                // Splits on one decrypted delimiter with no limit. For example, a text with one
                // delimiter gives two parts and passes, while zero or two delimiters give one or
                // three parts and throw.
                List<String> parts = StringsKt.split(text,
                        new String[]{StringDecryptor.decrypt(new byte[]{}, new byte[]{})}, false, 0);
                result = parts;
                if (!(parts.size()  == 2)) {
                    throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).toString());
                }
                ResultKt.throwOnFailure(result);
            } catch (Throwable th) {
                Result.Companion slot = Result.Companion;
                result = ResultKt.createFailure(th);
                // throwOnFailure rethrows the caught error, so a bad split escapes invoke and the
                // dialog is not built.
                ResultKt.throwOnFailure(result);
            }
            List<String> list = (List<String>) ((result instanceof Result.Failure) ? CollectionsKt.listOf(new String[0]) : result);
            Context context = dialog.getContext();
            LayoutInflater inflate = LayoutInflater.from(context);
            ConstraintImageTextBinding binding = ConstraintImageTextBinding.inflate(inflate);
            TextView textView = binding.subtitleText;
            // Index 0 is the subtitle; index 1 goes on the title and is what both copy listeners
            // put on the clipboard.
            textView.setText(list.get(0));

            ViewKtKt.onClick(binding.copyButton, 200L, new CopyListener(CopyDialog.this, dialog, list));
            // Tapping the title also copies, but it reports a ScanEvent first.
            ViewKtKt.onClick(binding.titleText, 200L, new ReportCopyListener(CopyDialog.this, dialog, list));

            TextView textView2 = binding.titleText;
            textView2.setText(list.get(1));
            ViewKtKt.onClick(binding.image, 200L, new DismissListener(dialog));
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                window2.setContentView(binding.getRoot());
            }
            Window window3 = dialog.getWindow();
            if (window3 != null) {
                // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT, giving full
                // width and a height that fits the content.
                window3.setLayout(-1, -2);
            }
            return dialog;
        }
    }

}
