package app.filter.holder

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.MaterialDatePicker
import nu.veldezo.event_core.data.model.FilterOption

/**
 * The date row's clicks: kind 0 opens a date picker and reports the picked day as epoch millis
 * (FilterAdapter reads the value back as a timestamp); any other kind clears the value.
 */
class DatePickerClickListener(
    val controller: FilterController<*>,
    val option: FilterOption,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            val activity = view.context as? FragmentActivity ?: return
            val picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(option.title.orEmpty())
                .build()
            picker.addOnPositiveButtonClickListener { selection ->
                controller.onValueChanged(option.key, selection?.toString())
            }
            picker.show(activity.supportFragmentManager, option.key)
        } else {
            controller.onValueChanged(option.key, null)
        }
    }
}
