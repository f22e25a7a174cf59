package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

/**
 * One choosable role (participant, organiser, volunteer, ...) in the role pickers: a checkable
 * Material card; the screens check one toggle and uncheck the others.
 */
open class RoleToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialCardViewStyle,
) : MaterialCardView(context, attrs, defStyleAttr) {

    init {
        isCheckable = true
    }
}
