/*
 * Shows the total of correct answers as a number, plus a bar chart with one bar per summary entry
 * whose height is that entry's correct count. Both the x labels and the values above the bars use
 * DeckValueFormatter. Bar colours come from six colour resources in order, and only the last bar
 * carries a drop-down arrow icon. As in the other chart fragments, showCorrectAnswers only has an
 * effect while the view binding exists.
 */
package de.selvivo.android.module.spaced_repetition

import bindings.DeckChartBinding

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.components.XAxis

import de.selvivo.android.R

import statistics.CorrectAnswersSummary

class CardTotalDeckFragment : Fragment() {

  private var binding: DeckChartBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DeckChartBinding.inflate(inflater, container)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  fun showCorrectAnswers(correctAnswers: CorrectAnswersSummary) {
    // The total is written before the empty check, so it still shows when there are no entries.
    binding?.content?.total?.text = correctAnswers.total.count.toString()
    binding?.content?.chart?.apply {
      setDoubleTapToZoomEnabled(false)
      setHighlightPerTapEnabled(false)
      setHighlightPerDragEnabled(false)
      legend.isEnabled = false
      description.isEnabled = false
      xAxis.apply {
        setDrawGridLines(false)
        setDrawAxisLine(true)
        position = XAxis.XAxisPosition.BOTTOM
        setAvoidFirstLastClipping(false)
        valueFormatter = DeckValueFormatter()
        xAxis.textSize = 20F
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.text_secondary)
        // Asks for six x labels without forcing them, so the chart may place a different number.
        setLabelCount(6)
        axisLineColor = ContextCompat.getColor(requireContext(), R.color.divider)
      }
      axisRight.apply {
        isEnabled = false
        setDrawAxisLine(false)
        setDrawGridLines(false)
      }
      axisLeft.apply {
        isEnabled = false
        setDrawAxisLine(false)
        setDrawGridLines(false)
        // Bars start at zero so their heights compare directly, even though the left axis itself
        // is hidden.
        axisMinimum = 0F
      }
    }

    val values = arrayListOf<BarEntry>()
    val entries = correctAnswers.entries
    if (entries.isEmpty()) {
      binding?.content?.chart?.apply {
        setNoDataText(getString(R.string.chart_no_data_text))
        clear()
      }
      return
    }
    // Entries sit one x unit apart by index, and the 0.5 bar width set below leaves a half-unit
    // gap between bars.
    entries.forEachIndexed { i, entry ->
      // only the last bar gets an icon
      val icon = if (i == entries.size - 1) {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_arrow_drop_down_24)
      } else {
        null
      }
      values.add(BarEntry(i.toFloat(), entry.correct.toFloat(), icon))
    }
    val barDataSet = BarDataSet(values, null).apply {
      valueFormatter = DeckValueFormatter()
      // Colours are assigned to bars in order and repeat after six, so a seventh bar reuses the
      // first colour.
      colors = listOf(
        ContextCompat.getColor(requireContext(), R.color.chart_bar_7),
        ContextCompat.getColor(requireContext(), R.color.chart_bar_6),
        ContextCompat.getColor(requireContext(), R.color.chart_bar_5),
        ContextCompat.getColor(requireContext(), R.color.chart_bar_4),
        ContextCompat.getColor(requireContext(), R.color.chart_bar_3),
        ContextCompat.getColor(requireContext(), R.color.chart_bar_2)
      )
      valueTextSize = 20F
      valueTextColor = Color.BLACK
      valueTypeface = Typeface.DEFAULT_BOLD
      setDrawValues(true)
      // A negative y shifts the icon upward from its default spot. The 32 top extra offset set
      // below keeps room for it above the tallest bar.
      iconsOffset.y = -26F
    }

    val dataSets = ArrayList<IBarDataSet>()
    dataSets.add(barDataSet)
    val data = BarData(dataSets)
    data.barWidth = 0.5f
    binding?.content?.chart?.data = data
    binding?.content?.chart?.setExtraOffsets(0F, 32F, 0F, 12F)
    binding?.content?.chart?.invalidate()
  }
}
