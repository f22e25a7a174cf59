package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * A filled two-state button (the participant screens' follow button): a checkable Material button
 * whose checked state shows as filled.
 */
open class FilledToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr) {

    init {
        isCheckable = true
    }
}
