/*
 * Adapts the settings list to rows. getItemViewType maps each ListItem subclass to a SettingsType
 * ordinal, onCreateViewHolder inflates that type's layout, checks its required child views and
 * wraps them in a holder, and onBindViewHolder binds each row with a divider flag taken from the
 * row after it. Taps and switch changes reach onButtonClick and onSwitchChange through
 * SettingsButtonClickHandler and SettingsSwitchChangeHandler, which look items up by adapter
 * position. DIFF_CALLBACK is handed to ListAdapterBase for comparing lists.
 */
package app.settings

import app.text.MultiActionFunction
import app.timeline.ItemDiffCallback
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ListAdapterBase
import app.ui.holder.EmptyViewHolder
import app.ui.holder.ImageSwitchViewHolder
import app.ui.holder.ItemViewHolder
import app.ui.holder.NotificationSwitchViewHolder
import app.ui.holder.SettingsViewHolder
import app.databinding.ListItemBinding
import app.databinding.MultiLayoutBinding
import app.databinding.TextPairBinding
import app.databinding.TypedViewBinding
import app.display.ButtonItem
import app.display.EmptyItem
import app.display.HeaderItem
import app.display.ImageItem
import app.display.ListItem
import app.display.SwitchNotification
import app.display.SwitchRemote
import app.display.ValueButton
import app.util.ColorUtils
import app.util.DateFormatter
import app.util.ThemeColors
import app.view.ViewLookup
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.data.model.SettingsType
import com.google.android.gms.internal.play_billing.v1_2

/**
 * The primary constructor takes switch changes as a MultiActionFunction, which may be null; the
 * secondary constructor passes null here and sets onSwitchChange afterwards.
 */
