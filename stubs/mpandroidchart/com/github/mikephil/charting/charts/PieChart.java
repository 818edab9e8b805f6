/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here (JitPack
 * only): just the chart classes and members the app calls. The chart views draw their data with a
 * Canvas themselves: lines, bars, pie slices, axes with labels, legend and description.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** Slices by share of the total, clockwise from the top, with an optional hole in the middle. */
public class PieChart extends Chart<PieData> {

    private boolean drawHole = true;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int holeColor = Color.WHITE;
    private boolean drawEntryLabels = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** In percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** The older name of setDrawEntryLabels. */
    public void setDrawSliceText(boolean enabled) {
        drawEntryLabels = enabled;
    }

    private String sliceLabel(int index, Entry e) {
        if (e instanceof PieEntry) {
            return ((PieEntry) e).getLabel();
        }
        String[] xValues = mData.getXValues();
        return xValues != null && index < xValues.length ? xValues[index] : null;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = (PieDataSet) mData.getDataSet();
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX(), cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = set.getYValueSum();
        float space = dp(set.getSliceSpace());
        float angle = 270f;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setPathEffect(null);
        for (int i = 0; i < set.getEntryCount() && total > 0f; i++) {
            Entry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / total * 360f * mPhaseX * mPhaseY;
            if (sweep > 0f) {
                // The gap is drawn as a few degrees less of the slice, at its end.
                float gap = Math.min(sweep / 2f, (float) Math.toDegrees(space / radius));
                mRenderPaint.setColor(set.getColor(i));
                // The arc starts right at the slice boundary, so the whole gap falls after it; the
                // library centres each slice in its share and leaves half the gap on each side.
                canvas.drawArc(oval, angle, sweep - gap, true, mRenderPaint);
            }
            float middle = (float) Math.toRadians(angle + sweep / 2f);
            float labelRadius = drawHole ? radius * (1f + holeRadiusPercent / 100f) / 2f : radius * 0.7f;
            float lx = cx + labelRadius * (float) Math.cos(middle), ly = cy + labelRadius * (float) Math.sin(middle);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            String label = sliceLabel(i, e);
            if (drawEntryLabels && label != null && !label.isEmpty()) {
                mTextPaint.setTextSize(dp(10f));
                mTextPaint.setColor(Color.WHITE);
                canvas.drawText(label, lx, ly, mTextPaint);
                ly += dp(12f);
            }
            if (set.isDrawValuesEnabled()) {
                ValueFormatter formatter = set.getValueFormatter();
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setColor(set.getValueTextColor());
                // Without a formatter the raw float is printed, so a value of 25 shows as 25.0; in
                // the library a data set always falls back to a default formatter.
                canvas.drawText(formatter != null ? formatter.getPieLabel(e.getY(), e) : String.valueOf(e.getY()), lx, ly, mTextPaint);
            }
            angle += sweep;
        }
        if (drawHole) {
            mRenderPaint.setColor(holeColor);
            mRenderPaint.setAlpha(100 * Color.alpha(holeColor) / 255);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, mRenderPaint);
            mRenderPaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, mRenderPaint);
        }
    }

    @Override
    protected List<Object[]> getLegendItems() {
        List<Object[]> items = new ArrayList<>();
        PieDataSet set = mData == null ? null : (PieDataSet) mData.getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            String label = sliceLabel(i, set.getEntryForIndex(i));
            if (label != null && !label.isEmpty()) {
                items.add(new Object[]{set.getColor(i), label});
            }
        }
        return items;
    }
}
