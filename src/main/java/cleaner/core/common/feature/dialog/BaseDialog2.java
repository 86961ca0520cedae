package cleaner.core.common.feature.dialog;

import android.content.Context;
import android.view.View;

/** A {@link BaseDialog} that fills the screen; cancelable tells whether back and outside touches close it. */
public class BaseDialog2 extends BaseDialog {

    public BaseDialog2(Context context, View contentView, boolean cancelable) {
        super(context, contentView, -1, -1);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }
}
