package adapter

import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.SwitchItem
import nu.veldezo.event_core.global.Feature

/**
 * The features settings list: one switch row per feature, on while the feature is enabled;
 * flipping a row hands the feature to [onToggle] (which switches it).
 */
class FeatureAdapter(private val onToggle: (Feature) -> Any?) :
    ListAdapter<Feature, FeatureAdapter.Holder>(DIFF) {

    class Holder(val item: SwitchItem) : RecyclerView.ViewHolder(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val item = SwitchItem(parent.context)
        item.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(item)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val feature = getItem(position)
        holder.item.setTitle(feature.title)
        // The listener is cleared first so setting the state of a recycled row reports nothing.
        holder.item.setOnCheckedChangeListener(null)
        holder.item.findViewById<CompoundButton>(R.id.toggle)?.isChecked = feature.isEnabled()
        holder.item.setOnCheckedChangeListener { _, _ -> onToggle(feature) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Feature>() {
            override fun areItemsTheSame(oldItem: Feature, newItem: Feature) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Feature, newItem: Feature) = oldItem == newItem
        }
    }
}
