package com.github.mikephil.charting.data;

// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registries here): BarEntry.

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
