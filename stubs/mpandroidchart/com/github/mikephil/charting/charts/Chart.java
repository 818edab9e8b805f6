/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here (JitPack
 * only): just the chart classes and members the app calls. The chart views draw their data with a
 * Canvas themselves: lines, bars, pie slices, axes with labels, legend and description.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the chart views: data, description, legend, the "no data" text, animation phases and
 * the content rectangle. Subclasses draw the data in drawData and say how much room their axes need.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected ViewPortHandler mViewPortHandler;
    protected Description mDescription;
    protected Legend mLegend;
    protected Paint mTextPaint;
    protected Paint mRenderPaint;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected Highlight[] mHighlights;
    private String noDataText = "No chart data available.";
    /**
     * The touch and tap-highlight flags are only stored; nothing in this stub handles touches,
     * unlike MPAndroidChart.
     */
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private float extraLeft, extraTop, extraRight, extraBottom;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Sets up paints and components; called from the constructors. */
    protected void init() {
        mViewPortHandler = new ViewPortHandler();
        mDescription = new Description();
        mLegend = new Legend();
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setWillNotDraw(false);
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setData(T data) {
        mData = data;
        mHighlights = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Recomputes what depends on the data; call after the data changed. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public void clear() {
        mData = null;
        mHighlights = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    /** The older form: the description text only. */
    public void setDescription(String text) {
        mDescription.setText(text);
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    /** Marks values as highlighted; null clears all. */
    public void highlightValues(Highlight[] highlights) {
        mHighlights = highlights;
        invalidate();
    }

    /** Extra room around the content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    public RectF getContentRect() {
        return mViewPortHandler.getContentRect();
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, 0, Easing.Linear);
    }

    public void animateY(int durationMillis) {
        animate(0, durationMillis, Easing.Linear);
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easing) {
        animate(durationMillisX, durationMillisY, easing);
    }

    private void animate(int durationX, int durationY, Easing.EasingFunction easing) {
        List<ValueAnimator> animators = new ArrayList<>();
        if (durationX > 0) {
            ValueAnimator ax = ValueAnimator.ofFloat(0f, 1f).setDuration(durationX);
            ax.addUpdateListener(a -> mPhaseX = (float) a.getAnimatedValue());
            animators.add(ax);
        }
        if (durationY > 0) {
            ValueAnimator ay = ValueAnimator.ofFloat(0f, 1f).setDuration(durationY);
            ay.addUpdateListener(a -> mPhaseY = (float) a.getAnimatedValue());
            animators.add(ay);
        }
        for (ValueAnimator animator : animators) {
            animator.setInterpolator(easing);
            animator.addUpdateListener(a -> postInvalidate());
            animator.start();
        }
    }

    /** The room the subclass needs at each side for its axes, in px: left, top, right, bottom. */
    protected float[] getAxisOffsets() {
        return new float[4];
    }

    /** The colour and label of each legend item. */
    protected List<Object[]> getLegendItems() {
        return new ArrayList<>();
    }

    protected abstract void drawData(Canvas canvas);

    protected float legendHeight() {
        return mLegend.isEnabled() && !getLegendItems().isEmpty() ? dp(mLegend.getTextSize()) * 2f : 0f;
    }

    protected void calculateOffsets() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        float[] axis = getAxisOffsets();
        float pad = dp(5f);
        mViewPortHandler.restrainViewPort(axis[0] + dp(extraLeft) + pad, axis[1] + dp(extraTop) + pad,
                axis[2] + dp(extraRight) + pad, axis[3] + dp(extraBottom) + pad + legendHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        calculateOffsets();
        drawData(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    private void drawLegend(Canvas canvas) {
        List<Object[]> items = getLegendItems();
        if (!mLegend.isEnabled() || items.isEmpty()) {
            return;
        }
        float size = dp(mLegend.getTextSize());
        mTextPaint.setTextSize(size);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float x = mViewPortHandler.contentLeft();
        float y = getHeight() - size * 0.6f;
        for (Object[] item : items) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor((Integer) item[0]);
            canvas.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, mRenderPaint);
            x += size * 1.2f;
            String label = item[1] == null ? "" : item[1].toString();
            mTextPaint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x, y, mTextPaint);
            x += mTextPaint.measureText(label) + size;
        }
    }

    private void drawDescription(Canvas canvas) {
        if (mDescription == null || !mDescription.isEnabled() || mDescription.getText() == null
                || mDescription.getText().isEmpty()) {
            return;
        }
        mTextPaint.setTextSize(dp(mDescription.getTextSize()));
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), getWidth() - dp(5f), getHeight() - dp(5f) - legendHeight(), mTextPaint);
    }
}
