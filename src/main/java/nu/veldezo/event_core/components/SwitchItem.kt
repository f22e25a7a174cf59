/*
 * Builds a settings row with a title, a material switch and a divider, configured first from XML
 * attributes and then from code. The constructor inflates the layout, wraps divider, title and
 * switch in a MultiLayoutBinding, and reads three styled attributes: the title at index 2, the
 * switch color at 0 and the divider flag at 1. setSwitchColor builds checked and unchecked tint
 * lists for both thumb and track. setTitle sets the text and, for null, makes the title invisible.
 */
package nu.veldezo.event_core.components

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import d2.c_2
import app.databinding.MultiLayoutBinding
import e5.e_2
import styles.EventStyleables
import util.color

/**
 * Switch item with a title and an optional divider
 */
class SwitchItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0) {

    companion object {
        private const val emptyValue = 0
    }

    val binding: MultiLayoutBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.item_switch, this)
        val divider = e_2.i(R.id.divider, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.divider))
        val titleView = e_2.i(com.davemorrissey.labs.subscaleview.R.id.title, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(com.davemorrissey.labs.subscaleview.R.id.title))
        val toggle = e_2.i(R.id.toggle, this) as SwitchMaterial?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggle))
        binding = MultiLayoutBinding(this, divider, titleView, toggle, 13)

        // The TypedArray is recycled at the end of init, after its last read, so any new attribute
        // read must come before that recycle call.
        val array = context.obtainStyledAttributes(attrs, EventStyleables.SwitchItem)
        // Set animation to animate visibility of title
        layoutTransition = LayoutTransition()

        // Title
        if (array.hasValue(2)) {
            // A title given as a resource goes through the string-id overload and a literal string
            // goes straight through. Any other value type is ignored, and the title is left as
            // inflated.
            when (array.getType(2)) {
                TypedValue.TYPE_REFERENCE -> setTitle(array.getResourceId(2, emptyValue))
                TypedValue.TYPE_STRING -> setTitle(array.getString(2))
            }
        }

        // Color
        if (array.hasValue(0)) {
            // Tint lists are set only when the color attribute is present; without it neither
            // thumb nor track tint is touched.
            setSwitchColor(array.getColor(0, emptyValue))
        }

        // Divider
        divider.isVisible = array.getBoolean(1, true)
        array.recycle()
    }

    /**
     * Passing null clears the switch's listener. Otherwise the lambda is wrapped so that it
     * receives the button already cast to SwitchMaterial.
     */
    fun setOnCheckedChangeListener(onChanged: ((SwitchMaterial, Boolean) -> Unit)?) {
        (binding.layoutView as SwitchMaterial).setOnCheckedChangeListener(onChanged?.let {
            CompoundButton.OnCheckedChangeListener { button, isChecked -> onChanged.invoke(button as SwitchMaterial, isChecked) }
        })
    }

    private fun setThumbColors(onColor: Int) {
        // ColorStateList uses the first state set that matches. Checked therefore maps to onColor,
        // and every unchecked state (the negated attribute) maps to colorOnBackground resolved
        // against this view.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))

        (binding.layoutView as SwitchMaterial).thumbTintList = ColorStateList(
            states, intArrayOf(
                onColor,
                color(R.attr.colorOnBackground, binding.rootView as SwitchItem)
            )
        )
    }

    /**
     * For the checked track, onColor is passed to c_2.e with 130 (255 × 0.51 = 130.05, truncated).
     * The unchecked track uses the color_on_background_12 resource.
     */
    private fun setTrackColors(onColor: Int) {
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))

        (binding.layoutView as SwitchMaterial).trackTintList = ColorStateList(
            states, intArrayOf(
                c_2.e(onColor, (255 * 0.51f).toInt()),
                (binding.rootView as SwitchItem).context.getColor(R.color.color_on_background_12)
            )
        )
    }

    fun setSwitchColor(onColor: Int) {
        setThumbColors(onColor)
        setTrackColors(onColor)
    }

    /**
     * The id must name a string resource, because getString throws Resources.NotFoundException for
     * an unknown id.
     */
    fun setTitle(@StringRes stringId: Int) {
        setTitle(context.getString(stringId))
    }

    fun setTitle(title: String?) {
        (binding.secondView as TextView).text = title
        // isInvisible keeps the title's layout space, so clearing the title does not change the
        // row's height.
        binding.secondView.isInvisible = title == null
    }
}
