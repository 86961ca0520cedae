/*
 * Shows a fixed image-and-message layout that back press and outside touches can't close,
 * animating one image while it is visible and optionally closing itself after three seconds. show
 * starts the animation and, when autoDismiss is set, posts dismissTask through the handler
 * helpers. onDismiss removes that same task so a pending timer can't fire later, clears the
 * animation and calls dismissCallback. initViews runs from onCreate, so the message and image are
 * applied once, when the dialog is first created.
 */
package cleaner.core.common.feature.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import trade.cleanup.matrices.base.R;
import trade.cleanup.matrices.base.util.HandlerUtilsKt;

public final class ImageDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    public final Function0<Unit> dismissCallback;
    /**
     * Kept in a field so the very instance that was posted can be removed again in onDismiss.
     */
    public final Function0<Unit> dismissTask;
    public ImageView imageView;
    public final boolean autoDismiss;
    /**
     * R.drawable.ic_dialog_default means the layout's own image is kept; any other id replaces it.
     */
    public final int imageRes;

    public String message;

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Removing the task here covers manual and automatic dismissal alike.
        HandlerUtilsKt.removeCallbacks(dismissTask);
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }
        if (imageView != null) {
            imageView.clearAnimation();
        }
    }

    @Override
    public void show() {
        // Returning early stops BaseDialog.show from closing and reopening the dialog, which would
        // also post a second timer.
        if (isShowing()){
            return;
        }
        super.show();
        if (autoDismiss) {
            // The delay is in milliseconds, here 3000.
            HandlerUtilsKt.runDelayed(3 * 1000L, dismissTask);
        }
        if (imageView != null) {
            imageView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.image_animation));
        }
    }

    public final void initViews() {
        imageView = findViewById(R.id.iv_animation);
        if (!TextUtils.isEmpty(message)) {
            ((TextView) this.findViewById(R.id.tv_message)).setText(message);
        }
        if (imageRes != R.drawable.ic_dialog_default) {
            ((ImageView) this.findViewById(R.id.iv_image)).setImageResource(imageRes);
        }
    }

    public ImageDialog(Context context, String message, Function0<Unit> dismissCallback, boolean autoDismiss, int imageRes) {
        // Full width, wrap-content height and a dim amount of 0, so the screen behind isn't
        // darkened. The two-argument inflate with a non-null root attaches the layout to the new
        // FrameLayout and returns that FrameLayout, which becomes the content view.
        super(context, LayoutInflater.from(context).inflate(R.layout.dialog_image, new FrameLayout(context)), FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, 0, 0f);
        this.message = message;
        this.dismissCallback = dismissCallback;
        this.autoDismiss = autoDismiss;
        this.imageRes = imageRes;
        // dismissDialog checks isShowing first, so a timer that fires after a manual close does
        // nothing.
        final class DismissTask extends Lambda<Unit> implements Function0<Unit> {
            DismissTask() {
                super(0);
            }

            public final void dismissDialog() {
                if (ImageDialog.this.isShowing()) {
                    ImageDialog.this.dismiss();
                }
            }

            @Override
            public Unit invoke() {
                dismissDialog();
                return Unit.INSTANCE;
            }
        }
        this.dismissTask = new DismissTask();
    }

    public /* synthetic */ ImageDialog(Context context, String message, Function0<Unit> dismissCallback, boolean autoDismiss, int imageRes, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 nulls message, bit 4 nulls the callback, bit 8 turns autoDismiss off and bit 16
        // picks the default image. For example, mask 30 keeps only the context and uses all
        // defaults.
        this(context, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : dismissCallback, (mask & 8) != 0 ? false : autoDismiss, (mask & 16) != 0 ? R.drawable.ic_dialog_default : imageRes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These override the outside-touch cancelling set in BaseDialog.init, so only dismiss or
        // the timer end the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The dialog is its own dismiss listener, which is how the cleanup in onDismiss runs.
        setOnDismissListener(this);
        initViews();
    }
}
