/*
 * Draws a filled band in the top part of the chart's content area, then lets the normal
 * MPAndroidChart line chart draw on top of it.
 */
package de.selvivo.android.app.presentation.spaced_repetition

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import de.selvivo.android.R

open class ColoredLineChart(
    context: Context?,
    attrs: AttributeSet?
) : LineChart(context, attrs) {

    private lateinit var mYAxisZonePaint: Paint

    /**
     * Builds the fill paint for the band once. mYAxisZonePaint has no initializer, so a value set
     * here while the base constructor runs is not overwritten later.
     */
    final override fun init() {
        super.init()
        mYAxisZonePaint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.y_axis_zone_color)
        }
    }

    final override fun onDraw(canvas: Canvas) {
        // Clipping to the content rectangle keeps the band inside the plotting area even though it
        // starts at y = 0.
        val save = canvas.save()
        canvas.clipRect(mViewPortHandler.contentRect)

        // Bottom edge is half the content centre plus four axis margins, e.g. centerY 400 and a 10
        // px margin give 200 + 40 = 240.
        val yBottomPos = contentRect.centerY()
            .div(2)
            .plus(
                4.times(resources.getDimensionPixelSize(R.dimen.spaced_repetition_axis_margin))
                    .toFloat()
            )

        canvas.drawRect(
            mViewPortHandler.contentLeft(),
            0f,
            mViewPortHandler.contentRight(),
            yBottomPos,
            mYAxisZonePaint
        )
        // Restores the canvas before super.onDraw, so the chart itself is drawn unclipped and over
        // the band.
        canvas.restoreToCount(save)
        super.onDraw(canvas)
    }

}
