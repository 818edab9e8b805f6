package de.selvivo.android.module.spaced_repetition

import com.github.mikephil.charting.formatter.ValueFormatter

/** The deck chart's counts and axis positions as whole numbers. */
class DeckValueFormatter : ValueFormatter() {
  override fun getFormattedValue(value: Float): String = value.toInt().toString()
}
