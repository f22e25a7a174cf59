package nu.veldezo.event_core.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.display.IconStyle
import com.google.android.material.button.MaterialButton
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.Participant

/**
 * The follow button shown beside a participant or profile. For a participant it reads
 * "Follow" or "Unfollow" by whether the participant is followed, and is hidden when the
 * participant can't be followed; with an [IconStyle] it shows that icon in its tint and no text.
 * While loading it shows a spinner and takes no clicks.
 */
class EventProfileStateButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonOutlinedStyle,
) : MaterialButton(context, attrs, defStyleAttr) {

    private var stateIcon: android.graphics.drawable.Drawable? = null
    private var loading = false

    /** Shows the follow state of [participant]; a null participant shows "Follow". */
    fun setProfileState(participant: Participant?) {
        val following = participant?.is_following == true
        visibility = if (participant?.can_be_followed == false && !following) GONE else VISIBLE
        text = context.getString(if (following) R.string.general_unfollow else R.string.general_follow)
        isSelected = following
        stateIcon = null
        if (!loading) icon = null
    }

    /** Shows the icon of [style] in its tint, without text. */
    fun setProfileState(style: IconStyle) {
        visibility = VISIBLE
        text = null
        stateIcon = ContextCompat.getDrawable(context, style.iconRes)
        iconTint = style.tint
        if (!loading) icon = stateIcon
    }

    /** The colour of the button's text, icon and outline. */
    fun setColor(color: Int) {
        val tint = ColorStateList.valueOf(color)
        setTextColor(tint)
        iconTint = tint
        strokeColor = tint
    }

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
        isEnabled = !isLoading
        icon = if (isLoading) {
            CircularProgressDrawable(context).apply {
                setStyle(CircularProgressDrawable.DEFAULT)
                setColorSchemeColors(currentTextColor)
                start()
            }
        } else {
            stateIcon
        }
    }

    fun isLoading(): Boolean = loading
}
