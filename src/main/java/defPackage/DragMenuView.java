/*
 * Full-screen overlay that draws a blurred vertical line from the top down to centerY, at a
 * fraction of the screen width, with a draggable icon at its end. The icon is decoded once the
 * size is known, and updateBounds places its rectangle. A touch that starts inside that rectangle
 * drags it. On release, the icon fades out, notifies the listener and returns after a delay if its
 * bottom passed snapBottom; otherwise it animates back to its anchor. The bounds rectangle is
 * shared: dragging and animators write it, while hit testing and drawing read it. Nothing is drawn
 * while positionRatio is NaN.
 */
package defPackage;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.main.R;

public final class DragMenuView extends View {
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Notified each time a fade-out ends.
     */
    public DragMenuListener dragMenuListener;
    /**
     * Y in pixels where the line ends and the icon is centred, before a 30dp downward shift; 100px
     * unless the centerY attribute sets it.
     */
    public float centerY;
    /**
     * Fraction of screenWidth used as the line and icon x; NaN unless the attribute is given, and
     * NaN turns off both draw steps.
     */
    public float positionRatio;
    public Paint linePaint;
    /**
     * -1 means no icon attribute, so onSizeChanged decodes no bitmap.
     */
    public int bitmapResId;
    /**
     * Last touch point; each move shifts bounds by the delta from here and then replaces it.
     */
    public float touchX;
    public float touchY;
    public int screenHeight;
    public int screenWidth;
    /**
     * Its alpha is animated down by fadeOut and restored to 255 before the icon returns.
     */
    public Paint bitmapPaint;
    /**
     * Icon rectangle in view pixels, kept the same size as the bitmap.
     */
    public Rect bounds;
    public Bitmap bitmap;
    /**
     * Drop line: a release with bounds.bottom greater than this y counts as a drop.
     */
    public int snapBottom;

    public interface DragMenuListener {
        void onFinished();
    }

    public DragMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DragMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        centerY = 100.0f;
        positionRatio = Float.NaN;
        bitmapResId = -1;

        linePaint = new Paint();
        bitmapPaint = new Paint();
        bounds = new Rect();

        // Attribute values replace the defaults set above only when present; the TypedArray is
        // recycled once read.
        TypedArray set = context.obtainStyledAttributes(attrs, R.styleable.DragMenuView);

        centerY = set.getDimension(R.styleable.DragMenuView_centerY, centerY);
        positionRatio = set.getFloat(R.styleable.DragMenuView_positionRatio, positionRatio);
        bitmapResId = set.getResourceId(R.styleable.DragMenuView_icon, -1);

        set.recycle();

        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(10.0f);

        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setColor(Color.WHITE);
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setStrokeWidth(10.0f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The parent's specs are overridden with the display size, so view coordinates match
        // screen pixels.
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;

        setMeasuredDimension(screenWidth, screenHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Decoding waits until the first size change because updateBounds needs screenWidth from
        // onMeasure; the null check keeps it to one decode.
        if (bitmap == null && bitmapResId != -1) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // An explicit xxhdpi source density makes the decoder scale the icon from that density
            // to the screen's.
            options.inDensity = DisplayMetrics.DENSITY_XXHIGH;

            bitmap = BitmapFactory.decodeResource(getResources(), bitmapResId, options);

            updateBounds();

            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inDensity = DisplayMetrics.DENSITY_XXHIGH;

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.drag_menu_target, options2);

            // Uses the local target bitmap, not the field: for screenHeight 2000, a 300px-tall
            // target and density 3 (40dp = 120px), snapBottom = 2000 - 300 + 120 = 1820; without
            // it, 500.
            snapBottom = (bitmap != null)
                    ? screenHeight - bitmap.getHeight() + toPx(getContext(), 40f)
                    : screenHeight / 4;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The line is drawn first so the icon paints over it.
        drawBlurLine(canvas);
        drawBitmap(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return super.onTouchEvent(event);

        final int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a down outside the icon means the rest of that gesture is
                // not delivered here.
                if (!containsPoint(event.getX(), event.getY())) {
                    return false;
                }

                touchX = event.getX();
                touchY = event.getY();
                return true;

            case MotionEvent.ACTION_MOVE: {
                // Movement is incremental, so each event's int cast truncates only that step's
                // delta.
                float dx = event.getX() - touchX;
                float dy = event.getY() - touchY;

                bounds.left = (int) (bounds.left + dx);
                bounds.right = (int) (bounds.right + dx);
                bounds.top = (int) (bounds.top + dy);
                bounds.bottom = (int) (bounds.bottom + dy);

                touchX = event.getX();
                touchY = event.getY();

                invalidate();
                break;
            }

            case MotionEvent.ACTION_UP: {
                // Larger y is lower on screen, so this tests whether the icon's bottom edge was
                // dragged below the drop line.
                if (bounds.bottom > snapBottom) {
                    fadeOut();
                } else {
                    animateToCenter();
                }
                break;
            }
        }

        return super.onTouchEvent(event);
    }

    public final void setOnDragMenuListener(DragMenuListener listener) {
        this.dragMenuListener = listener;
    }

    public final boolean containsPoint(float x, float y) {
        // Rect.contains includes the left and top edges but excludes the right and bottom ones.
        return bounds.contains((int) x, (int) y);
    }

