/*
 * A frame layout that paints a pill-like background behind its children: a circle on the left
 * joined to a rectangle reaching the right edge, so only the left end is rounded. The fill colour
 * switches between two preset colours through setTouched, and the children are drawn after the
 * background so they sit on top.
 */
package com.ralrobex.av.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.ui.splash.progress.StringDecryptor;

public class AntivirusFullScanBtnBgView extends FrameLayout {
    public int normalColor;
    public int touchedColor;
    public final Paint fillPaint = new Paint();
    public final Path buttonPath = new Path();

    public AntivirusFullScanBtnBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Example: a 300 by 100 view gets a circle of radius 50 centred at (50, 50) and a
        // rectangle from x 50 to 300.
        float leftCircleCenterX = getHeight() / 2;
        float leftCircleCenterY = getHeight() / 2;
        buttonPath.reset();
        buttonPath.addCircle(leftCircleCenterX, leftCircleCenterY, getHeight() / 2, Path.Direction.CW);
        buttonPath.addRect(leftCircleCenterX, 0, getWidth(), getHeight(), Path.Direction.CW);
        canvas.drawPath(buttonPath, fillPaint);
        super.dispatchDraw(canvas);
    }

    public void setTouched(boolean touched) {
        if (touched) {
            this.fillPaint.setColor(this.touchedColor);
        } else {
            this.fillPaint.setColor(this.normalColor);
        }
        // Invalidating forces a redraw so the new fill colour shows at once.
        invalidate();
    }

    public final void initColors() {
        touchedColor = Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        normalColor =  Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Filling and stroking with anti-aliasing gives the curved edge smooth pixels.
        this.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }
}
