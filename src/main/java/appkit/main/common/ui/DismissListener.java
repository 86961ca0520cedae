/*
 * Click handler that closes the dialog it was built with; invoke casts its argument to View, runs
 * onClick and returns Unit for the Kotlin function type.
 */
package appkit.main.common.ui;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class DismissListener extends Lambda implements Function1 {
    public final Dialog dialog;

    public DismissListener(Dialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object o) {
        onClick((View) o);
        return Unit.INSTANCE;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }
}
