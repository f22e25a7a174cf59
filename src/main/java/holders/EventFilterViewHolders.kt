package holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.country.Countries
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.slider.RangeSlider
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import country.Country
import databinding.ItemEventFilterCountryBinding
import databinding.ItemEventFilterDateRangeBinding
import databinding.ItemEventFilterDistanceBinding
import databinding.ItemEventFilterRaceStateBinding
import databinding.ItemEventFilterSportBinding
import eventfilter.SportItem
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

// The rows of the event filter sheet (eventfilter.FilterAdapter): each holds its binding and hands
// the user's choice to the adapter's callbacks.

/** The sport filter: a header that expands a list of sports with check boxes. */
class SportFilterViewHolder(
    val binding: ItemEventFilterSportBinding,
    val items: List<Sport>,
    val onExpanded: (EventFilterKey) -> Unit,
    onSubSelected: (Sport, Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    val adapter = CheckListAdapter<SportItem>(
        text = { holder, item -> holder.setText(item.sport.nameRes) },
        checked = { it.isSelected },
        onChecked = { item, checked -> onSubSelected(item.sport, checked) },
    )

    init {
        binding.sportRecycler.layoutManager = LinearLayoutManager(binding.root.context)
        binding.sportRecycler.adapter = adapter
    }
}

/** The date filter: preset ranges (quarters) and a custom range chosen in a date picker. */
class DateRangeFilterViewHolder(
    val binding: ItemEventFilterDateRangeBinding,
    val onStartDateChanged: (Pair<ZonedDateTime?, Boolean>, Pair<ZonedDateTime?, Boolean>) -> Unit,
    val onExpanded: (EventFilterKey) -> Unit,
    val onClear: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    val rangeAdapter = CheckListAdapter<DateRange>(
        text = { holder, range ->
            holder.text = listOfNotNull(range.start, range.end).joinToString(" - ") {
                it.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
            }
        },
        checked = { false },
        onChecked = { range, checked ->
            if (checked) onStartDateChanged(range.start to true, range.end to true) else onClear()
        },
    )

    init {
        binding.rangeRecycler.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rangeRecycler.adapter = rangeAdapter
    }

    /** A range picker opened on [start]..[end] (or empty); a picked range is the new filter. */
    fun createPicker(start: ZonedDateTime?, end: ZonedDateTime?): MaterialDatePicker<androidx.core.util.Pair<Long, Long>> {
        val builder = MaterialDatePicker.Builder.dateRangePicker()
        if (start != null && end != null) {
            builder.setSelection(androidx.core.util.Pair(start.toInstant().toEpochMilli(), end.toInstant().toEpochMilli()))
        }
        val picker = builder.build()
        picker.addOnPositiveButtonClickListener { selection ->
            val from = selection.first?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC) }
            val till = selection.second?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC) }
            if (from != null && till != null) onStartDateChanged(from to false, till to false)
        }
        return picker
    }

    fun showPicker(picker: MaterialDatePicker<*>) {
        val activity = binding.root.context as? FragmentActivity ?: return
        picker.show(activity.supportFragmentManager, "event_filter_date_range")
    }

    /** The custom range's text changed; an emptied text clears the date filter. */
    fun onDateTextChanged(text: String?) {
        if (text.isNullOrEmpty()) onClear()
    }
}

/** The country filter: a field that opens the list of countries. */
class CountryFilterViewHolder(
    val binding: ItemEventFilterCountryBinding,
    val onCountryChanged: (Country?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun onInputClick() {
        val countries = runCatching { Countries.countryList }.getOrDefault(emptyList())
        if (countries.isEmpty()) return
        AlertDialog.Builder(binding.root.context)
            .setItems(countries.map { it.name }.toTypedArray()) { _, which -> onCountryChanged(countries[which]) }
            .show()
    }

    /** A typed country name selects that country; an emptied field clears the filter. */
    fun onTextChanged(text: String?) {
        if (text.isNullOrEmpty()) return
        val countries = runCatching { Countries.countryList }.getOrDefault(emptyList())
        countries.firstOrNull { it.name.equals(text, ignoreCase = true) }?.let(onCountryChanged)
    }

    fun onClear() = onCountryChanged(null)
}

/** The distance filter: a range slider; the range counts when the user lets go of it. */
class DistanceFilterViewHolder(
    val binding: ItemEventFilterDistanceBinding,
    val onFinalRange: (List<Int>?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    private var values: List<Float> = emptyList()

    fun onValuesChanged(values: List<Float>) {
        this.values = values
    }

    inner class SliderTouchListener : RangeSlider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: RangeSlider) = Unit

        override fun onStopTrackingTouch(slider: RangeSlider) {
            onFinalRange(slider.values.map { it.toInt() }.ifEmpty { null })
        }
    }
}

/** The race state filter: a switch for finished events only. */
class RaceStateFilterViewHolder(
    val binding: ItemEventFilterRaceStateBinding,
    val onFinalCheckedChanged: (Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun onCheckedChanged(checked: Boolean) = onFinalCheckedChanged(checked)
}

/** A list of check boxes, one per item; [replace] shows new items, [activeItem] checked. */
class CheckListAdapter<T>(
    private val text: (CheckBox, T) -> Unit,
    private val checked: (T) -> Boolean,
    private val onChecked: (T, Boolean) -> Unit,
) : RecyclerView.Adapter<CheckListAdapter.Holder>() {
    private var items: List<T> = emptyList()
    private var activeItem: T? = null

    fun replace(items: List<T>, activeItem: T? = null) {
        this.items = items
        this.activeItem = activeItem
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_event_filter_sport_option, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.box.setOnCheckedChangeListener(null)
        text(holder.box, item)
        holder.box.isChecked = checked(item) || item == activeItem
        holder.box.setOnCheckedChangeListener { _, isChecked -> onChecked(item, isChecked) }
    }

    class Holder(val box: CheckBox) : RecyclerView.ViewHolder(box)
}
