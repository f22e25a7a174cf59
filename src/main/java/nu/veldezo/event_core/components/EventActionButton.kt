package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * The app's small action button in screen headers (back, close, add, settings, scan): a Material
 * button that shows its icon, usually without text.
 */
open class EventActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr)
