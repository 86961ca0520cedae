/*
 * Draws a row of vertical bars for a sliding window of percentage values, each bar centered on the
 * view's horizontal midline. onLayout fills the list with minValue placeholders when it holds
 * fewer than two entries. addValue clamps the new value, picks the bar color, drops the oldest
 * entry and appends the new one, then sets pendingRefresh and invalidates. onDraw paints only
 * while pendingRefresh is true and clears it afterwards. Detaching releases the resources and
 * paint, and attaching rebuilds them when the paint is null.
 */
package defPackage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import trade.cleanup.matrices.cameradection.R;

public class BarChartView extends View {
    public Resources resources;

    /**
     * Each entry is a percentage of the view height: 100 spans the full height and 30 spans 30% of
     * it.
     */
    public List<Double> values = new ArrayList<>();
    public Paint barPaint = new Paint();
    public boolean pendingRefresh = false;
    /**
     * Clamp bounds for addValue; minValue is also the placeholder height that onLayout uses.
     */
    public int maxValue = 100, minValue = 30;

    public BarChartView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BarChartView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initResources();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching nulls the paint, so a null paint means the view was detached and both fields
        // must be rebuilt.
        if (barPaint == null) {
            initResources();
            barPaint = new Paint();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        resources = null;
        barPaint = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing unless setRefresh(true) or addValue has requested a frame since the last
        // draw.
        if (!pendingRefresh) {
            return;
        }
        final float barWidth = resources.getDimension(R.dimen.barWidth);
        float availableHeight = getHeight();
        final float _halfHeight = 0.5f;

        if (values == null || values.size() <= 0) {
            return;
        }
        int itemCount = values.size();

        float spacing = resources.getDimension(R.dimen.barSpacing);
        for (int idx = 0; idx < itemCount; ++idx) {
            // Example: value 60 on a 200 px tall view gives fraction 0.6 and barHeight 60, so top
            // is 100 - 60 = 40 and bottom is 160.
            float fraction = (float) values.get(idx).doubleValue() / 100f;
            // Example: with barWidth 10 and spacing 4, index 2 gives left 28 and right 38, so each
            // bar sits in its own width-plus-spacing slot.
            float left = idx * barWidth + idx * spacing;
            double currentHeight = getHeight() * 0.5;

            // Bars are centered vertically and grow in both directions.
            double barHeight = fraction * availableHeight * 0.5;
            float top = (float) (currentHeight - barHeight);
            float right = barWidth * (idx + 1) + idx * spacing;
            currentHeight = getHeight() * _halfHeight;
            float bottom = (float) (currentHeight + barHeight);

            canvas.drawRect(left, top, right, bottom, barPaint);
        }
        // Later passes, such as those caused by layout, skip drawing until the next refresh
        // request.
        pendingRefresh = false;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float barWidth = resources.getDimension(R.dimen.barWidth);
        float spacing = resources.getDimension(R.dimen.barSpacing);
        // Number of slots that fit across the width, e.g. width 300 with barWidth 10 and spacing 5
        // gives 20.
        int itemCount = (int) (getWidth() / (barWidth + spacing));
        // Fill the chart with minimum-height bars until real values arrive.
        if (values == null || values.size() < 2) {
            for (int idx = 0; idx < itemCount; ++idx) {
                values.add((double) minValue);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public final void initResources() {
        resources = getContext().getResources();
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    public void setRefresh(boolean shouldRefresh) {
        pendingRefresh = shouldRefresh;
    }

    // 추가
    public void addValue(double newVal) {
        if (newVal > maxValue) {
            newVal = maxValue;
        }

        if (newVal < minValue) {
            newVal = minValue;
        }

        // The single paint is rebuilt on every call, so the color chosen for the newest value
        // applies to every bar in the next draw.
        barPaint.reset();
        barPaint.setAntiAlias(true);
        barPaint.setAlpha(50);
        // The comparison uses the clamped value, so inputs above maxValue still count as high.
        if (newVal >= 80) {
            barPaint.setColor(getResources().getColor(R.color.highColor));
        } else {
            barPaint.setColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        }

        // Removing the head before appending keeps the count constant; on an empty list the value
        // is just appended.
        if (values.size() > 0) {
            values.remove(0);
        }
        values.add(values.size(), newVal);
        setRefresh(true);
        invalidate();
        // Triggers onLayout, which adds placeholders only while fewer than two values exist.
        requestLayout();
    }


}
