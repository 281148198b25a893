/*
 * Only bars reach the canvas: axes, grid, legend and value labels are never drawn, and
 * setScaleMinima and setFitBars are empty, whereas MPAndroidChart zooms the viewport for the one
 * and pads the x range by half a bar width for the other.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for MPAndroidChart's BarChart (a renderer that no registry here serves): a plain View
 * that draws every entry of its data as a bar in its set's colour, the sets of one x value side
 * by side as groupBars asks. Axes, legend and formatters only keep what they are given.
 */
public class BarChart extends View {
    private BarData data;
    private float fromX, groupSpace, barSpace;
    private boolean grouped;
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public BarData getBarData() {
        return data;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        this.fromX = fromX;
        this.groupSpace = groupSpace;
        this.barSpace = barSpace;
        grouped = true;
        invalidate();
    }

    public void setScaleMinima(float scaleX, float scaleY) {
    }

    public void setFitBars(boolean fitBars) {
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        int sets = data.getDataSets().size();
        float barWidth = data.getBarWidth();
        float groupWidth = grouped ? sets * (barWidth + barSpace) + groupSpace : barWidth;
        float maxX = 1, maxY = 1;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                maxX = Math.max(maxX, entry.getX() + 1);
                maxY = Math.max(maxY, entry.getY());
            }
        }
        float xUnit = getWidth() / Math.max(maxX * groupWidth, xAxis.getAxisMaximum() * groupWidth);
        float yUnit = getHeight() / maxY;
        for (int j = 0; j < sets; j++) {
            BarDataSet set = data.getDataSets().get(j);
            paint.setColor(set.getColor());
            for (BarEntry entry : set.getEntries()) {
                float left = grouped
                        ? fromX + entry.getX() * groupWidth + groupSpace / 2 + j * (barWidth + barSpace) + barSpace / 2
                        : entry.getX() - barWidth / 2;
                canvas.drawRect(left * xUnit, getHeight() - entry.getY() * yUnit,
                        (left + barWidth) * xUnit, getHeight(), paint);
            }
        }
    }
}
