package com.github.mikephil.charting.utils;

// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registries here): ViewPortHandler (the chart's drawing area; nothing is drawn here).

public class ViewPortHandler {
}