class SettingsAdapter(
    buttonClickCallback: (SettingsButtonAction) -> Unit,
    switchChangeCallback: MultiActionFunction?,
) : ListAdapterBase<ListItem, BaseViewHolder>(DIFF_CALLBACK) {
    /**
     * Called by SettingsButtonClickHandler for image, button and value-button rows; image rows
     * always pass IMAGE, and the others pass the action of the item at the tapped position.
     */
    val onButtonClick: (SettingsButtonAction) -> Unit = buttonClickCallback
    /**
     * A var so the secondary constructor can set it after the primary has stored null; the
     * handlers call it with ?. so while it is null, switch changes are dropped.
     */
    var onSwitchChange: ((SettingsSwitchAction, Boolean) -> Any?)? = switchChangeCallback

    /** The form the settings screen (SettingsFragment) builds it with: entry taps and switch changes as plain callbacks. */
    constructor(
        onSettingsEntryClick: (SettingsButtonAction) -> Unit,
        onSelectionChanged: (SettingsSwitchAction, Boolean) -> Unit,
    ) : this(onSettingsEntryClick, null) {
        // Runs after the primary constructor and replaces the null it stored; a Unit-returning
        // lambda fits the Any? return type.
        onSwitchChange = onSelectionChanged
    }

    /**
     * Checks run in a fixed order and the first match wins. An item of any other class falls
     * through to 0, which onCreateViewHolder handles in whichever branch matches the SettingsType
     * with ordinal 0, or in its final fallback.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        if (item is ImageItem) {
            return SettingsType.IMAGE.ordinal
        }
        if (item is HeaderItem) {
            return SettingsType.HEADER.ordinal
        }
        if (item is EmptyItem) {
            return SettingsType.SPACE.ordinal
        }
        if (item is ButtonItem) {
            return SettingsType.BUTTON.ordinal
        }
        if (item is SwitchRemote) {
            return SettingsType.SWITCH_REMOTE.ordinal
        }
        if (item is SwitchNotification) {
            return SettingsType.SWITCH_NOTIFICATION.ordinal
        }
        if (item is ValueButton) {
            return SettingsType.VALUE_BUTTON.ordinal
        }
        return 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Assumes every holder built by onCreateViewHolder is a SettingsViewHolder; any other
        // holder type throws ClassCastException here.
        val itemHolder = holder as SettingsViewHolder
        val current = getItem(position)
        // getOrNull returns null past the end, so the last row gets no divider. For example, in
        // [Header, Button, Button, Empty], row 1 gets true and row 2 gets false because an
        // EmptyItem follows it.
        val nextItem = currentList.getOrNull(position + 1)
        // the divider is shown only when another regular row follows
        itemHolder.bind(current, nextItem != null && nextItem !is HeaderItem && nextItem !is EmptyItem)
    }

    /**
     * Each branch inflates one layout and then looks up its required child views; the first view
     * not found is reported by its resource name in a NullPointerException. The remaining switch
     * types fall through to the last branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == SettingsType.IMAGE.ordinal) {
            // Kind 0 makes every tap on the image row send SettingsButtonAction.IMAGE, whatever
            // the position.
            val handler = SettingsButtonClickHandler(this, 0)
            val view = v1_2.j(parent, R.layout.item_settings_image, parent, false)
            // missingId is moved to the next id just before each lookup, so when a lookup returns
            // null it already names that view. For example, a missing initials view leaves
            // R.id.initials.
            var missingId = R.id.background
            val background = ViewLookup.findChildView(R.id.background, view) as ImageView?
            if (background != null) {
                missingId = com.davemorrissey.labs.subscaleview.R.id.image
                val image = ViewLookup.findChildView(com.davemorrissey.labs.subscaleview.R.id.image, view) as ImageView?
                if (image != null) {
                    missingId = R.id.imageContainer
                    // imageContainer and progress are only checked for presence; they are not
                    // passed to the binding.
                    if ((ViewLookup.findChildView(R.id.imageContainer, view) as CardView?) != null) {
                        missingId = R.id.initials
                        val initials = ViewLookup.findChildView(R.id.initials, view) as TextView?
                        if (initials != null) {
                            missingId = R.id.progress
                            if ((ViewLookup.findChildView(R.id.progress, view) as DonutProgress?) != null) {
                                val layout = view as ConstraintLayout
                                val binding = MultiLayoutBinding(layout, background, image, initials, 9)
                                return ItemViewHolder(binding, handler, 0.toByte())
                            }
                        }
                    }
                }
            }
            // Reached when any lookup in the chain returned null; getResourceName turns missingId
            // into a readable resource name for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == SettingsType.HEADER.ordinal) {
            val view = v1_2.j(parent, R.layout.item_settings_header, parent, false)
            // The root must be non-null and is then cast to TextView; that one view is passed
            // twice to TextPairBinding.
            if (view == null) {
                throw NullPointerException("rootView")
            }
            val textView = view as TextView
            val binding = TextPairBinding(textView, textView, 1)
            return ItemViewHolder(binding)
        }
        if (viewType == SettingsType.SPACE.ordinal) {
            val view = v1_2.j(parent, R.layout.item_settings_space, parent, false)
            if (view == null) {
                throw NullPointerException("rootView")
            }
            val binding = TypedViewBinding(2, view)
            return EmptyViewHolder(binding, 0)
        }
        // Default for both button branches. It stays title only when the title lookup is the one
        // that fails, since every other failure overwrites it.
        var missingId = com.davemorrissey.labs.subscaleview.R.id.title
        if (viewType == SettingsType.BUTTON.ordinal) {
            val handler = SettingsButtonClickHandler(this, 1)
            val view = v1_2.j(parent, R.layout.item_settings_button, parent, false)
            // Unlike the image branch, the button branches set missingId in the else of a failed
            // lookup rather than before each lookup.
            if ((ViewLookup.findChildView(R.id.arrow, view) as ImageView?) != null) {
                val layout = view as RelativeLayout
                val divider = ViewLookup.findChildView(R.id.divider, view)
                if (divider != null) {
                    val icon = ViewLookup.findChildView(com.davemorrissey.labs.subscaleview.R.id.icon, view) as ImageView?
                    if (icon != null) {
                        val title = ViewLookup.findChildView(com.davemorrissey.labs.subscaleview.R.id.title, view) as TextView?
                        if (title != null) {
                            val binding = MultiLayoutBinding(layout, divider, icon, title, 8)
                            return ItemViewHolder(binding, handler)
                        }
                    } else {
                        missingId = com.davemorrissey.labs.subscaleview.R.id.icon
                    }
                } else {
                    missingId = R.id.divider
                }
            } else {
                missingId = R.id.arrow
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == SettingsType.VALUE_BUTTON.ordinal) {
            // Kind 2 sends the action of the ValueButton at the tapped position; the cast throws
            // if that row is not a ValueButton.
            val handler = SettingsButtonClickHandler(this, 2)
            val view = v1_2.j(parent, R.layout.item_settings_value_button, parent, false)
            if ((ViewLookup.findChildView(R.id.arrow, view) as ImageView?) != null) {
                val layout = view as RelativeLayout
                val divider = ViewLookup.findChildView(R.id.divider, view)
                if (divider != null) {
                    val title = ViewLookup.findChildView(com.davemorrissey.labs.subscaleview.R.id.title, view) as TextView?
                    if (title != null) {
                        // Set only after the title lookup succeeds, so a missing title still
                        // reports title.
                        missingId = R.id.value
                        val value = ViewLookup.findChildView(R.id.value, view) as TextView?
                        if (value != null) {
                            val binding = MultiLayoutBinding(layout, divider, title, value, 10)
                            return ItemViewHolder(binding, handler, '\u0000')
                        }
                    }
                } else {
                    missingId = R.id.divider
                }
            } else {
                missingId = R.id.arrow
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Local switch rows get no change handler; their icon, thumb and track tints are set once
        // here, at creation.
        if (viewType == SettingsType.SWITCH_LOCAL.ordinal) {
            val switchColors = IntArray(2)
            val switchThumbColors = IntArray(2)
            val binding = ListItemBinding.bindToggleItem(LayoutInflater.from(parent.context).inflate(R.layout.item_settings_switch, parent, false))
            val emptyViewHolder = EmptyViewHolder(binding, 1)
            (binding.iconView as ImageView).imageTintList = ThemeColors.onBackgroundTint()
            switchThumbColors[0] = ThemeColors.primaryColor()
            // ColorStateList takes the first state set that matches, so index 0 (checked) shows
            // primaryColor and index 1 (not checked) shows colorOnBackground.
            val switchThumbColorStates = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
            val root: View = binding.root as RelativeLayout
            switchThumbColors[1] = DateFormatter.resolveColor(R.attr.colorOnBackground, root)
            val it: SwitchCompat = binding.toggleView as SwitchMaterial
            it.thumbTintList = ColorStateList(switchThumbColorStates, switchThumbColors)
            val primaryColor = ThemeColors.primaryColor()
            val switchColorStates = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
            // The track follows the same two states: withAlpha of the primary color with 130 when
            // checked, and color_on_background_12 when not.
            switchColors[0] = ColorUtils.withAlpha(primaryColor, 130)
            switchColors[1] = root.context.getColor(R.color.color_on_background_12)
            it.trackTintList = ColorStateList(switchColorStates, switchColors)
            return emptyViewHolder
        }
        if (viewType == SettingsType.SWITCH_NOTIFICATION.ordinal) {
            // Notification and remote switches inflate the same item_settings_switch layout and
            // differ only in holder class and handler kind.
            val handler = SettingsSwitchChangeHandler(this, 0)
            val binding2 = ListItemBinding.bindToggleItem(LayoutInflater.from(parent.context).inflate(R.layout.item_settings_switch, parent, false))
            return NotificationSwitchViewHolder(binding2, handler)
        }
        // Fallback for every view type not matched above, SWITCH_REMOTE included; unlike the local
        // switch, no tints are set here.
        val handler = SettingsSwitchChangeHandler(this, 1)
        val binding3 = ListItemBinding.bindToggleItem(LayoutInflater.from(parent.context).inflate(R.layout.item_settings_switch, parent, false))
        return ImageSwitchViewHolder(binding3, handler)
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = ItemDiffCallback(27)
    }
    /** Shows [items] (the settings list, as the screen's handler, SettingsFragmentHandler kind 1, hands it on). */
    @Suppress("UNCHECKED_CAST")
    fun submitItems(items: List<*>) = submitList(items as List<ListItem>)
}
