/*
 * Stand-in for the donut progress view of the circle progress library (com.github.lzyzsd; the one
 * served version, 1.1.0, has setProgress(int) only, and the code calls setProgress(float)): a ring
 * whose finished part ([progress] of [max]) is drawn in the finished stroke colour over the
 * unfinished colour.
 */
package com.github.lzyzsd.circleprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

open class DonutProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var finishedColor = Color.DKGRAY
    private var unfinishedColor = Color.LTGRAY
    private var current = 0f
    private var maximum = 100
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val bounds = RectF()

    fun getProgress(): Float = current

    fun setProgress(progress: Float) {
        current = progress.coerceIn(0f, maximum.toFloat())
        invalidate()
    }

    fun setProgress(progress: Int) = setProgress(progress.toFloat())

    fun getMax(): Int = maximum

    fun setMax(max: Int) {
        if (max > 0) maximum = max
        invalidate()
    }

    fun setFinishedStrokeColor(color: Int) {
        finishedColor = color
        invalidate()
    }

    fun setUnfinishedStrokeColor(color: Int) {
        unfinishedColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = minOf(width, height) / 10f
        paint.strokeWidth = stroke
        bounds.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        paint.color = unfinishedColor
        canvas.drawArc(bounds, 0f, 360f, false, paint)
        paint.color = finishedColor
        canvas.drawArc(bounds, -90f, 360f * current / maximum, false, paint)
    }

    // The finished colour and the progress in property form, as the home, participant and timeline
    // rows assign them (Kotlin names only; the get/set functions above stay for the other callers).
    var finishedStrokeColor: Int
        @JvmName("finishedStrokeColorValue") get() = finishedColor
        @JvmName("finishedStrokeColorAssign") set(value) = setFinishedStrokeColor(value)

    var progress: Int
        @JvmName("progressValue") get() = current.toInt()
        @JvmName("progressAssign") set(value) = setProgress(value)
}
