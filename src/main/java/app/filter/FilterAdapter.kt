/*
 * Shows a list of filter rows, each laid out by its input kind: text input, text picker, date
 * picker, button, single slider, range slider or toggle. The ordinal of an item's input type
 * becomes its view type. onCreateViewHolder inflates the matching binding and gives the holder a
 * small int type. onBindViewHolder switches on that int and fills the views from the item's option
 * and its current string value. Holders receive onValueChanged, or onButtonClicked for button
 * rows, and the listeners set during binding are built around the holder and option.
 */
package app.filter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import app.program.ui.MultiActionLambda
import app.text.MultiActionFunction as ValueCallback
import app.menu.DispatchingClickListener as OptionClickListener
import app.compare.CallbackDispatcher
import app.filter.holder.DatePickerClickListener
import app.filter.holder.FilterController
import app.filter.holder.FilterValueListener
import tracking.ActionClickListener as ClearClickListener
import app.options.OptionCallback
import app.replay.SliderChangeListener
import app.timeline.ItemDiffCallback
import app.timeline.ActionLambda as SwitchChangeListener
import app.theme.ThemeColors
import util.DateFormatter.formatDateTime
import util.color as themeColor
import app.widget.observeText
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.model.FilterScreenType
import nu.veldezo.event_core.data.model.FilterType
import nu.veldezo.event_core.databinding.ItemFilterButtonBinding
import nu.veldezo.event_core.databinding.ItemFilterDatePickerBinding
import nu.veldezo.event_core.databinding.ItemFilterRangeSliderBinding
import nu.veldezo.event_core.databinding.ItemFilterSliderBinding
import nu.veldezo.event_core.databinding.ItemFilterTextInputBinding
import nu.veldezo.event_core.databinding.ItemFilterTextPickerBinding
import nu.veldezo.event_core.databinding.ItemFilterToggleBinding

/**
 * Most row holders get onValueChanged; onOptionClicked is only reachable through the listener
 * property.
 */
