/*
 * Draws a round, gradient-colored progress arc inside a square view, with progress given as an
 * integer percent. Attributes choose the start angle, stroke width and the two gradient colors.
 * animateProgress runs an integer animator from 0 to the target and sends each new value to
 * setCurrent, which redraws, and to an optional listener. onDraw turns currentProgress into a
 * sweep angle and builds a SweepGradient that spans only that sweep, while animatedValue remembers
 * the last value sent so that repeated frames with the same integer are skipped.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import trade.cleanup.matrices.paidguide.R;

public class CircularProgressView extends View {
    /**
     * Stroke thickness in pixels; onDraw also insets the arc bounds by half of it so the round
     * stroke is not clipped at the edges.
     */
    public float strokeWidth;
    /**
     * Percent shown, meant to be 0 to 100; onDraw converts it to degrees.
     */
    public int currentProgress;

    public ValueAnimator animator;

    /**
     * Angle in degrees where the arc begins, chosen from startPosition in initFromAttributes.
     */
    public float startAngle;
    public Paint paint;
    /**
     * Values 1 to 4 select -180, -90, 0 or 90 degrees; any other value leaves startAngle at 0.
     */
    public int startPosition;
    public int progressColorStart = Color.WHITE;
    public int progressColorEnd = Color.WHITE;


    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: at density 2.75, 4dp gives 11.0 +
     * 0.5, which becomes 11 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Nullable
    public OnAnimProgressListener animProgressListener;

    /**
     * -1 means no frame has been delivered yet, so the first frame, even one with value 0, passes
     * the change check.
     */
    public int animatedValue = -1;

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    public final void initFromAttributes(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        startPosition = typedArray.getInt(R.styleable.CircularProgressView_circularProgressView_startPosition, 1);
        // The default stroke is 4dp converted to pixels.
        strokeWidth = typedArray.getDimension(R.styleable.CircularProgressView_circularProgressView_strokeWidth, dpToPx(context, 4f));
        progressColorStart = typedArray.getColor(R.styleable.CircularProgressView_circularProgressView_progressColorStart, progressColorStart);
        // The end color defaults to the start color, so setting only the start color gives a
        // single-colored arc.
        progressColorEnd = typedArray.getColor(R.styleable.CircularProgressView_circularProgressView_progressColorEnd, progressColorStart);
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);

        if (startPosition == 1) {
            startAngle = -180.0F;
        } else if (startPosition == 2) {
            startAngle = -90.0F;
        } else if (startPosition == 3) {
            startAngle = 0.0F;
        } else if (startPosition == 4) {
            startAngle = 90.0F;
        }
    }

    public void animateProgress(int progress, int duration) {
        // Each call creates a new animator that starts at 0, not at the current progress.
        animator = ValueAnimator.ofInt(0, progress);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                // The same integer repeats over several animation ticks; only a change triggers a
                // redraw and a listener call.
                if (CircularProgressView.getAnimatedValue(CircularProgressView.this) != progress) {
                    CircularProgressView.setAnimatedValue(CircularProgressView.this, progress);
                    setCurrent(progress);
                    if (CircularProgressView.getAnimProgressListener(CircularProgressView.this) != null) {
                        CircularProgressView.getAnimProgressListener(CircularProgressView.this).onProgress(progress);
                    }
                }
            }
        });

        animator.start();
    }

    public int getCurrent() {
        return currentProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Insetting by half the stroke on every side keeps the whole stroke inside the view.
        final RectF oval = new RectF(strokeWidth / 2f, strokeWidth / 2f, getWidth() - strokeWidth / 2f, getHeight() - strokeWidth / 2f);
        // The arithmetic is done in integers before the float conversion: 37 percent gives 360*37
        // = 13320, and 13320/100 = 133 degrees, so the .2 is dropped.
        float sweepAngle = 360 * currentProgress / 100;
        int[] colors = new int[]{progressColorStart, progressColorEnd};
        // The gradient runs from the start color at 0 to the end color at sweep/360; for 133
        // degrees it ends at about 0.369 of the circle.
        float[] positions = new float[]{0, sweepAngle / 360f};
        SweepGradient gradient = new SweepGradient(getWidth() / 2f, getHeight() / 2f, colors, positions);
        Matrix matrix;
        matrix = new Matrix();
        // Rotating the gradient 264 degrees about the center moves where its 0 position falls; the
        // arc itself still begins at startAngle.
        matrix.setRotate(264f, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        gradient.setLocalMatrix(matrix);
        paint.setShader(gradient);
        canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The smaller of the two given sizes is used for both sides, so the view is always square;
        // the spec modes are not consulted.
        int size = (width < height) ? width : height;
        setMeasuredDimension(size, size);
    }

    /**
     * Stores the value and requests a redraw; no range check is applied here.
     */
    public void setCurrent(int progress) {
        this.currentProgress = progress;
        invalidate();
    }

    public void setOnAnimProgressListener(@Nullable OnAnimProgressListener animProgressListener) {
        this.animProgressListener = animProgressListener;
    }

    /**
     * The color setters take effect on the next draw; they do not call invalidate themselves.
     */
    public void setProgressColorEnd(int progressColorEnd) {
        this.progressColorEnd = progressColorEnd;
    }

    public void setProgressColorStart(int progressColorStart) {
        this.progressColorStart = progressColorStart;
    }

    @Nullable
    public static OnAnimProgressListener getAnimProgressListener(CircularProgressView view) {
        return view.animProgressListener;
    }

    /**
     * Static helpers used by the anonymous update listener; setAnimatedValue returns the value it
     * stored.
     */
    public static int setAnimatedValue(CircularProgressView view, int value) {
        view.animatedValue = value;
        return value;
    }

    public static int getAnimatedValue(CircularProgressView view) {
        return view.animatedValue;
    }

    public interface OnAnimProgressListener {
        void onProgress(int progress);
    }
}
