package com.garnoro.close.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/** The horizontally scrolling strip of image thumbnails under the chat's image viewer. */
class ImageSelectorScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs)
