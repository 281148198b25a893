package com.github.mikephil.charting.formatter;

/**
 * Stand-in for MPAndroidChart's LargeValueFormatter (see BarChart).
 */
public class LargeValueFormatter extends ValueFormatter {
}
