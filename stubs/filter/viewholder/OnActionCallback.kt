/*
 * Stand-in: the filter list's expandable-row holder as the click switches
 * (tracking/ActionClickListener.kt kinds 5/6, app/timeline/ActionClickListener.kt kind 13) drive
 * it: [value] = its row (bodyView toggled open/closed, payload = the plus/minus icon),
 * onItemSelected(key) = a filter key picked, onDatePicked(picker) = a date picker confirmed,
 * [onSelected] = the selection callback.
 */
package filter.viewholder

import android.view.View
import android.widget.ImageView
import com.google.android.material.datepicker.MaterialDatePicker

abstract class OnActionCallback(
    @JvmField val value: Row,
    @JvmField val onSelected: (Any?) -> Unit,
) {
    abstract fun onItemSelected(key: String)

    abstract fun onDatePicked(picker: MaterialDatePicker<*>)

    class Row(@JvmField val bodyView: View, @JvmField val payload: ImageView)
}
