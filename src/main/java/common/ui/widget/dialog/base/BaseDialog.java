package common.ui.widget.dialog.base;

import android.app.Dialog;
import android.content.Context;

/** The base of the cleaning screens' dialogs: a plain dialog that each subclass gives its layout. */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
