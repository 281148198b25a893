package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's XAxis (see BarChart): keeps what it is given.
 */
public class XAxis extends AxisBase {
    /**
     * MPAndroidChart also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE; only these two exist here.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    private int labelCount;
    private boolean drawLabels = true, granularityEnabled, centerAxisLabels;
    private float granularity, labelRotationAngle;
    private XAxisPosition position = XAxisPosition.TOP;

    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setGranularityEnabled(boolean granularityEnabled) {
        this.granularityEnabled = granularityEnabled;
    }

    public void setCenterAxisLabels(boolean centerAxisLabels) {
        this.centerAxisLabels = centerAxisLabels;
    }

    public void setLabelRotationAngle(float labelRotationAngle) {
        this.labelRotationAngle = labelRotationAngle;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
