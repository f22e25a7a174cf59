package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import app.model.SelectorOption

/**
 * Action area of a survey message in the chat detail; a tap runs [onVisibilityChanged] when one is
 * set (app.timeline.ActionClickListener kind 17).
 */
class SurveyActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var onVisibilityChanged: (() -> Unit)? = null

    // A survey's detail-selector question in the chat detail: the selector (its options, the
    // last entry meaning none picked) and the submit button; a pick enables the button, a submit
    // hands the picked option to the option listener, then asks the submit listener to send
    class Binding(val selector: Spinner, val button: Button)

    val binding: Binding
    val selectorOptions = ArrayList<SelectorOption>()
    private var onOptionSelect: ((Any?) -> Any?)? = null
    private var onSubmit: ((Any?) -> Unit)? = null

    init {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        val selector = Spinner(context)
        val button = Button(context)
        button.setText(android.R.string.ok)
        column.addView(selector)
        column.addView(button)
        addView(column)
        binding = Binding(selector, button)
    }

    /** The option picked, or null while the trailing empty entry (or nothing) is selected. */
    val selectedOption: SelectorOption?
        get() = selectorOptions.getOrNull(binding.selector.selectedItemPosition)

    fun updateState() {
        binding.button.isEnabled = selectedOption != null
    }

    fun setOnSurveyQuestionOptionSelectListener(listener: (Any?) -> Any?) {
        onOptionSelect = listener
    }

    fun setOnSubmitSurveyClickListener(listener: (Any?) -> Unit) {
        onSubmit = listener
    }

    fun submitSelection() {
        val option = selectedOption ?: return
        onOptionSelect?.invoke(option)
        onSubmit?.invoke(option)
    }
}
