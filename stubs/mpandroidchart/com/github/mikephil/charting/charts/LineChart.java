/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here (JitPack
 * only): just the chart classes and members the app calls. The chart views draw their data with a
 * Canvas themselves: lines, bars, pie slices, axes with labels, legend and description.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Lines through the entries of each data set, with circles at the points. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (ILineDataSet iSet : mData.getDataSets()) {
            LineDataSet set = (LineDataSet) iSet;
            int count = set.getEntryCount();
            // The x animation reveals the line from left to right.
            int shown = (int) Math.ceil(count * mPhaseX);
            if (shown == 0) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                // Points are joined by straight segments only; the library's LineDataSet can also
                // draw cubic or stepped lines, which this stub does not.
                float x = px(e.getX()), y = py(e.getY() * mPhaseY);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            mRenderPaint.setPathEffect(null);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
            mRenderPaint.setColor(set.getColor());
            canvas.drawPath(path, mRenderPaint);
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX()), y = py(e.getY() * mPhaseY);
                if (set.isDrawCirclesEnabled()) {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), mRenderPaint);
                    if (set.getCircleHoleRadius() > 0f && set.getCircleHoleRadius() < set.getCircleRadius()) {
                        mRenderPaint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), mRenderPaint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    ValueFormatter formatter = set.getValueFormatter();
                    // With no formatter set, the value is labelled by the left axis; in the
                    // library a data set always has a default formatter, so that case does not
                    // arise there.
                    String text = formatter != null ? formatter.getPointLabel(e) : mAxisLeft.getFormattedLabel(e.getY());
                    mTextPaint.setTextSize(dp(set.getValueTextSize()));
                    mTextPaint.setColor(set.getValueTextColor());
                    mTextPaint.setTypeface(set.getValueTypeface());
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, x, y - dp(set.getCircleRadius() + 3f), mTextPaint);
                }
            }
            if (mHighlights != null) {
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setStrokeWidth(dp(1f));
                // The highlight is one vertical line in the set's own line colour; the library
                // draws it in the set's separate highlight colour and can add a horizontal line
                // too.
                mRenderPaint.setColor(set.getColor());
                float[] dash = set.getHighlightDash();
                mRenderPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
                for (Highlight h : mHighlights) {
                    if (h != null && mData.getDataSetByIndex(h.getDataSetIndex()) == iSet) {
                        canvas.drawLine(px(h.getX()), mViewPortHandler.contentTop(), px(h.getX()),
                                mViewPortHandler.contentBottom(), mRenderPaint);
                    }
                }
                mRenderPaint.setPathEffect(null);
            }
        }
    }
}
