/*
 * Fills an MPAndroidChart PieChart with one slice per value. The first time a chart is filled,
 * this builds the data set and styles the chart as a non-touchable ring with no labels, legend or
 * description. Later calls replace the entries of the existing first data set in place and redraw,
 * which keeps the earlier styling and colours.
 */
package de.selvivo.android.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import de.selvivo.android.R;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public final class ChartManager {
    private Context context;

    private static final int HORIZONTAL_ANIMATION_DURATION_MILLIS = 1000;

    public ChartManager(Context context) {
        this.context = context;
    }

    private int[] getColors(Context context) {
        return new int[]{ContextCompat.getColor(context, R.color.le_frog_600),
                ContextCompat.getColor(context, R.color.cosmopolitan_600),
                ContextCompat.getColor(context, R.color.raccoon_300)};
    }

    public void populatePieChart(PieChart pieChart, float[] values, @Nullable int[] colors, boolean animate) {
        // Null colours fall back to the three theme colours, which the library cycles through, so
        // a fourth value reuses the first colour.
        if (colors == null) {
            colors = getColors(context);
        }

        List<PieEntry> pieData = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            // The boxed index is stored as the entry's data object; colours are still assigned by
            // the entry's position.
            pieData.add(new PieEntry(values[i], i)); // values, colorIndex
        }

        // existing data
        if (pieChart.getData() != null && pieChart.getData().getDataSetCount() > 0) {
            // Only the first data set is updated, and the colors argument is not used on this
            // path.
            PieDataSet set = (PieDataSet) pieChart.getData().getDataSetByIndex(0);
            set.setValues(pieData);

            // The data and the chart each recompute from the new entries before invalidate
            // schedules a redraw.
            pieChart.getData().notifyDataChanged();
            pieChart.notifyDataSetChanged();
            pieChart.invalidate();
        } else {
            // new data
            PieDataSet pieDataSet = new PieDataSet(pieData, "");
            PieData data = new PieData(pieDataSet);

            pieDataSet.setSliceSpace(0.05f);
            pieDataSet.setColors(colors);
            pieDataSet.setDrawValues(false);

            pieChart.setDrawHoleEnabled(true);
            // Setting both radii to 90 percent leaves only a thin outer ring visible.
            pieChart.setHoleRadius(90f);
            pieChart.setTransparentCircleRadius(90f);

            Description description = new Description();
            description.setText("");
            pieChart.setDescription(description);

            pieChart.setTouchEnabled(false);
            pieChart.setDrawEntryLabels(false);

            pieChart.highlightValues(null);
            pieChart.getLegend().setEnabled(false);

            pieChart.setData(data);

            // The animation runs only on the first fill; updates redraw without animating.
            if (animate) {
                pieChart.animateXY(HORIZONTAL_ANIMATION_DURATION_MILLIS,
                        HORIZONTAL_ANIMATION_DURATION_MILLIS, Easing.EaseOutCubic);
            }
        }
    }
}
