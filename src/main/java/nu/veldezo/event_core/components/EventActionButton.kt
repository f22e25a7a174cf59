package nu.veldezo.event_core.components

import android.content.Context
import android.content.res.ColorStateList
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
) : MaterialButton(context, attrs, defStyleAttr) {

    /** The tint of the button's icon (the Material button's icon tint). */
    var imageTintList: ColorStateList?
        get() = iconTint
        set(value) {
            iconTint = value
        }
}
