package com.garnoro.close.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.google.android.material.button.MaterialButton

/**
 * A button that can show a progress indicator in place of its label: a MaterialButton with a
 * ProgressBar over it (hidden until loading). Taps are swallowed for a short while after a click
 * ([enableRunnable] turns the button back on).
 */
class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The button and the progress indicator inside. */
    class Binding(val root: LoadingButton, val button: View, val progressBar: View)

    val binding: Binding

    /** Turns the inner button back on after a click disabled it. */
    val enableRunnable = Runnable { binding.button.isEnabled = true }

    init {
        val button = MaterialButton(context, attrs)
        val progressBar = ProgressBar(context).apply {
            isIndeterminate = true
            visibility = View.GONE
        }
        addView(button, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(progressBar, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        binding = Binding(this, button, progressBar)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(enableRunnable)
        super.onDetachedFromWindow()
    }
}
