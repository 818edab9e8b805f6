/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here (JitPack
 * only): just the chart classes and members the app calls. The chart views draw their data with a
 * Canvas themselves: lines, bars, pie slices, axes with labels, legend and description.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/** A pie has one data set. */
public class PieData extends ChartData<IPieDataSet> {
    private String[] xValues;

    public PieData(IPieDataSet dataSet) {
        super();
        setDataSet(dataSet);
    }

    /** The older form: the labels of the slices; the data set follows by setDataSet. */
    public PieData(String[] xValues) {
        super();
        this.xValues = xValues;
    }

    public void setDataSet(IPieDataSet dataSet) {
        mDataSets.clear();
        if (dataSet != null) {
            mDataSets.add(dataSet);
        }
        notifyDataChanged();
    }

    public IPieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }

    public String[] getXValues() {
        return xValues;
    }
}
