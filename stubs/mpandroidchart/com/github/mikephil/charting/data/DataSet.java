/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here (JitPack
 * only): just the chart classes and members the app calls. The chart views draw their data with a
 * Canvas themselves: lines, bars, pie slices, axes with labels, legend and description.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/** The entries of one series with how they are drawn: colours, value texts, icons. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private final String label;
    protected List<T> mValues;
    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private ValueFormatter valueFormatter;
    private float valueTextSize = 9f;
    private int valueTextColor = Color.BLACK;
    private Typeface valueTypeface;
    private final MPPointF iconsOffset = new MPPointF();
    private float formLineWidth = 1f;
    private float formSize = 8f;
    private float yMin, yMax, xMin, xMax;

    @SuppressWarnings("unchecked")
    public DataSet(List<? extends T> values, String label) {
        this.label = label;
        this.mValues = values == null ? new ArrayList<>() : (List<T>) values;
        colors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    @SuppressWarnings("unchecked")
    public void setValues(List<? extends T> values) {
        mValues = values == null ? new ArrayList<>() : (List<T>) values;
        calcMinMax();
    }

    public List<T> getValues() {
        return mValues;
    }

    @Override
    public void calcMinMax() {
        yMin = xMin = Float.MAX_VALUE;
        yMax = xMax = -Float.MAX_VALUE;
        for (T e : mValues) {
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
        }
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        for (int c : colors) {
            this.colors.add(c);
        }
    }

    public void setColors(List<Integer> colors) {
        // The list is copied, so later changes to the caller's list do not reach the set; the
        // library keeps the given list itself.
        this.colors = new ArrayList<>(colors);
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColor(int color) {
        setColors(color);
    }

    /** The first colour. */
    public int getColor() {
        return colors.get(0);
    }

    /** Colours repeat by index. */
    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        // A null formatter is stored and clears the current one; the library ignores null, and its
        // getValueFormatter returns a default formatter rather than null when none is set.
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public MPPointF getIconsOffset() {
        return iconsOffset;
    }

    public void setFormLineWidth(float width) {
        formLineWidth = width;
    }

    public float getFormLineWidth() {
        return formLineWidth;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }
}
