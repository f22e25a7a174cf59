package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** The action bar under a web-page message in the chat (a row of the page's actions). */
class WebPageActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
    }

    // The bar's one action (its name: the page's link or a generic label), which opens the page
    class Binding(val actionName: TextView)

    val binding: Binding = Binding(TextView(context).also { addView(it) })

    fun setOnButtonClickListener(listener: OnClickListener) {
        binding.actionName.setOnClickListener(listener)
    }
}
