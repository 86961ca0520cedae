/*
 * Shows toasts with a separate path for Android 7.1 (N_MR1). There, showToastCompat posts a
 * ToastRunnable to the UI thread that reuses the one static currentToast, wraps its inner Handler
 * in a SafeHandler by reflection and shows it 64 dp up from the bottom centre. On other API levels
 * it calls Toast.makeText(...).show() directly.
 */
package app.core.common.support.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.reflect.Field;

import app.ui.splash.progress.StringDecryptor;

public class ToastUtils {
    public static Field innerHandlerField;
    public static Field toastInnerField;

    /**
     * Shared by all ToastRunnable runs, so a new message replaces the text of this one toast
     * rather than stacking new ones.
     */
    public static Toast currentToast;

    public static final String toastInnerFieldName;
    public static final String handlerFieldName;

    /**
     * Set only after both Field lookups succeed, so a failed lookup is tried again on the next
     * call and later calls reuse the cached fields.
     */
    public static boolean hookInstalled;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        toastInnerFieldName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        handlerFieldName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        hookInstalled = false;
    }

    // 用 SafeHandler 替换 Toast 内部对象持有的 Handler
    public static void installHandlerHook(Toast toast) {
        // On any API level other than N and N_MR1 the toast is left as it is.
        if (!isHookSupported()) {
            return;
        }
        try {
            if (!hookInstalled) {
                toastInnerField = Toast.class.getDeclaredField(toastInnerFieldName);
                toastInnerField.setAccessible(true);
                innerHandlerField = toastInnerField.getType().getDeclaredField(handlerFieldName);
                innerHandlerField.setAccessible(true);
                hookInstalled = true;
            }
            // The fields are cached per class, but the handler swap is applied to each toast
            // passed in.
            Object inner = toastInnerField.get(toast);
            Handler originHandler = (Handler) innerHandlerField.get(inner);
            innerHandlerField.set(inner, new SafeHandler(originHandler));
        } catch (Exception ignored) {
            // Hook 失败，不影响 fallback 逻辑
        }
    }

    // 安全 Handler 包装
    public static class SafeHandler extends Handler {
        public Handler target;

        /**
         * The no-argument Handler constructor binds to the calling thread's Looper, which is the
         * main thread when reached from ToastRunnable.
         */
        public SafeHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Any Exception raised while delivering a message, whether from a posted callback or
            // from handleMessage, is dropped so it cannot reach the Looper.
            try {
                super.dispatchMessage(msg);
            } catch (Exception ignored) {
                // 忽略分发时的异常
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Plain messages go to the wrapped handler's handleMessage; messages carrying a
            // Runnable are run by dispatchMessage and never reach here.
            try {
                if (target != null) {
                    target.handleMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static boolean isHookSupported() {
        return android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1 || android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N;
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 1.75 is 17.5 and becomes 18.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int dpToPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static void applyHook(Toast toast) {
        installHandlerHook(toast);
    }

    public static Toast setCurrentToast(Toast toast) {
        currentToast = toast;
        return toast;
    }

    public static Toast getCurrentToast() {
        return currentToast;
    }

    public static void showToastRes(Context ctx, int messageRes, int duration) {
        showToastCompat(ctx, ctx.getResources().getString(messageRes), duration);
    }

    public static void showToastCompat(Context ctx, CharSequence message, int duration) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastRunnable toastRunnable = new ToastRunnable(ctx, message, duration);
            if (ctx instanceof Activity) {
                Activity activity = (Activity) ctx;
                // A finishing or destroyed Activity means the toast is dropped without being
                // posted.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(toastRunnable);
                }
            } else {
                // Other contexts post to their main Looper, so the toast is still built on the
                // main thread whichever thread called.
                new Handler(ctx.getMainLooper()).post(toastRunnable);
            }
        } else {
            Toast.makeText(ctx, message, duration).show();
        }
    }

    public static class ToastRunnable implements Runnable {
        public int duration;
        public int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        public CharSequence message;
        public int xOffset = 0;
        public int yOffset = 0;

        public ToastRunnable(Context context, CharSequence message, int duration) {
            this(context, message, duration, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, dpToPixels(context, 64.0F));
        }

        public Context context;

        public ToastRunnable(Context context, CharSequence message, int duration, int gravity, int xOffset, int yOffset) {
            this.context = context;
            this.message = message;
            this.duration = duration;
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
        }

        @SuppressLint("ShowToast")
        @Override
        public void run() {
            try {
                // The first run creates the shared toast with its own context; later runs only
                // change text and duration, so that first context stays in use.
                if (getCurrentToast() == null) {
                    setCurrentToast(Toast.makeText(context, message, duration));
                } else {
                    getCurrentToast().setText(message);
                    getCurrentToast().setDuration(duration);
                }
                // Runs on every show, including each reuse of the same toast.
                applyHook(getCurrentToast());
                getCurrentToast().setGravity(gravity, xOffset, yOffset);
                getCurrentToast().show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
