package com.github.mikephil.charting.animation;

// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registries here): ChartAnimator (the chart's animation phases; nothing is animated here).

public class ChartAnimator {
    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
