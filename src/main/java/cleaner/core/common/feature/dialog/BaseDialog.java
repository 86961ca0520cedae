/*
 * Wraps an Android Dialog around a caller-supplied content view, giving it no title bar,
 * outside-touch cancelling, a transparent background and a set window size and dim level. The
 * constructor stores the settings and calls init at once, so the content view is attached before
 * the dialog is ever created. The stored width, height and dim amount reach the window's layout
 * attributes only in show, just before the dialog appears.
 */
package cleaner.core.common.feature.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseDialog extends Dialog {

    public final Context context;
    public final View contentView;
    public int width;
    public int height;
    public final float dimAmount;

    public BaseDialog(Context context, View contentView, int width, int height) {
        // Uses the default theme 0 and a dim amount of 0.7.
        this(context, contentView, width, height, 0, 0.7f);
    }

    public /* synthetic */ BaseDialog(Context context, View contentView, int width, int height, int themeResId, float dimAmount, int mask, DefaultConstructorMarker marker) {
        // Each set bit in mask picks a default. Bit 4 turns width into -2, which is WRAP_CONTENT,
        // bit 8 does the same for height, bit 16 picks theme 0 and bit 32 picks dim 0.7. For
        // example, mask 12 gives a wrap-content dialog in both directions.
        this(context, contentView, (mask & 4) != 0 ? -2 : width, (mask & 8) != 0 ? -2 : height, (mask & 16) != 0 ? 0 : themeResId, (mask & 32) != 0 ? 0.7f : dimAmount);
    }

    public BaseDialog(Context context, View contentView, int width, int height, int themeResId, float dimAmount) {
        super(context, themeResId);
        this.context = context;
        this.contentView = contentView;
        this.width = width;
        this.height = height;
        this.dimAmount = dimAmount;
        init();
    }

    public final void init() {
        // requestWindowFeature must run before setContentView, otherwise the platform throws, so
        // this order has to stay.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(contentView);
    }

    @Override
    public void dismiss() {
        // Any exception from the platform dismiss is swallowed, and the isShowing check makes a
        // repeated call a no-op.
        try {
            if (isShowing()){
                super.dismiss();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void show() {
        // Shows only when the context is an Activity that is neither finishing nor destroyed; with
        // any other context, such as the application, show silently does nothing.
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity)context;
        }
        if (activity == null) {
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()){
            return;
        }

        // A dialog that is already showing is dismissed first, then shown again with the current
        // size.
        if (isShowing()) {
            dismiss();
        }

        Window window = getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background lets the content view's own shape show without the
        // default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = dimAmount;
        layoutParams.width = width;
        layoutParams.height = height;
        window.setAttributes(layoutParams);
        super.show();
    }
}
