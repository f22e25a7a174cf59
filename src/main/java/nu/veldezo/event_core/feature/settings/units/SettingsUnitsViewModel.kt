/*
 * Supplies the distance unit choices for the units settings screen. It builds one LiveData that
 * holds an OptionList of two labeled values, kilometers and then miles, each paired with its
 * string resource.
 */
package nu.veldezo.event_core.feature.settings.units

import androidx.lifecycle.MutableLiveData

import collections.ListHelpers

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import nu.veldezo.event_core.data.model.UnitDistance

import options.LabeledValue
import options.OptionList

import viewmodel.AppViewModel

class SettingsUnitsViewModel : AppViewModel() {

    /**
     * The option list is built once when the view model is created, and units returns this same
     * mutable LiveData, so setting a new list through either name changes what the screen shows.
     */
    val unitDistances = MutableLiveData(
        ListHelpers.wrap(
            OptionList(
                ListHelpers.listOf(
                    LabeledValue(UnitDistance.KILOMETERS, R.string.settings_unit_distance_kilometers),
                    LabeledValue(UnitDistance.MILES, R.string.settings_unit_distance_miles),
                )
            )
        )
    )

    /** The unit options the units screen lists. */
    val units get() = unitDistances
}
