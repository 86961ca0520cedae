package com.github.mikephil.charting.interfaces.dataprovider;

// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registries here): LineDataProvider (the chart as seen by a fill formatter).

public interface LineDataProvider {
}
