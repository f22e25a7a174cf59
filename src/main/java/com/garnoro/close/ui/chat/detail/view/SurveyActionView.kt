package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Action area of a survey message in the chat detail; a tap runs [onVisibilityChanged] when one is
 * set (app.timeline.ActionClickListener kind 17).
 */
class SurveyActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var onVisibilityChanged: (() -> Unit)? = null
}
