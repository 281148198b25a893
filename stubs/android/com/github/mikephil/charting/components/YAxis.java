package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (see BarChart): keeps what it is given.
 */
public class YAxis extends AxisBase {
    private float spaceTop;

    public void setSpaceTop(float spaceTop) {
        this.spaceTop = spaceTop;
    }
}
