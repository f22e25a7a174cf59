package app.filter.holder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A filter row of app.filter.FilterAdapter: holds the row's [binding] and the [type] the adapter
 * gave it in onCreateViewHolder (the toggle row keeps the default 6), and reports a changed value
 * as (option key, value) to [callback]; a null value clears the option.
 */
class FilterController<T : ViewBinding>(
    val binding: T,
    val callback: Function2<Any?, Any?, Any?>,
    val type: Int = 6
) : RecyclerView.ViewHolder(binding.root), filteroption.FilterController {

    fun onValueChanged(key: String, value: String?) {
        callback(key, value)
    }

    /** The toggle row reports its state as "true"/"false". */
    val onOptionToggled: (String, String?) -> Unit = { key, value -> onValueChanged(key, value) }

    override fun onOptionSelected(key: String, value: Any?) {
        callback(key, value)
    }
}
