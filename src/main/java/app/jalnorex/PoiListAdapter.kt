/*
 * Shows one flat list in which each item wraps either a PoiGroup or a Poi. getItemViewType maps
 * group items to type 0 and all others to type 1. The pois setter and toggleGroup both rebuild
 * that list from pois plus expandedGroups, so expansion lives in the adapter, not in the incoming
 * items. Each row holder gets a PoiSelectionHandler that reads the item at the clicked position
 * and calls onGroupClick for a group or onPoiClick for a poi. The secondary constructor points
 * onGroupClick at a GroupToggle bound back to this adapter, so group clicks toggle in place.
 */
package app.jalnorex

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.davemorrissey.labs.subscaleview.R as SubscaleR
import com.google.android.gms.internal.play_billing.v1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.databinding.ListItemBinding
import app.databinding.MultiLayoutBinding
import app.timeline.ItemDiffCallback
import nu.veldezo.event_core.data.model.Poi
import app.racelist.SelectableItem
import recycler.BaseViewHolder
import app.ui.adapter.ListAdapterBase
import viewbinding.ViewBindings

/** Lists poi groups and, below each expanded group, its pois. */
class PoiListAdapter(
    val onGroupClick: (Any?) -> Unit,
    val onPoiClick: (Any?) -> Unit,
) : ListAdapterBase<SelectableItem<*>, BaseViewHolder>(DIFF_CALLBACK) {

    // The race detail sheet's form (JalnoRexBottomSheetFragment): a picked poi goes to
    // [onClickListener]; groups expand and collapse here, and [pois]/[focusedPoiId] come from the
    // sheet's view model
    constructor(onClickListener: (Poi) -> Unit, onCloseListener: () -> Unit) :
        this(GroupToggle(), { poi -> onClickListener(poi as Poi) }) {
        (onGroupClick as GroupToggle).adapter = this
        // The primary constructor runs the property initializers, including this one's null,
        // before this body, so the listener set here is kept.
        this.onCloseListener = onCloseListener
    }

    var onCloseListener: (() -> Unit)? = null

    /**
     * Keyed by PoiGroup equality; the set outlives assignments to pois, and groups missing from
     * the new list stay in it without being shown.
     */
    private val expandedGroups = HashSet<PoiGroup>()

    /** The groups to show (a selected group starts expanded); each expanded group is followed by its pois. */
    var pois: List<SelectableItem<PoiGroup>>? = null
        set(value) {
            field = value
            // Selected groups are only added here, never removed, so a group expanded earlier
            // stays expanded after a later list marks it unselected.
            value.orEmpty().filter { it.isSelected }.forEach { expandedGroups += it.item }
            showGroups()
        }

    /** The id of the poi picked last (Poi.id); null when none. */
    var focusedPoiId: Long? = null

    fun toggleGroup(group: PoiGroup) {
        // remove returns false when the group is absent, so one call flips the state: expanded
        // collapses and collapsed expands.
        if (!expandedGroups.remove(group)) expandedGroups += group
        showGroups()
    }

    private fun showGroups() {
        submitList(buildList<SelectableItem<*>> {
            for (item in pois.orEmpty()) {
                val expanded = item.item in expandedGroups
                // Each group row is rebuilt with isSelected equal to its expansion, so the arrow
                // tracks expansion rather than the incoming selection.
                add(SelectableItem(item.item, expanded))
                // The group's pois are added as given, directly after their group row.
                if (expanded) addAll(item.item.pois)
            }
        })
    }

    /** A group row's click in the sheet's form: expands or collapses the group in [adapter]. */
    class GroupToggle : (Any?) -> Unit {
        var adapter: PoiListAdapter? = null

        override fun invoke(group: Any?) {
            adapter?.toggleGroup(group as PoiGroup)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder relies on this mapping: type 0 builds a group holder, any other type
        // builds a poi holder.
        return if (getItem(position).item is PoiGroup) 0 else 1
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        val icon = item.item

        if (holder is GroupViewHolder) {
            icon as PoiGroup
            val v = holder.binding

            (v.title as TextView).text = icon.name
            (v.icon as ImageView).setImageResource(icon.icon.imageRes)
            (v.arrow as ImageView).rotation = if (item.isSelected) 180f else 0f
            return
        }

        // Holders of any other type are left unbound.
        if (holder !is PoiViewHolder) return
        icon as Poi
        val v = holder.binding

        (v.title as TextView).text = icon.name

        val information = icon.distanceText(holder.itemView.context)
        val info = v.info as TextView
        info.text = information
        // An empty distance text hides the info view entirely instead of leaving a blank line.
        info.visibility = if (information.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // R.id.name is the default so that, in both branches, a missing name view falls out to the
        // throw with no further assignment.
        var missingId = R.id.name
        var poiMissingId = SubscaleR.id.icon
        if (viewType == 0) {
            // Kind 0 makes clicks report this row's PoiGroup through onGroupClick.
            val onSelected = PoiSelectionHandler(this, 0)
            val view = v1_2.j(parent, R.layout.item_poi_group, parent, false)
            var groupMissingId = R.id.arrow
            val arrow = ViewBindings.findChildViewById(R.id.arrow, view) as ImageView?
            if (arrow != null) {
                groupMissingId = R.id.cardIcon
                // The card icon is only checked for presence; it is not passed to the binding.
                if ((ViewBindings.findChildViewById(R.id.cardIcon, view) as CardView?) != null) {
                    val divider = ViewBindings.findChildViewById<View>(R.id.divider, view)
                    if (divider != null) {
                        val iconView = ViewBindings.findChildViewById(SubscaleR.id.icon, view) as ImageView?
                        if (iconView != null) {
                            val nameView = ViewBindings.findChildViewById(R.id.name, view) as TextView?
                            if (nameView != null) {
                                val layout = view as ConstraintLayout
                                return GroupViewHolder(
                                    binding = ListItemBinding(layout, arrow, divider, iconView, nameView, 9),
                                    onSelected = onSelected,
                                )
                            }
                        } else {
                            // For example, arrow, card icon and divider found but icon missing
                            // gives a message naming icon.
                            missingId = SubscaleR.id.icon
                        }
                    } else {
                        missingId = R.id.divider
                    }
                } else {
                    missingId = groupMissingId
                }
            } else {
                missingId = groupMissingId
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        } else {
            // Kind 1 makes clicks report this row's Poi through onPoiClick.
            val onSelected = PoiSelectionHandler(this, 1)
            val view = v1_2.j(parent, R.layout.item_poi, parent, false)
            val divider = ViewBindings.findChildViewById<View>(R.id.divider, view)
            if (divider != null) {
                // The icon is only checked for presence, and poiMissingId still holds icon when it
                // is missing.
                if ((ViewBindings.findChildViewById(SubscaleR.id.icon, view) as ImageView?) != null) {
                    // Set before the info lookup so that a missing info view is reported by its
                    // own id.
                    poiMissingId = SubscaleR.id.info
                    val infoView = ViewBindings.findChildViewById(SubscaleR.id.info, view) as TextView?
                    if (infoView != null) {
                        val nameView = ViewBindings.findChildViewById(R.id.name, view) as TextView?
                        if (nameView != null) {
                            val layout = view as ConstraintLayout
                            return PoiViewHolder(
                                binding = MultiLayoutBinding(layout, divider, infoView, nameView, 6),
                                onSelected = onSelected,
                            )
                        }
                    } else {
                        missingId = poiMissingId
                    }
                } else {
                    missingId = poiMissingId
                }
            } else {
                missingId = R.id.divider
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    companion object {
        /**
         * One shared diff callback is used for every instance, given to the base class in the
         * primary constructor.
         */
        val DIFF_CALLBACK: ItemDiffCallback = ItemDiffCallback(8)
    }
}
