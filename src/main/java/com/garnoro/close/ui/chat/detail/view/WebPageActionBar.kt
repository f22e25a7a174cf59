package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The action bar under a web-page message in the chat (a row of the page's actions). */
class WebPageActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
    }
}
