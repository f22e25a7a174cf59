/*
 * Exposes every Feature except UNKNOWN as live data for observers to read.
 */
package app.settings2

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import nu.veldezo.event_core.global.Feature

class FeaturesViewModel : BaseViewModel() {

    val features = MutableLiveData(Feature.values().filterNot { it == Feature.UNKNOWN }.toList())
}