    /**
     * Fades the icon from 255 to 0 alpha over 500ms, then calls the listener and, 500ms later,
     * restores alpha and moves the icon back to its anchor.
     */
    public final void fadeOut() {
        final ValueAnimator alphaAnimator = ValueAnimator.ofInt(255, 0);
        alphaAnimator.addUpdateListener(valueAnimator -> DragMenuView.updateAlpha(DragMenuView.this, valueAnimator));
        alphaAnimator.setDuration(500L);
        alphaAnimator.start();

        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                DragMenuListener listener = getDragMenuListener(DragMenuView.this);
                if (listener != null)
                    listener.onFinished();

                DragMenuView dragMenuView = DragMenuView.this;
                // Until this delayed restart runs, the icon stays invisible at the spot where it
                // was dropped.
                dragMenuView.postDelayed(() -> restart(dragMenuView), 500);
            }

            private void restart(final DragMenuView it) {
                getBitmapPaint(it).setAlpha(255);
                restartPositionAnimation(it);
            }
        });
    }

    /**
     * Moves the icon from its current corner to the same anchor updateBounds uses, both axes at
     * once over 500ms. Example: screenWidth 1080, ratio 0.5, a 200x200 bitmap, centerY 100,
     * density 3 gives endLeft 540 - 100 = 440 and endTop 100 - 100 + 90 = 90.
     */
    public final void animateToCenter() {
        Bitmap localBitmap = bitmap;
        if (localBitmap == null) return;

        final int startTop = bounds.top;
        final int startLeft = bounds.left;

        float panelX = screenWidth * positionRatio;
        float panelY = centerY;

        final int endLeft = (int) (panelX - localBitmap.getWidth() / 2);
        final int endTop = (int) (panelY - localBitmap.getHeight() / 2) + toPx(getContext(), 30f);

        AnimatorSet animatorSet = new AnimatorSet();

        ValueAnimator topAnimator = ValueAnimator.ofInt(startTop, endTop);
        topAnimator.setDuration(500L);
        topAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        topAnimator.addUpdateListener(animation -> updateTop(DragMenuView.this, localBitmap, animation));

        ValueAnimator leftAnimator = ValueAnimator.ofInt(startLeft, endLeft);
        leftAnimator.setDuration(500L);
        leftAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        leftAnimator.addUpdateListener(animation -> updateLeft(DragMenuView.this, localBitmap, animation));

        // playTogether runs both axes in parallel; each updater resizes the far edge from the
        // bitmap so the rectangle keeps its size.
        animatorSet.playTogether(topAnimator, leftAnimator);
        animatorSet.start();
    }

    public static final void restartPositionAnimation(final DragMenuView menuView) {
        menuView.animateToCenter();
    }

    /**
     * Centres bounds on (screenWidth * positionRatio, centerY), then shifts it 30dp down; half
     * sizes use integer division.
     */
    public final void updateBounds() {
        Bitmap localBitmap = bitmap;
        if (localBitmap == null) return;

        Rect rect1 = new Rect(0,0, (bitmap == null) ? 0 : bitmap.getWidth(),
                (bitmap == null) ? 0 : bitmap.getHeight());

        float panelX = screenWidth * positionRatio;
        float panelY = centerY;

        bounds.left = (int) (panelX - localBitmap.getWidth() / 2);
        bounds.right = (int) (panelX + localBitmap.getWidth() / 2);
        bounds.top = (int) (panelY - localBitmap.getHeight() / 2) + toPx(getContext(), 30f);
        bounds.bottom = (int) (panelY + localBitmap.getHeight() / 2) + toPx(getContext(), 30f);
    }

    public final void drawBlurLine(Canvas canvas) {
        if (!Float.isNaN(positionRatio)) {
            float left = screenWidth * positionRatio;

            // SOLID blur keeps the line itself opaque and adds a soft glow outside it.
            linePaint.setMaskFilter(new BlurMaskFilter(25f, BlurMaskFilter.Blur.SOLID));

            // Runs from the top of the view (y 0) down to centerY at the same x.
            canvas.drawLine(left, 0, left, centerY, linePaint);
        }
    }

    public final void drawBitmap(Canvas canvas) {
        if (!Float.isNaN(positionRatio) && bitmap != null) {
            // Drawn with bitmapPaint, so its current alpha gives the fade.
            canvas.drawBitmap(bitmap, bounds.left, bounds.top, bitmapPaint);
        }
    }

    /**
     * Rounds to the nearest pixel: 30dp at density 2.75 gives 82.5 + 0.5 = 83.
     */
    public final int toPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Called on each fade frame; applies the animated int as the paint alpha and requests a
     * redraw.
     */
    public static final void updateAlpha(final DragMenuView menuView, ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        if (value == null) {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            int alpha = (int) value;
            menuView.bitmapPaint.setAlpha(alpha);
            menuView.invalidate();
        }
    }

    /**
     * Sets top to the animated value and bottom to top plus the bitmap height, keeping the
     * rectangle's height fixed.
     */
    public static final void updateTop(final DragMenuView menuView, final Bitmap B, ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        if (value == null) {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            final int top = (int) value;

            menuView.bounds.top = top;
            menuView.bounds.bottom = top + B.getHeight();
            menuView.invalidate();
        }
    }

    /**
     * Same as updateTop for the horizontal edges, keeping the width equal to the bitmap's.
     */
    public static final void updateLeft(final DragMenuView menuView, final Bitmap B, ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        if (value == null) {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            final int left = (int) value;

            menuView.bounds.left = left;
            menuView.bounds.right = left + B.getWidth();
            menuView.invalidate();
        }
    }

    /**
     * Static accessors used by the anonymous fade listener.
     */
    public static final DragMenuListener getDragMenuListener(final DragMenuView menuView) {
        return menuView.dragMenuListener;
    }

    public static final Paint getBitmapPaint(final DragMenuView menuView) {
        return menuView.bitmapPaint;
    }
}
