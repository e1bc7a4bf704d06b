/*
 * Draws line-chart value labels as temperatures with a ℃ suffix. When several labels share one x,
 * the first and any higher one are drawn in place, and any lower one is pushed 50 pixels further
 * down so they do not overlap.
 */
package com.belsaren.tab.carlibrary.customizes

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class TemperatureLineRenderer(
    chart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : LineChartRenderer(chart, animator, viewPortHandler) {
    // Smallest y drawn so far for each x; labels below it are shifted down
    private val valueByX = mutableMapOf<Float, Float>()

    override fun drawValue(
        c: Canvas,
        valueText: String,
        x: Float,
        y: Float,
        color: Int
    ) {
        // Strips trailing zero decimals before the suffix is added, so "23.00" and "23.0" both
        // become "23".
        val textTemp = valueText.replace(".00", "").replace(".0", "")
        mValuePaint.color = color
        if (!valueByX.containsKey(x)) {
            valueByX[x] = y
        }
        // Example at x=100: a label at y=40 is stored and drawn in place. A later one at y=80 is
        // drawn at y=130, and one at y=30 replaces the stored 40.
        if (valueByX[x]!! >= y) {
            valueByX[x] = y
            c.drawText(textTemp + "℃", x, y, mValuePaint)
        } else {
            c.drawText(textTemp + "℃", x, y + 50, mValuePaint)
        }
    }
}
