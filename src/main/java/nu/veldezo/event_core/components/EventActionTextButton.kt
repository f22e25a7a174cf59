package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * The app's text action button (the signed-out profile's sign-in link, the ranking filter's
 * reset): a Material button drawn as text, without a filled background.
 */
open class EventActionTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.borderlessButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr)
