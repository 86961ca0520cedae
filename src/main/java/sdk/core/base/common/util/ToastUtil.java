package sdk.core.base.common.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows toasts from any thread. */
public class ToastUtil {

    public static void showToast(String message) {
        showOnMainThread(Toast.makeText(app.context.AppInfo.getContext(), message, Toast.LENGTH_SHORT));
    }

    public static void showOnMainThread(final Toast toast) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    toast.show();
                }
            });
        }
    }
}
