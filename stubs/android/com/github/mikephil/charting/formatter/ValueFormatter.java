package com.github.mikephil.charting.formatter;

/**
 * Stand-in for MPAndroidChart's ValueFormatter (see BarChart): the type the formatters share.
 */
public abstract class ValueFormatter {
}