class FilterAdapter(
    val onValueChanged: ValueCallback,
    val onOptionClicked: OptionCallback
) : ListAdapter<FilterItemData, FilterController<*>>(diffCallback as androidx.recyclerview.widget.DiffUtil.ItemCallback<FilterItemData>) {
    companion object {
        /**
         * Kept in the companion because the ListAdapter superclass constructor needs it, and a
         * superclass argument cannot refer to instance members.
         */
        val diffCallback = ItemDiffCallback(12)
    }

    /**
     * onCreateViewHolder compares this ordinal against the FilterType ordinals, so reordering that
     * enum changes which layout each row gets.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).filterOption.inputType.ordinal
    }

    /**
     * Given only to button holders, in place of onValueChanged, and built with a reference to this
     * adapter.
     */
    val onButtonClicked = ValueCallback(12, this)

    // The option callback under the name MultiActionFunction kind 12 reads it by
    val listener: OptionCallback get() = onOptionClicked

    override fun onBindViewHolder(holder: FilterController<*>, position: Int) {
        // getItem reads from the list most recently submitted to the ListAdapter.
        val item = getItem(position)

        val filterOption = item.filterOption
        val filterValue = item.filterValue

        // The holder's type is the one given to it in onCreateViewHolder
        when (holder.type) {
            // Text Input
            4 -> {
                val title = filterOption.title
                val hint = filterOption.placeholder

                (holder.binding as ItemFilterTextInputBinding).apply {
                    titleTextView.text = title.orEmpty()

                    // The whole title row is hidden when the option has no title, instead of
                    // showing an empty label.
                    titleContainer.isVisible = title != null

                    editText.hint = hint.orEmpty()

                    // A null value clears the field, so a recycled row does not keep the previous
                    // row's text.
                    editText.setText(filterValue.orEmpty())

                    observeText(editText, CallbackDispatcher(13, holder, filterOption))

                    // The clear icon appears only when there is text to clear.
                    clearIconImageView.isVisible = !filterValue.isNullOrEmpty()

                    clearIconImageView.imageTintList = ThemeColors.iconTint()

                    clearIconImageView.setOnClickListener(ClearClickListener(9, holder, filterOption))

                }
            }

            // Text Picker
            5 -> {
                val title = filterOption.title
                val hint = filterOption.placeholder
                val options = filterOption.options

                (holder.binding as ItemFilterTextPickerBinding).apply {
                    titleTextView.text = title.orEmpty()

                    titleContainer.isVisible = title != null

                    editText.hint = hint.orEmpty()

                    // With no options, this bind sets no click listener on the field.
                    if (options != null) {
                        editText.setOnClickListener(
                            OptionClickListener(holder, options, filterOption, 2)
                        )
                    }

                    // The field shows the chosen option's title, not its key. A value with no
                    // matching key, or a null value, leaves the field empty.
                    editText.setText(
                        options?.find { it.key == filterValue }?.title.orEmpty()
                    )

                    observeText(editText, CallbackDispatcher(14, holder, editText))

                    // The trailing icon shows while nothing is chosen and the clear icon shows
                    // once a value exists. For an empty-string value both are visible, because one
                    // test is null-or-empty and the other only null.
                    iconImageView.isVisible = filterValue.isNullOrEmpty()

                    clearIconImageView.isVisible = filterValue != null

                    clearIconImageView.imageTintList = ThemeColors.iconTint()

                    clearIconImageView.setOnClickListener(ClearClickListener(10, holder, filterOption))

                }
            }

            // Date Picker
            1 -> {
                val title = filterOption.title
                val hint = filterOption.placeholder

                (holder.binding as ItemFilterDatePickerBinding).apply {
                    titleTextView.text = title.orEmpty()

                    titleContainer.isVisible = title != null

                    editText.hint = hint.orEmpty()

                    // The same listener class is set on the clear icon below, and the two are told
                    // apart only by their last argument.
                    editText.setOnClickListener(DatePickerClickListener(holder, filterOption, 0))

                    // The value is read as epoch milliseconds. A null or non-numeric value yields
                    // no date and an empty field.
                    val timestamp = filterValue?.toLongOrNull()

                    // The instant is formatted in UTC rather than the device zone, so a stored
                    // midnight-UTC value shows as midnight in every time zone.
                    val formattedDate = if (timestamp != null) {
                        formatDateTime(
                            Instant.ofEpochMilli(timestamp).atZone(ZoneOffset.UTC),
                            FormatStyle.SHORT
                        )
                    } else ""

                    editText.setText(formattedDate)

                    observeText(editText, MultiActionLambda(18, holder))

                    iconImageView.isVisible = filterValue.isNullOrEmpty()

                    clearIconImageView.isVisible = filterValue != null

                    clearIconImageView.imageTintList = ThemeColors.iconTint()

                    clearIconImageView.setOnClickListener(DatePickerClickListener(holder, filterOption, 1))

                }
            }

            // Button
            0 -> {
                val title = filterOption.title
                val screenType = filterOption.screenType

                (holder.binding as ItemFilterButtonBinding).apply {
                    button.text = filterOption.buttonTitle.orEmpty()

                    // A button with no screen type gets no click listener in this bind.
                    if (screenType != null) {
                        button.setOnClickListener(
                            OptionClickListener(holder, filterOption, screenType, 1)
                        )
                    }

                    // With a value set and an ORGANIZATION screen, the text assigned above is
                    // kept. In every other case buttonTitle is assigned again.
                    if (!filterValue.isNullOrEmpty()) {
                        if (screenType != FilterScreenType.ORGANIZATION) button.text =
                            filterOption.buttonTitle
                    } else button.text = filterOption.buttonTitle

                    // The checked state marks that the button's filter already has a value.
                    button.isChecked = !filterValue.isNullOrEmpty()

                    titleTextView.text = title.orEmpty()

                    titleContainer.isVisible = title != null

                }
            }

            // Slider
            3 -> {
                val title = filterOption.title

                (holder.binding as ItemFilterSliderBinding).apply {
                    titleTextView.text = title.orEmpty()

                    titleContainer.isVisible = title != null

                    // Material sliders keep a list of listeners, so without clearing them a
                    // recycled row would keep reporting to every holder it was bound to before.
                    slider.clearOnChangeListeners()

                    slider.clearOnSliderTouchListeners()

                    // The thumb uses the active colour once a value is chosen and the theme's
                    // on-background colour otherwise.
                    slider.thumbTintList = ColorStateList.valueOf(
                        if (!filterValue.isNullOrEmpty()) ThemeColors.activeColor()
                        else themeColor(R.attr.colorOnBackground, slider)
                    )

                    // With no min or max, the slider spans 0 to 100.
                    slider.valueFrom = filterOption.minValue?.toFloat() ?: 0f

                    slider.valueTo = filterOption.maxValue?.toFloat() ?: 100f

                    slider.addOnChangeListener(SliderChangeListener(3, holder)::onValueChange)

                    slider.addOnSliderTouchListener(FilterValueListener(holder, filterOption, 1))

                    val value = filterValue?.let { it.toFloatOrNull() }

                    // Keeps the value inside the range just set. With 0 to 100, "150" gives 100,
                    // "-5" gives 0, and null or "abc" gives 0.
                    slider.setValue(
                        when {
                            value == null -> slider.valueFrom
                            value < slider.valueFrom -> slider.valueFrom
                            value > slider.valueTo -> slider.valueTo
                            else -> value
                        }
                    )

                }

            }

            // Slider Range
            2 -> {
                val title = filterOption.title

                (holder.binding as ItemFilterRangeSliderBinding).apply {
                    titleTextView.text = title.orEmpty()

                    titleContainer.isVisible = title != null

                    slider.clearOnChangeListeners()

                    slider.clearOnSliderTouchListeners()

                    slider.thumbTintList = ColorStateList.valueOf(
                        if (!filterValue.isNullOrEmpty()) ThemeColors.activeColor()
                        else themeColor(R.attr.colorOnBackground, slider)
                    )

                    // With no min or max, the range slider also spans 0 to 100.
                    slider.valueFrom = filterOption.minValue?.toFloat() ?: 0f

                    slider.valueTo = filterOption.maxValue?.toFloat() ?: 100f

                    slider.addOnChangeListener(SliderChangeListener(2, holder)::onValueChange)

                    slider.addOnSliderTouchListener(FilterValueListener(holder, filterOption, 0))

                    // The value holds comma-separated numbers. Only the first and last numbers
                    // that parse are used, so "10,x,60" gives 10 and 60. A null value, or one with
                    // no numbers, falls back to the full range.
                    val rangeStart = filterValue?.split(",")?.mapNotNull { it.toFloatOrNull() }

                    val startValue = rangeStart?.firstOrNull() ?: slider.valueFrom

                    val endValue = rangeStart?.lastOrNull() ?: slider.valueTo


                    // A start past the end is pulled to 5 below the end, but not below the
                    // minimum. On a 0 to 100 slider, "30,20" gives a start of 15. A start outside
                    // the slider range goes to the minimum.
                    val validStart = when {
                        startValue in slider.valueFrom..minOf(endValue, slider.valueTo) -> startValue
                        startValue in endValue..(slider.valueTo) -> maxOf(
                            slider.valueFrom, endValue - 5
                        )

                        else -> slider.valueFrom
                    }

                    // This test uses the parsed start, not validStart. For "30,20", 20 lies in
                    // 0..30, so the end becomes min(100, 35) = 35 and the thumbs sit at 15 and 35.
                    // A single value such as "40" gives 40 for both thumbs.
                    val validEnd = when {
                        endValue in startValue..(slider.valueTo) -> {
                            endValue
                        }

                        endValue in slider.valueFrom..startValue -> minOf(
                            slider.valueTo, startValue + 5
                        )

                        else -> slider.valueTo
                    }

                    // The start is set first and the end second, matching the thumb order.
                    slider.setValues(listOf(validStart, validEnd))

                }
            }

            // Toggle
            else -> {
                val title = filterOption.title

                (holder.binding as ItemFilterToggleBinding).apply {
                    firstSwitch.setTitle(title.orEmpty())

                    // The listener is detached first, so setting the checked state for this item
                    // does not fire a listener left over from an earlier bind.
                    firstSwitch.setOnCheckedChangeListener(null)

                    (firstSwitch.binding.layoutView as com.google.android.material.switchmaterial.SwitchMaterial).isChecked = filterValue.toBoolean()

                    // Kotlin's toBoolean above is true only for "true" in any letter case, so null
                    // or any other text leaves the switch off.
                    firstSwitch.setOnCheckedChangeListener(SwitchChangeListener(4, holder, filterOption)::invoke)

                }
            }
        }


    }

    /**
     * Text input becomes type 4, text picker 5, date picker 1, button 0, slider 3 and range slider
     * 2. Toggle holders are built without a type argument, and the bind's else branch handles any
     * type other than 0 to 5. An unknown view type gets a text picker row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterController<*> {
        return if (viewType == FilterType.TEXT_INPUT.ordinal) FilterController(
            ItemFilterTextInputBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onValueChanged,
            4
        ) else if (viewType == FilterType.TEXT_PICKER.ordinal) FilterController(
            ItemFilterTextPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onValueChanged,
            5
        ) else if (viewType == FilterType.DATE_PICKER.ordinal) FilterController(
            ItemFilterDatePickerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onValueChanged,
            1
        ) else if (viewType == FilterType.BUTTON.ordinal) FilterController(
            ItemFilterButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onButtonClicked,
            0
        ) else if (viewType == FilterType.SLIDER.ordinal) FilterController(
            ItemFilterSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onValueChanged,
            3
        ) else if (viewType == FilterType.RANGE_SLIDER.ordinal) FilterController(
            ItemFilterRangeSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onValueChanged,
            2
        ) else if (viewType == FilterType.TOGGLE.ordinal) FilterController(
            ItemFilterToggleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onValueChanged
        ) else FilterController(
            ItemFilterTextPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onValueChanged,
            5
        )
    }
}
