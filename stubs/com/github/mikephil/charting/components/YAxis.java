package com.github.mikephil.charting.components;

// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registries here): the y axis.

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    protected YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    protected boolean mDrawZeroLine;
    protected float mZeroLineWidth = 1f;
    protected int mZeroLineColor = 0xFF808080;

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public void setZeroLineWidth(float width) {
        mZeroLineWidth = width;
    }

    public void setZeroLineColor(int color) {
        mZeroLineColor = color;
    }
}
