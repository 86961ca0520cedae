package com.github.mikephil.charting.interfaces.datasets;

// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registries here): ILineDataSet.

public interface ILineDataSet {
}
