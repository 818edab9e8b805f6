/*
 * Draws a card trend as a line chart with one point per trend entry, a y axis fixed to 0 to 100
 * and percent labels. The host calls showTrend once the view exists. The binding lives only
 * between onCreateView and onDestroyView, and every chart access is null-safe, so calls outside
 * that window do nothing. X-axis labels look up each point's day count from the same points list
 * by index.
 */
package de.selvivo.android.module.spaced_repetition

import bindings.QuestionsChartBinding

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import de.selvivo.android.R

import statistics.CardTrend
import statistics.CardTrendPoint

class CardQuestionsAnsweredOnTimeFragment : Fragment() {

  /**
   * Cleared in onDestroyView so the fragment does not keep the destroyed view hierarchy alive.
   */
  private var binding: QuestionsChartBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = QuestionsChartBinding.inflate(inflater, container)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  fun showTrend(trend: CardTrend) {
    binding?.content?.chart?.apply {
      setDoubleTapToZoomEnabled(false)
      setDragEnabled(false)
      setHighlightPerTapEnabled(false)
      setHighlightPerDragEnabled(false)
      legend.isEnabled = false
      axisRight.isEnabled = false
      description.isEnabled = false
      xAxis.apply {
        position = XAxis.XAxisPosition.BOTTOM
        enableGridDashedLine(5F, 5F, 0F)
        gridColor = ContextCompat.getColor(requireContext(), R.color.divider)
        // Forces three evenly spaced labels across the x range. With 7 points (x from 0 to 6),
        // labels fall at 0, 3 and 6.
        setLabelCount(3, true)
        setAvoidFirstLastClipping(true)
        textColor = ContextCompat.getColor(requireContext(), R.color.text_secondary)
      }
      axisLeft.apply {
        setDrawAxisLine(false)
        gridColor = ContextCompat.getColor(requireContext(), R.color.divider)
        // The y range is fixed regardless of the data, so values read directly as percentages.
        axisMinimum = 0F
        axisMaximum = 100F
        setLabelCount(5, true)
        textColor = ContextCompat.getColor(requireContext(), R.color.text_secondary)
      }
      setVisibleYRangeMinimum(0F, YAxis.AxisDependency.LEFT)
      setVisibleYRangeMaximum(100F, YAxis.AxisDependency.LEFT)
    }

    val values = arrayListOf<Entry>()
    val points: List<CardTrendPoint>? = trend.points?.toList()
    // An empty list clears the chart and shows the no-data text. A null list skips this branch and
    // sets an empty data set.
    if (points != null && points.isEmpty()) {
      binding?.content?.chart?.apply {
        setNoDataText(getString(R.string.chart_no_data_text))
        clear()
      }
      return
    }
    // Each point becomes an entry with x equal to its list index, so the third point with value 80
    // becomes (2, 80).
    points?.forEachIndexed { i, point ->
      values.add(Entry(i.toFloat(), point.value.toFloat()))
    }
    val lineDataSet = LineDataSet(values, null).apply {
      setDrawValues(false)
      color = ContextCompat.getColor(requireContext(), R.color.accent)
      setCircleColor(ContextCompat.getColor(requireContext(), R.color.accent))
      lineWidth = 2F
      circleRadius = 5F
      circleHoleRadius = 3F
      circleHoleColor = Color.WHITE
    }
    val dataSets = arrayListOf<ILineDataSet>().apply {
      add(lineDataSet)
    }
    val data = LineData(dataSets)
    binding?.content?.chart?.data = data
    binding?.content?.chart?.axisLeft?.valueFormatter = PercentAxisFormatter()
    // Each label truncates the x value to an index into points. If that lookup throws, the
    // exception is caught and the label is built with 7 days instead.
    binding?.content?.chart?.xAxis?.valueFormatter = object : ValueFormatter() {
      override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return try {
          val day = points?.get(value.toInt())?.days
          getString(R.string.chart_last_days_questions, day)
        } catch (exception: Exception) {
          exception.printStackTrace()
          getString(R.string.chart_last_days_questions, 7)
        }
      }
    }
    binding?.content?.chart?.invalidate()
  }

  class PercentAxisFormatter : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
      // Blanks the 0 label so the bottom of the axis stays empty. With five forced labels on 0 to
      // 100, the axis shows blank, 25%, 50%, 75% and 100%.
      return if (value == 0f) {
        ""
      } else {
        value.toInt().toString() + "%"
      }
    }
  }
}
