/*
 * Builds MPAndroidChart pie data from answer counts. One overload makes three slices (correct,
 * wrong, not answered) from a TopicProgress. The other makes two slices from one percentage.
 */
package de.selvivo.android.module.mission.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import de.selvivo.android.R;
import de.selvivo.android.dao.model.TopicProgress;

import java.util.ArrayList;
import java.util.List;

public final class PieChartDataGenerator {

	public static PieData generatePieGraph(Context context, TopicProgress qbank) {
		int wrong = 0, correct = 0, notAnswered = 0, all = 0;
		// With no progress object, or with all three counts at zero, all becomes 100, so the chart
		// shows one full grey slice.
		if(qbank != null) {
			all = qbank.getAll();
			correct = qbank.getCorrect();
			wrong = qbank.getWrong();

			if(qbank.getAll() == 0 && qbank.getCorrect() == 0 && qbank.getWrong() == 0) {
				all = 100;
			}
		} else {
			all = 100;
		}
		notAnswered = all - correct - wrong;

		// This equals all, because notAnswered is all minus correct minus wrong; for example, all
		// 10, correct 3 and wrong 1 give notAnswered 6 and slices of 30, 10 and 60.
		int sum = correct + wrong + notAnswered;

		// integer percentages
		float correctPercent = correct * 100 / sum;
		float wrongPercent = wrong * 100 / sum;
		float notAnsweredPercent =	notAnswered * 100 / sum;
		List<Entry> valsPie = new ArrayList<>();
		// The second argument is the slice index, which lines up with the green, red, grey order
		// of the colours below.
		valsPie.add(new Entry(correctPercent, 0));
		valsPie.add(new Entry(wrongPercent, 1));
		valsPie.add(new Entry(notAnsweredPercent, 2));

		PieDataSet kbPie = new PieDataSet(valsPie, "");
		kbPie.setColors(new int[] {
				ContextCompat.getColor(context, R.color.green),
				ContextCompat.getColor(context, R.color.red),
				ContextCompat.getColor(context, R.color.grey)});
		kbPie.setDrawValues(false);

		// The empty labels keep the slices unlabelled; values are hidden by setDrawValues(false)
		// as well.
		PieData data = new PieData(new String[] { "", "", ""});
		data.setDataSet(kbPie);

		return data;
	}

	/**
	 * Gives a green slice of the given percentage and a grey remainder; for example, 70 yields 70
	 * and 30.
	 */
	public static PieData generatePieGraph(int textQuestionPercentage, Context context ) {
		List<Entry> valsPie = new ArrayList<>();
		valsPie.add(new Entry(textQuestionPercentage, 0));
		valsPie.add(new Entry( 100 - textQuestionPercentage,1));

		PieDataSet kbPie = new PieDataSet(valsPie, "");
		kbPie.setColors(new int[]{
				ContextCompat.getColor(context, R.color.green),
				ContextCompat.getColor(context, R.color.grey)});
		kbPie.setDrawValues(false);

		PieData data = new PieData(new String[]{"", ""});
		data.setDataSet(kbPie);

		return data;
	}
}
