/*
 * Shows each filter kind as one RecyclerView row and turns edits in those rows into new
 * EventFilter values. Rows are EventFilterItem values keyed by kind, and the kind's ordinal is the
 * view type, so each kind gets its own holder type. Every holder callback copies the adapter's
 * filter with one field changed, stores the copy back and passes it to listener, so filter must
 * hold the latest value before any holder fires. Expand state lives in expandedKeys, and any
 * toggle rebinds every row.
 */
package eventfilter

import android.content.res.ColorStateList
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import country.Country
import databinding.ItemEventFilterCountryBinding
import databinding.ItemEventFilterDateRangeBinding
import databinding.ItemEventFilterDistanceBinding
import databinding.ItemEventFilterRaceStateBinding
import databinding.ItemEventFilterSportBinding
import app.display.EventFilter
import holders.CountryFilterViewHolder
import holders.DateRangeFilterViewHolder
import holders.DistanceFilterViewHolder
import holders.RaceStateFilterViewHolder
import holders.SportFilterViewHolder
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey
import utils.getThemeColor

/**
 * supportedSports becomes the sport holder's item list, and listener receives every filter rebuilt
 * by a holder callback.
 */
class FilterAdapter(
    val fragment: FragmentManager,
    private val supportedSports: List<Sport>,
    val listener: (EventFilter) -> Unit,
) : ListAdapter<EventFilterItem<*>, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<EventFilterItem<*>>() {
            // Rows with the same kind are treated as the same row, so a new value for a kind
            // updates that row in place instead of removing it and inserting a new one.
            override fun areItemsTheSame(oldItem: EventFilterItem<*>, newItem: EventFilterItem<*>): Boolean =
                oldItem.kind == newItem.kind

            // Contents are compared with equals, so a row is rebound only when its new item is not
            // equal to the old one.
            override fun areContentsTheSame(oldItem: EventFilterItem<*>, newItem: EventFilterItem<*>): Boolean =
                oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder maps this ordinal back to a kind; DATE and any unmatched ordinal get
        // the date range holder.
        return getItem(position).kind.ordinal
    }

    /**
     * Whether to show the country filter
     */
    val showCountry = true

    /**
     * The current filter
     */
    var filter = EventFilter()

    /**
     * Keys of the expanded items
     */
    val expandedKeys = ArrayList<EventFilterKey>()

    /**
     * Toggles a kind's membership; for example, if DATE is absent, a header tap adds it and the
     * date row opens. notifyDataSetChanged rebinds every row, not only the tapped one.
     */
    private val onExpanded = { key: EventFilterKey ->
        if (expandedKeys.contains(key)) {
            expandedKeys.remove(key)
        } else {
            expandedKeys.add(key)
        }
        notifyDataSetChanged()
    }

    /**
     * The unchecked casts below rely on each holder type having been created for its own kind's
     * ordinal, so each item's value matches that kind's filter field.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            // Sport sub adapter
            is SportFilterViewHolder -> {
                item as EventFilterItem<List<Sport>>
                // Show sub adapter when expanded or when there are items checked
                val expanded = expandedKeys.contains(item.kind) || item.value != null

                // Set expanded
                holder.binding.sportRecycler.isVisible = expanded
                holder.binding.plusMinusIcon.setImageResource(if (expanded) R.drawable.ic_minus_small else R.drawable.ic_plus_small)
                // A header tap toggles expandedKeys, but a row with a value stays open because
                // expanded also checks the value.
                holder.binding.sportHeader.setOnClickListener {
                    holder.onExpanded(item.kind)
                }

                // A null sport list counts as no selection. UNKNOWN is never offered as a choice,
                // and each remaining sport is checked if it appears in the filter.
                val sports = item.value.orEmpty()

                // Update the items
                holder.adapter.replace(
                    items = holder.items.filterNot { sport -> sport == Sport.UNKNOWN }.map { sport ->
                        SportItem(
                            sport = sport,
                            isSelected = sports.contains(sport),
                        )
                    },
                )
            }

            // Date range sub adapter
            is DateRangeFilterViewHolder -> {
                item as EventFilterItem<DateRange>
                val dateRange = item.value
                // A null range counts as not a preset, so it takes the custom branch below and
                // shows the placeholder.
                val isPreset = dateRange?.isPreset ?: false

                // Show sub adapter when expanded or when there are items checked
                val expanded = expandedKeys.contains(item.kind) || item.value != null

                // Set expanded
                holder.binding.dateContent.isVisible = expanded
                holder.binding.plusMinusIcon.setImageResource(if (expanded) R.drawable.ic_minus_small else R.drawable.ic_plus_small)
                holder.binding.dateHeader.setOnClickListener {
                    holder.onExpanded(item.kind)
                }

                // A preset opens the picker with nothing preselected, while a custom range opens
                // it at that range's start and end.
                val picker = if (isPreset) {
                    holder.createPicker(null, null)
                } else {
                    holder.createPicker(dateRange?.start, dateRange?.end)
                }

                // Update the presets, one for each quarter of the current year
                val year = LocalDate.now().withMonth(1).withDayOfMonth(1)
                    .atStartOfDay(ZoneOffset.UTC)
                // year is 1 January 00:00 UTC, so the first preset runs to one second before 1
                // April, 23:59:59 on 31 March. The fourth preset ends one second before the next 1
                // January. The current range is passed as activeItem.
                holder.rangeAdapter.replace(
                    items = listOf(
                        DateRange(year, year.withMonth(4).minusSeconds(1), true),
                        DateRange(year.withMonth(4), year.withMonth(7).minusSeconds(1), true),
                        DateRange(year.withMonth(7), year.withMonth(10).minusSeconds(1), true),
                        DateRange(year.withMonth(10), year.plusYears(1).withMonth(1).minusSeconds(1), true),
                    ),
                    activeItem = dateRange,
                )
                // A new picker is built on every bind, and the click shows the one from the latest
                // bind.
                holder.binding.customRangeContainer.setOnClickListener {
                    holder.showPicker(picker)
                }

                // Show the selected custom range
                // The listener from an earlier bind of the same view is removed before any text is set.
                (holder.binding.dateText.tag as? TextWatcher)?.let { holder.binding.dateText.removeTextChangedListener(it) }
                // For a custom range, each non-null end is formatted as a medium localized date,
                // and the two are joined around the "till" string. If only start is set, just one
                // date is shown with no separator, and with no range the placeholder is shown.
                if (!isPreset) {
                    val context = holder.binding.dateText.context
                    holder.binding.dateText.text = dateRange?.let {
                        listOfNotNull(
                            it.start,
                            it.end
                        ).joinToString(
                            separator = " " + context.getString(R.string.date_range_till) + " ",
                            transform = { date -> date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) },
                        )
                    } ?: context.getString(R.string.event_filter_date_range_custom_range_placeholder)
                    // The watcher is added after the text is set, so filling the field from the
                    // filter does not call onDateTextChanged. It is kept in the tag so the next
                    // bind can remove it.
                    holder.binding.dateText.tag = holder.binding.dateText.addTextChangedListener {
                        holder.onDateTextChanged(it?.toString())
                    }
                    // The calendar icon keeps its space but is hidden while a range is set, and
                    // the clear icon is shown in its place.
                    holder.binding.iconImageView.isInvisible = item.value != null
                    holder.binding.clearIconImageView.imageTintList = ColorStateList.valueOf(
                        getThemeColor(
                            com.davemorrissey.labs.subscaleview.R.attr.colorPrimary,
                            holder.binding.clearIconImageView
                        )
                    )
                    holder.binding.clearIconImageView.setOnClickListener {
                        holder.onClear()
                    }
                    holder.binding.clearIconImageView.isVisible = item.value != null
                } else {
                    // For a preset, no watcher is attached, so writing the placeholder is not
                    // reported.
                    holder.binding.dateText.setText(R.string.event_filter_date_range_custom_range_placeholder)
                    holder.binding.iconImageView.isVisible = true
                    holder.binding.clearIconImageView.isVisible = false
                }
            }

            // Country input
            is CountryFilterViewHolder -> {
                item as EventFilterItem<Country>
                val country = item.value

                holder.binding.editText.setOnClickListener {
                    holder.onInputClick()
                }
                (holder.binding.editText.tag as? TextWatcher)?.let { holder.binding.editText.removeTextChangedListener(it) }
                // The old watcher is removed before this, so showing the stored country name does
                // not reach onTextChanged.
                holder.binding.editText.setText(country?.countryName.orEmpty())
                holder.binding.editText.tag = holder.binding.editText.addTextChangedListener { text ->
                    holder.onTextChanged(text?.toString())
                }
                // The input icon shows only while no country is set, and the clear icon only while
                // one is.
                holder.binding.iconImageView.isVisible = item.value == null
                holder.binding.clearIconImageView.imageTintList = ColorStateList.valueOf(
                    getThemeColor(
                        com.davemorrissey.labs.subscaleview.R.attr.colorPrimary,
                        holder.binding.clearIconImageView
                    )
                )
                holder.binding.clearIconImageView.setOnClickListener {
                    holder.onClear()
                }
                holder.binding.clearIconImageView.isVisible = item.value != null
            }

            // Distance slider
            is DistanceFilterViewHolder -> {
                item as EventFilterItem<List<Int>>
                val range = item.value
                holder.binding.slider.apply {
                    // A recycled slider keeps listeners from its earlier bind, so they are cleared
                    // before new ones are added.
                    clearOnChangeListeners()
                    clearOnSliderTouchListeners()
                    // The thumb uses the primary color while a distance range is set and the
                    // background's contrast color otherwise.
                    thumbTintList = ColorStateList.valueOf(
                        if (!range.isNullOrEmpty()) {
                            getThemeColor(com.davemorrissey.labs.subscaleview.R.attr.colorPrimary, this)
                        } else {
                            getThemeColor(R.attr.colorOnBackground, this)
                        }
                    )
                    valueFrom = 1f
                    valueTo = 200f
                    addOnChangeListener { _, _, _ ->
                        holder.onValuesChanged(values)
                    }
                    addOnSliderTouchListener(holder.SliderTouchListener())
                    // Catch out of bound ranges
                    val start = range?.firstOrNull()?.toFloat() ?: valueFrom
                    var end = range?.lastOrNull()?.toFloat() ?: valueTo
                    // Clamps the stored range into 1..200. Null gives [1, 200]. [50, 30] gives
                    // start max(1, 25) = 25 and end min(200, 55) = 55. [10, 300] keeps 10 and caps
                    // the end at 200. [250, 300] falls back to [1, 200], and a one-element [80]
                    // gives [80, 80].
                    val safeStart = if (valueFrom <= start && start <= end && start <= valueTo) {
                        start
                    } else if (end <= start && start <= valueTo) {
                        maxOf(valueFrom, end - 5)
                    } else {
                        valueFrom
                    }
                    if (!(start <= end) || !(end <= valueTo)) {
                        end = if (valueFrom <= end && end <= start) {
                            minOf(valueTo, start + 5)
                        } else {
                            valueTo
                        }
                    }
                    values = listOf(safeStart, end)
                }
            }

            // Race state switch
            is RaceStateFilterViewHolder -> {
                item as EventFilterItem<List<RaceState>>
                val raceStates = item.value
                // The switch is on only when the list holds exactly one state and that state is
                // AFTER; null or a longer list leaves it off.
                val checked = raceStates?.run { size == 1 && contains(RaceState.AFTER) } ?: false

                holder.binding.raceStateSwitchItem.apply {
                    // The listener is removed while isChecked is set, so the bind itself does not
                    // report a change.
                    setOnCheckedChangeListener(null)
                    isChecked = checked
                    setOnCheckedChangeListener { _, isChecked ->
                        holder.onCheckedChanged(isChecked)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            EventFilterKey.SPORT.ordinal -> {
                // Adds the sport when it is checked and removes it when unchecked. Removing the
                // last one leaves an empty list, which is stored as null.
                SportFilterViewHolder(
                    binding = ItemEventFilterSportBinding.inflate(layoutInflater, parent, false),
                    items = supportedSports,
                    onExpanded = onExpanded,
                    onSubSelected = { sport, checked ->
                        val sports = filter.sport.orEmpty()
                        this.filter = filter.copy(
                            sport = (if (checked) sports + sport else sports - sport).ifEmpty { null },
                        )
                        listener(filter)
                    },
                )
            }

            EventFilterKey.COUNTRY.ordinal -> {
                CountryFilterViewHolder(
                    binding = ItemEventFilterCountryBinding.inflate(layoutInflater, parent, false),
                    onCountryChanged = { country ->
                        filter = filter.copy(country = country)
                        listener(filter)
                    },
                )
            }

            EventFilterKey.DISTANCE.ordinal -> {
                // Only the final range from the holder is committed, so intermediate slider values
                // never reach listener.
                DistanceFilterViewHolder(
                    binding = ItemEventFilterDistanceBinding.inflate(layoutInflater, parent, false),
                    onFinalRange = { range ->
                        filter = filter.copy(distance = range)
                        listener(filter)
                    },
                )
            }

            EventFilterKey.STATE.ordinal -> {
                RaceStateFilterViewHolder(
                    binding = ItemEventFilterRaceStateBinding.inflate(layoutInflater, parent, false),
                    onFinalCheckedChanged = { checked ->
                        filter = filter.copy(
                            state = when (checked) {
                                // Turning the switch on filters to AFTER only, and turning it off
                                // clears the state field entirely.
                                true -> listOf(RaceState.AFTER)
                                false -> null
                            },
                        )
                        listener(filter)
                    },
                )
            }

            else -> {
                // Both pairs must carry a non-null date in first, or the !! throws
                // NullPointerException. The range counts as a preset if either pair's flag is
                // true, and onClear sets the date field to null.
                DateRangeFilterViewHolder(
                    binding = ItemEventFilterDateRangeBinding.inflate(layoutInflater, parent, false),
                    onStartDateChanged = { startState, endState ->
                        filter = filter.copy(
                            date = DateRange(
                                start = startState.first!!,
                                end = endState.first!!,
                                isPreset = startState.second || endState.second,
                            ),
                        )
                        listener(filter)
                    },
                    onExpanded = onExpanded,
                    onClear = {
                        filter = filter.copy(date = null)
                        listener(filter)
                    },
                )
            }
        }
    }
}
