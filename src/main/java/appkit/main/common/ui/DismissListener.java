package appkit.main.common.ui;

import android.app.Dialog;
import android.view.View;

import runtime.Unit;
import runtime.jvm.internal.Lambda;
import runtime.jvm.functions.Function1;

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
