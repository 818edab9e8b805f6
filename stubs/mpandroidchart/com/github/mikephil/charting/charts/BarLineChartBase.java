/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here (JitPack
 * only): just the chart classes and members the app calls. The chart views draw their data with a
 * Canvas themselves: lines, bars, pie slices, axes with labels, legend and description.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart with an x axis and y axes: finds the value ranges, maps values to pixels and draws the
 * grid, the axis lines and the labels; LineChart and BarChart draw the data.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    private boolean drawGridBackground;
    /**
     * These three flags are only stored; this stub has no drag, drag highlighting or double-tap
     * zoom, which MPAndroidChart's touch listener provides.
     */
    private boolean dragEnabled = true;
    private boolean highlightPerDrag = true;
    private boolean doubleTapToZoom = true;
    private float visibleYRangeMinimum;
    private float visibleYRangeMaximum = Float.MAX_VALUE;
    protected float mXMin, mXMax, mYMin, mYMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    /** The y range shown is at least this wide. */
    public void setVisibleYRangeMinimum(float minYRange, YAxis.AxisDependency axis) {
        // The axis argument is ignored and the limit widens or narrows the shared axis range
        // itself, while MPAndroidChart sets a per-axis zoom limit.
        visibleYRangeMinimum = minYRange;
    }

    /** The y range shown is at most this wide. */
    public void setVisibleYRangeMaximum(float maxYRange, YAxis.AxisDependency axis) {
        visibleYRangeMaximum = maxYRange;
    }

    /** The x range the data takes; bars add half their width at each end. */
    protected float[] dataXRange() {
        return new float[]{mData.getXMin(), mData.getXMax()};
    }

    /** Bars start at zero. */
    protected boolean startAtZero() {
        return false;
    }

    protected void calcRanges() {
        float[] xr = dataXRange();
        mXMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : xr[0];
        mXMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : xr[1];
        if (mXMax <= mXMin) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
        // One range, from the left axis unless only the right one is enabled, serves both axes and
        // all data sets; MPAndroidChart gives each axis its own range from the sets that depend on
        // it.
        YAxis y = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        float dataMin = mData.getYMin(), dataMax = mData.getYMax();
        if (startAtZero()) {
            dataMin = Math.min(0f, dataMin);
        }
        float space = (dataMax - dataMin) * 0.1f;
        mYMin = y.isAxisMinCustom() ? y.getAxisMinimum() : (startAtZero() && dataMin == 0f ? 0f : dataMin - space);
        mYMax = y.isAxisMaxCustom() ? y.getAxisMaximum() : dataMax + space;
        float range = Math.max(mYMax - mYMin, visibleYRangeMinimum);
        range = Math.min(range, visibleYRangeMaximum);
        if (range <= 0f) {
            range = 1f;
        }
        mYMax = mYMin + range;
    }

    protected float px(float x) {
        return mViewPortHandler.contentLeft() + (x - mXMin) / (mXMax - mXMin) * mViewPortHandler.contentWidth();
    }

    protected float py(float y) {
        return mViewPortHandler.contentBottom() - (y - mYMin) / (mYMax - mYMin) * mViewPortHandler.contentHeight();
    }

    private float labelHeight(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled() ? dp(axis.getTextSize()) * 1.5f : 0f;
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : yLabelValues()) {
            width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width + dp(5f);
    }

    @Override
    protected float[] getAxisOffsets() {
        calcRanges();
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        boolean top = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED;
        boolean bottom = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED;
        return new float[]{labelWidth(mAxisLeft), top ? labelHeight(mXAxis) : 0f, labelWidth(mAxisRight),
                bottom ? labelHeight(mXAxis) : 0f};
    }

    protected float[] yLabelValues() {
        YAxis y = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        int count = y.getLabelCount();
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            // Labels split the range into equal steps, e.g. 0..100 with 6 labels gives 0, 20, 40,
            // 60, 80, 100, without MPAndroidChart's rounding of the step to a readable interval
            // when labels are not forced.
            values[i] = mYMin + (mYMax - mYMin) * i / (count - 1);
        }
        return values;
    }

    protected List<Float> xLabelValues() {
        List<Float> values = new ArrayList<>();
        int count = mXAxis.getLabelCount();
        if (mXAxis.isForceLabelsEnabled() || !mXAxis.isGranularityEnabled()) {
            for (int i = 0; i < count; i++) {
                values.add(mXMin + (mXMax - mXMin) * i / (count - 1));
            }
            return values;
        }
        float step = Math.max(mXAxis.getGranularity(), (float) Math.ceil((mXMax - mXMin) / count));
        for (float x = (float) Math.ceil(mXMin / step) * step; x <= mXMax + 1e-3f; x += step) {
            values.add(x);
        }
        return values;
    }

    private void setGridPaint(AxisBase axis) {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(1f));
        mRenderPaint.setColor(axis.getGridColor());
        float[] dash = axis.getGridDash();
        mRenderPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
    }

    private void drawAxes(Canvas canvas) {
        float left = mViewPortHandler.contentLeft(), right = mViewPortHandler.contentRight();
        float top = mViewPortHandler.contentTop(), bottom = mViewPortHandler.contentBottom();
        if (drawGridBackground) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setPathEffect(null);
            mRenderPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, mRenderPaint);
        }
        float[] yValues = yLabelValues();
        List<Float> xValues = xLabelValues();
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            setGridPaint(mXAxis);
            for (float x : xValues) {
                canvas.drawLine(px(x), top, px(x), bottom, mRenderPaint);
            }
        }
        for (YAxis y : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (y.isEnabled() && y.isDrawGridLinesEnabled()) {
                setGridPaint(y);
                for (float v : yValues) {
                    canvas.drawLine(left, py(v), right, py(v), mRenderPaint);
                }
            }
        }
        mRenderPaint.setPathEffect(null);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(1f));
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        boolean xTop = pos != XAxis.XAxisPosition.BOTTOM && pos != XAxis.XAxisPosition.BOTTOM_INSIDE;
        boolean xBottom = pos != XAxis.XAxisPosition.TOP && pos != XAxis.XAxisPosition.TOP_INSIDE;
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mRenderPaint.setColor(mXAxis.getAxisLineColor());
            if (xBottom) {
                canvas.drawLine(left, bottom, right, bottom, mRenderPaint);
            }
            if (xTop) {
                canvas.drawLine(left, top, right, top, mRenderPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mRenderPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(left, top, left, bottom, mRenderPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mRenderPaint.setColor(mAxisRight.getAxisLineColor());
            canvas.drawLine(right, top, right, bottom, mRenderPaint);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float size = dp(mXAxis.getTextSize());
            mTextPaint.setTextSize(size);
            mTextPaint.setColor(mXAxis.getTextColor());
            for (int i = 0; i < xValues.size(); i++) {
                float x = xValues.get(i);
                String label = mXAxis.getFormattedLabel(x);
                Paint.Align align = Paint.Align.CENTER;
                if (mXAxis.isAvoidFirstLastClippingEnabled() && i == 0) {
                    align = Paint.Align.LEFT;
                } else if (mXAxis.isAvoidFirstLastClippingEnabled() && i == xValues.size() - 1) {
                    align = Paint.Align.RIGHT;
                }
                mTextPaint.setTextAlign(align);
                if (xBottom) {
                    canvas.drawText(label, px(x), bottom + size * 1.2f, mTextPaint);
                }
                if (xTop) {
                    canvas.drawText(label, px(x), top - size * 0.3f, mTextPaint);
                }
            }
        }
        for (YAxis y : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (y.isEnabled() && y.isDrawLabelsEnabled()) {
                float size = dp(y.getTextSize());
                mTextPaint.setTextSize(size);
                mTextPaint.setColor(y.getTextColor());
                boolean isLeft = y == mAxisLeft;
                mTextPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
                for (float v : yValues) {
                    canvas.drawText(y.getFormattedLabel(v), isLeft ? left - dp(3f) : right + dp(3f), py(v) + size / 3f, mTextPaint);
                }
            }
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        drawAxes(canvas);
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop() - dp(40f),
                mViewPortHandler.contentRight() + dp(10f), mViewPortHandler.contentBottom());
        drawValues(canvas);
        canvas.restoreToCount(save);
    }

    /** Draws the entries of the data sets inside the content rectangle. */
    protected abstract void drawValues(Canvas canvas);

    @Override
    protected List<Object[]> getLegendItems() {
        List<Object[]> items = new ArrayList<>();
        if (mData != null) {
            for (Object o : mData.getDataSets()) {
                IDataSet<?> set = (IDataSet<?>) o;
                if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                    items.add(new Object[]{set.getColor(0), set.getLabel()});
                }
            }
        }
        return items;
    }
}
