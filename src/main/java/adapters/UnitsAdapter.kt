/*
 * Binds each OptionList to a RadioGroup whose buttons are rebuilt on every bind. Binding clears
 * the old listener and buttons, adds one button per option and checks any whose value equals the
 * stored distance or temperature unit. It then attaches a listener that maps the checked id back
 * to its option.
 */
package adapters

import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import app.settings2.CaseDispatchFunction
import options.OptionList

/**
 * The units settings list: one group of choices per unit option, the stored unit checked. A
 * choice is stored at once (the unit store of CaseDispatchFunction, kind 9) and then handed to
 * [onSelected].
 */
class UnitsAdapter(private val onSelected: (Any) -> Unit) : ListAdapter<OptionList, UnitsAdapter.Holder>(DIFF) {

    class Holder(val group: RadioGroup) : RecyclerView.ViewHolder(group)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val group = RadioGroup(parent.context)
        group.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(group)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val group = holder.group
        // Detaching the listener first keeps the check calls below from storing and reporting a
        // choice while binding.
        group.setOnCheckedChangeListener(null)
        group.removeAllViews()
        val options = getItem(position).options
        val stored = listOf<Any>(AppPreferences.distanceUnit, AppPreferences.temperatureUnit)
        options.forEachIndexed { index, option ->
            val button = RadioButton(group.context)
            // Ids start at 1, so id minus one indexes the options; the second option gets id 2.
            button.id = index + 1
            button.setText(option.labelRes)
            group.addView(button)
            if (option.value in stored) group.check(button.id)
        }
        group.setOnCheckedChangeListener { _, checkedId ->
            val value = options.getOrNull(checkedId - 1)?.value ?: return@setOnCheckedChangeListener
            CaseDispatchFunction(9).invoke(value)
            onSelected(value)
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<OptionList>() {
            // Both checks use equality, so a changed list counts as a new item.
            override fun areItemsTheSame(oldItem: OptionList, newItem: OptionList) = oldItem == newItem
            override fun areContentsTheSame(oldItem: OptionList, newItem: OptionList) = oldItem == newItem
        }
    }
}
