package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

/**
 * A filled two-state toggle (the participant screens' follow button, a binding's root view): a
 * checkable Material card whose checked state shows as filled.
 */
open class FilledToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialCardViewStyle,
) : MaterialCardView(context, attrs, defStyleAttr) {

    init {
        isCheckable = true
    }
}
