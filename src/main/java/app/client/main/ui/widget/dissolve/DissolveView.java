/*
 * A full-screen overlay view that plays the dissolve effect over another view. dissolveFrom
 * measures where the target view sits on screen, snapshots it into a bitmap and starts a
 * DissolveAnimator. When the animation starts, the overlay is added to the activity's content
 * frame and the real view fades out. When it ends, the overlay is removed and the view fades back
 * in. onDraw delegates all drawing to the animator.
 */
package app.client.main.ui.widget.dissolve;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.ui.core.util.StatusBarUtils;

public class DissolveView extends View {

    public DissolveAnimator animator;
    /**
     * One canvas is shared by every instance for snapshots, so access to it is synchronized.
     */
    public static final Canvas scratchCanvas = new Canvas();

    public DissolveView(Context context) {
        super(context);
    }

    public void dissolveFrom(@NonNull View view, boolean translucentStatusBar, @Nullable AnimatorListenerAdapter listener) {
        Rect rect = new Rect();
        // The rect is in window coordinates and covers only the visible part of the view.
        view.getGlobalVisibleRect(rect);
        if (translucentStatusBar) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(view.getContext());
            // When the caller says the status bar is translucent, the rect is moved up by the
            // status bar height.
            rect.offset(0, -statusBarHeight);
        }
        // The snapshot is taken before the view starts to fade, so the particles use its full
        // colours.
        animator = new DissolveAnimator(this, captureBitmap(view), rect);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
                // The overlay is attached only once the animation starts, so the animator already
                // exists when onDraw first runs. The context must be an Activity, or the cast
                // fails.
                attachView(DissolveView.this, (Activity) getContext());
                // The real view fades out quickly, so only the particles remain visible.
                view.animate().alpha(0f).setDuration(150).start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
                // Animator reports end after cancel as well, so the overlay is removed and the
                // view restored in either case.
                detachView(DissolveView.this, (Activity) getContext());
                view.animate().alpha(1f).setDuration(150).start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (listener != null) {
                    listener.onAnimationCancel(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }
        });
        animator.start();
    }

    public static void attachView(DissolveView view, Activity activity) {
        view.addSelf(activity);
    }

    public static void detachView(DissolveView view, Activity activity) {
        view.removeSelf(activity);
    }

    public final void addSelf(Activity activity) {
        ViewGroup decor = activity.findViewById(android.R.id.content);
        // The overlay covers the whole content frame, so particles can fall anywhere in it.
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final void removeSelf(Activity activity) {
        ViewGroup decor = activity.findViewById(android.R.id.content);
        decor.removeView(this);
    }

    public final Bitmap captureBitmap(@NonNull View view) {
        // Bitmap.createBitmap rejects zero sizes, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            synchronized (scratchCanvas) {
                // The bitmap is detached from the shared canvas afterwards, so the canvas does not
                // keep the snapshot alive.
                scratchCanvas.setBitmap(bitmap);
                view.draw(scratchCanvas);
                scratchCanvas.setBitmap(null);
            }
        }
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawParticles itself draws nothing once the animator has stopped.
        animator.drawParticles(canvas);
    }
}
