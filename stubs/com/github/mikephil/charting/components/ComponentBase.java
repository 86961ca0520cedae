package com.github.mikephil.charting.components;

// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registries here): the base of chart components.

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = 0xFF000000;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
