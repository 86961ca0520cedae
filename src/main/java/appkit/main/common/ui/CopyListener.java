/*
 * Click handler for the copy button: invoke casts its argument to View and runs onClick, which
 * copies the second entry of the split text through CopyDialog.copyText using the dialog's
 * context; it returns Unit for the Kotlin function type.
 */
package appkit.main.common.ui;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class CopyListener extends Lambda implements Function1 {
    public final CopyDialog copyDialog;
    public final Dialog dialog;
    public final List<String> list;

    public CopyListener(CopyDialog copyDialog, Dialog dialog, List<String> list) {
        super(1);
        this.copyDialog = copyDialog;
        this.dialog = dialog;
        this.list = list;
    }

    @Override
    public Object invoke(Object o) {
        onClick((View) o);
        return Unit.INSTANCE;
    }

    public final void onClick(View view) {
        CopyDialog.copyText(copyDialog, dialog.getContext(), list.get(1));
    }
}
