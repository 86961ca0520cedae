/*
 * Click handler for the title text. Each click first builds a ScanEvent with its device and action
 * set from decrypted strings and reports it. It then copies the second entry of the split text
 * through CopyDialog.copyText using the dialog's context.
 */
package appkit.main.common.ui;

import android.app.Dialog;
import android.view.View;

import app.sdk.analytics.tracking.event.ScanEvent;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ReportCopyListener extends Lambda implements Function1 {
    public final CopyDialog copyDialog;
    public final Dialog dialog;
    public final List<String> items;

    public ReportCopyListener(CopyDialog copyDialog, Dialog dialog, List<String> items) {
        super(1);
        this.copyDialog = copyDialog;
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public Object invoke(Object view) {
        onClick((View) view);
        return Unit.INSTANCE;
    }

    public final void onClick(View view) {
        ScanEvent reportEvent = new ScanEvent();
        reportEvent.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        reportEvent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The report comes before the copy, so the event is sent even when copyToClipboard returns
        // early for a blocked device.
        reportEvent.createReporter().report();
        CopyDialog.copyText(copyDialog, dialog.getContext(), items.get(1));
    }
}
