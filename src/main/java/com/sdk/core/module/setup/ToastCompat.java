package com.sdk.core.module.setup;

import android.content.Context;
import android.widget.Toast;

/**
 * The toast the one-tap login page shows when its privacy box is left unchecked.
 */
public class ToastCompat extends Toast {
    public ToastCompat(Context context) {
        super(context);
    }
}
