/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here (JitPack
 * only): just the chart classes and members the app calls. The chart views draw their data with a
 * Canvas themselves: lines, bars, pie slices, axes with labels, legend and description.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** One bar per entry, centred on its x, from zero to its value; value texts and icons on top. */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float[] dataXRange() {
        float half = mData.getBarWidth() / 2f;
        return new float[]{mData.getXMin() - half, mData.getXMax() + half};
    }

    @Override
    protected boolean startAtZero() {
        return true;
    }

    /**
     * Only bars, value texts and icons are drawn; highlighted values, bar shadows and borders,
     * which MPAndroidChart's bar renderer draws, are not drawn here.
     */
    @Override
    protected void drawValues(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        for (IBarDataSet iSet : mData.getDataSets()) {
            BarDataSet set = (BarDataSet) iSet;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float value = e.getY() * mPhaseY;
                float top = py(Math.max(value, 0f)), bottom = py(Math.min(value, 0f));
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawRect(px(e.getX() - half), top, px(e.getX() + half), bottom, mRenderPaint);
                float x = px(e.getX());
                // Texts always stack above the bar's top, negative bars too; MPAndroidChart puts a
                // negative bar's value below the bar's end.
                float textTop = top - dp(4f);
                if (set.isDrawValuesEnabled()) {
                    ValueFormatter formatter = set.getValueFormatter();
                    String text = formatter != null ? formatter.getBarLabel(e) : mAxisLeft.getFormattedLabel(e.getY());
                    mTextPaint.setTextSize(dp(set.getValueTextSize()));
                    mTextPaint.setColor(set.getValueTextColor());
                    mTextPaint.setTypeface(set.getValueTypeface());
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, x, textTop, mTextPaint);
                    textTop -= dp(set.getValueTextSize());
                }
                Drawable icon = e.getIcon();
                if (icon != null && set.isDrawIconsEnabled()) {
                    int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) dp(16f);
                    int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) dp(16f);
                    int cx = (int) (x + dp(set.getIconsOffset().x));
                    int cy = (int) (textTop + dp(set.getIconsOffset().y));
                    icon.setBounds(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
                    icon.draw(canvas);
                }
            }
        }
    }
}
