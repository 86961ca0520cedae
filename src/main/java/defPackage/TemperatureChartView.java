/*
 * Draws a temperature curve inside a rounded card. setTemperatureList scales a list of integers
 * between its minimum and maximum into pixel points. onDraw clips to a rounded rectangle, paints
 * the background, then strokes the points as a white line and fills the area under them down to
 * the bottom edge. The scaling reads the measured size, so a list set before layout collapses
 * every x to 0. onSizeChanged must also have run, because it builds the clip path and the fill
 * gradient.
 */
package defPackage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.ui.splash.progress.StringDecryptor;
import app.feature.paid.home.model.AnchorPoint;
import me.jessyan.autosize.utils.AutoSizeUtils;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class TemperatureChartView extends View {

    /**
     * Pixel positions built by setTemperatureList and read by drawChart. They are cleared only
     * when a list of two or more values arrives.
     */
    public ArrayList<AnchorPoint> points;

    /**
     * Smallest and largest values of the last list, written by computeRange and used for the y
     * scale.
     */
    public int minValue;

    public Paint fillPaint;

    public Paint linePaint;

    /**
     * 10dp in pixels, set in initPaints and used as headroom in the y formula.
     */
    public int topPadding;

    /**
     * Rebuilt in onSizeChanged. Until then it is empty, so onDraw clips away everything.
     */
    public Path clipPath;

    public Path linePath;

    public Path fillPath;

    public int maxValue;

    /**
     * Color.parseColor throws IllegalArgumentException if the text is not a color string.
     */
    public int backgroundColor = Color.parseColor(StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}
    ));

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public TemperatureChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemperatureChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clipPath = new Path();
        linePath = new Path();
        fillPath = new Path();
        linePaint = new Paint();
        fillPaint = new Paint();
        points = new ArrayList<>();
        initPaints();
    }

    /**
     * Called once from the constructor. The CornerPathEffect of 30 rounds the corners between line
     * segments.
     */
    public final void initPaints() {
        float cornerPathEffectSize = 30f;
        CornerPathEffect cornerPathEffect = new CornerPathEffect(cornerPathEffectSize);
        topPadding = AutoSizeUtils.dp2px(getContext(), 10.0f);
        linePaint.setColor(Color.WHITE);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(cornerPathEffect);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(13.0f);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStrokeWidth(1f);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clipping first keeps both the background and the chart inside the rounded corners.
        canvas.clipPath(clipPath);
        canvas.drawColor(backgroundColor);
        drawChart(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float radius = 50f;
        // Eight values give an x and y radius for each of the four corners.
        float[] cornerRadii = new float[]{
                radius, radius,
                radius, radius,
                radius, radius,
                radius, radius,
        };
        RectF bounds = new RectF(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
        // The gradient runs vertically from the top to 50px past the bottom, and MIRROR reflects
        // it beyond that.
        fillPaint.setShader(new LinearGradient(
                0f, 0f,
                0f, h + radius,
                Color.parseColor(StringDecryptor.decrypt(
                        new byte[]{},
                        new byte[]{}
                )),
                Color.parseColor(StringDecryptor.decrypt(
                        new byte[]{},
                        new byte[]{}
                )),
                Shader.TileMode.MIRROR
        ));
    }

    /**
     * The first point starts both paths and the second is an absolute lineTo. Later points use
     * rLineTo by the delta from the previous point, which reaches the same place. For (0,80),
     * (50,40), (100,60), rLineTo(50,20) lands on (100,60).
     */
    public final void drawChart(Canvas canvas) {
        linePath.reset();
        fillPath.reset();
        int size = points.size();
        for (int i = 0; i < size; i++) {
            AnchorPoint anchorPoint = points.get(i);
            Point point = anchorPoint.getPoint();
            if (i == 0) {
                linePath.moveTo(point.x, point.y);
                fillPath.moveTo(point.x, point.y);
            }
            if (i != 0) {
                AnchorPoint previousAnchorPoint = points.get(i - 1);
                Point previousPoint = previousAnchorPoint.getPoint();
                if (i == 1) {
                    linePath.lineTo(point.x, point.y);
                    fillPath.lineTo(point.x, point.y);
                } else {
                    linePath.rLineTo(point.x - previousPoint.x, point.y - previousPoint.y);
                    fillPath.rLineTo(point.x - previousPoint.x, point.y - previousPoint.y);
                }
            }
        }
        // An empty list draws nothing. The fill is drawn after the line, so it paints over the
        // line where they overlap.
        if (!points.isEmpty()) {
            AnchorPoint startAnchorPoint = points.get(0);
            Point startPoint = startAnchorPoint.getPoint();
            // Close the fill area along the bottom edge of the view
            fillPath.lineTo(getMeasuredWidth(), getMeasuredHeight());
            fillPath.lineTo(0, getMeasuredHeight());
            fillPath.lineTo(startPoint.x, startPoint.y);
            canvas.drawPath(linePath, linePaint);
            canvas.drawPath(fillPath, fillPaint);
        }
    }

    /**
     * An empty list only redraws the old points. A single value returns without clearing or
     * redrawing.
     */
    public final void setTemperatureList(List<Integer> temperatureList) {
        if (temperatureList.isEmpty()) {
            invalidate();
            return;
        }
        if (temperatureList.size() == 1) {
            return;
        }
        points.clear();
        computeRange(temperatureList);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Integer division. With a width of 301 and 4 values, stepX is 100 and the last x is 300.
        int stepX = width / (temperatureList.size() - 1);
        // A zero range divides by 1. With height 200, padding 20 and range 30, yScaler is 180/30 =
        // 6. A range above height minus padding gives 0.
        int yScaler = (height - topPadding) / (maxValue - minValue == 0 ? 1 : maxValue - minValue);
        int index = 0;
        for (Object temperature : temperatureList) {
            int validIndex = index++;
            // Guard against index overflow
            if (validIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            int temperatureValue = ((Number) temperature).intValue();
            int x = validIndex * stepX;
            int y;
            // With height 200, padding 20 and yScaler 6, the minimum lands at y 180 and min+30 at
            // 200 - 180 + 20 = 40.
            if (temperatureValue - minValue == 0) {
                y = height - topPadding;
            } else {
                y = height - (temperatureValue - minValue) * yScaler + topPadding;
            }
            points.add(new AnchorPoint(new Point(x, y), temperatureValue));
        }
        invalidate();
    }

    /**
     * The fields are written only when a new extreme is found. For [5, 2, 9] the result is
     * maxValue 9 and minValue 2.
     */
    public final void computeRange(List<Integer> temperatureList) {
        int maxVal = -2147483647;
        int minVal = Integer.MAX_VALUE;
        for (int temp : temperatureList) {
            if (temp > maxVal) {
                maxVal = temp;
                maxValue = maxVal;
            }
            if (temp < minVal) {
                minVal = temp;
                minValue = minVal;
            }
        }
    }
}
