package app.jalnorex

import android.support.v4.media.session.b_2
import android.view.View
import app.databinding.ListItemBinding
import app.databinding.MultiLayoutBinding
import recycler.BaseViewHolder

/** A poi group row (item_poi_group); a click on it reports its position to [onSelected]. */
class GroupViewHolder(val binding: ListItemBinding, onSelected: (Int) -> Unit) : BaseViewHolder(binding.root) {
    init {
        b_2.b0(this, onSelected)
    }
}

/** A poi row (item_poi); a click on it reports its position to [onSelected]. */
class PoiViewHolder(val binding: MultiLayoutBinding, onSelected: (Int) -> Unit) : BaseViewHolder(binding.root) {
    init {
        b_2.b0(this, onSelected)
    }
}

// The rows' views by name, as PoiListAdapter builds the shared bindings (group rows: variant 9 with
// arrow, divider, icon and name in that order; poi rows: variant 6 with divider, info and name).
internal val ListItemBinding.arrow: View get() = iconView
internal val ListItemBinding.icon: View get() = toggleView
internal val ListItemBinding.title: View get() = titleView
internal val MultiLayoutBinding.info: View get() = secondView
internal val MultiLayoutBinding.title: View get() = layoutView
