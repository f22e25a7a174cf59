package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * The app's filled text button (save, next, share, show on map, ...): a Material button in the
 * theme's button style, with an optional icon.
 */
open class EventButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr) {
    /** While a task it started runs, the button takes no clicks (OnboardingAnonymousNameFragment's save). */
    var isInProgress: Boolean = false
        set(value) {
            field = value
            isEnabled = !value
        }
}
