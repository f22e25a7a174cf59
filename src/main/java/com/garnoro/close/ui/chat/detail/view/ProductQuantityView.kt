package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner

/**
 * The quantity picker of a shop product in the chat: a spinner of the amounts that can be ordered.
 * [amountItems] is the list the spinner shows, in the same order, so a selected position indexes it.
 */
class ProductQuantityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The spinner that shows [amountItems]. */
    val spinner: Spinner = Spinner(context)

    /** The amounts that can be picked (1 to the product's maximum), in spinner order. */
    var amountItems: List<Int> = (1..MAX_AMOUNT).toList()
        set(value) {
            field = value
            spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, value)
        }

    init {
        orientation = HORIZONTAL
        addView(spinner, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        amountItems = amountItems
    }

    private companion object {
        const val MAX_AMOUNT = 10
    }
}
