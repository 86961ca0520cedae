package com.github.mikephil.charting.highlight;

// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registries here): Highlight (the selected value).

public class Highlight {
}
