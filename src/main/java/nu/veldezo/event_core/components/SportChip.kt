/*
 * Builds a chip view that shows a sport's icon and name, both tinted in the sport's color, and can
 * hide the name together with a Space view. The constructor inflates the layout, finds three child
 * views and wraps them in a MultiLayoutBinding. The setters cast the binding's secondView,
 * thirdView and layoutView back to the icon, the name and the space. setSport and the sport
 * property both store the sport and apply its colors, while setCollapsed and the collapsed
 * property both record the state and toggle visibility.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.content.res.ColorStateList
import android.support.v4.media.session.b_2
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import d2.c_2
import app.databinding.MultiLayoutBinding
import e5.e_2
import nu.veldezo.event_core.data.model.Sport

/**
 * Component that represents a sport chip with the icon and name
 */
class SportChip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {

    private val binding: MultiLayoutBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.sport_chip, this)
        // If a lookup returns null, the constructor throws NullPointerException carrying that id's
        // resource name, so a layout missing any of the three views fails here rather than in a
        // later setter.
        val icon = e_2.i(R.id.sportChipIcon, this) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sportChipIcon))
        val nameView = e_2.i(R.id.sportChipName, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sportChipName))
        val spaceIconStart = e_2.i(R.id.sportChipSpaceIconStart, this) as Space?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sportChipSpaceIconStart))
        binding = MultiLayoutBinding(this, icon, nameView, spaceIconStart, 16)

        // Make sure this view has an id
        if (id == View.NO_ID) id = View.generateViewId()

        // Default size
        minHeight = b_2.x(26)
        // Width and height get the same b_2.x(26) minimum, so with the name hidden the chip is at
        // least as wide as it is tall.
        minWidth = b_2.x(26)

        setBackgroundResource(R.drawable.bg_event_type)
    }

    fun setSport(sport: Sport) {
        currentSport = sport
        val color = sport.getColor(context)

        // The background tint passes the color and 30 to c_2.e (255 × 0.12 = 30.6, which toInt
        // truncates to 30), while the icon tint and the text use the color unchanged.
        backgroundTintList = ColorStateList.valueOf(
            c_2.e(
                color,
                (255 * 0.12f).toInt()
            )
        )

        (binding.secondView as ImageView).setImageResource(sport.iconRes)
        binding.secondView.imageTintList = ColorStateList.valueOf(color)

        (binding.thirdView as TextView).setText(sport.nameRes)
        binding.thirdView.setTextColor(color)
    }

    /**
     * Hides the name of the sport chip when collapsed
     */
    fun setCollapsed(collapsed: Boolean) {
        // The collapsed setter writes its field before it calls back here, so a call that comes
        // from it finds the values equal and the guard ends the recursion. A direct call with a
        // new value goes through the setter once, so the visibility below is applied twice.
        if (this.collapsed != collapsed) this.collapsed = collapsed
        (binding.thirdView as TextView).isVisible = !collapsed
        (binding.layoutView as Space).isVisible = !collapsed
    }

    /**
     * This stays null until the first setSport call or sport assignment, and reading sport before
     * then throws IllegalStateException.
     */
    private var currentSport: Sport? = null

    /** The sport shown (setting it applies it as [setSport] does). */
    var sport: Sport
        get() = currentSport ?: throw IllegalStateException("No sport set")
        @JvmName("assignSport")
        set(value) {
            currentSport = value
            setSport(value)
        }

    /** Whether the name is hidden (setting it applies it as [setCollapsed] does). */
    var collapsed: Boolean = false
        @JvmName("assignCollapsed")
        set(value) {
            field = value
            setCollapsed(value)
        }
}
