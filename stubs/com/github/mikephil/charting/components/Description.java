package com.github.mikephil.charting.components;

// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registries here): the chart description label.

public class Description extends ComponentBase {
}
