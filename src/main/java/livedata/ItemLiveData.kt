package livedata

import androidx.lifecycle.MutableLiveData

/**
 * A signal: [call] tells the observers that something happened (the filter sheet's "filter
 * saved"); [kind] only tells the signals apart.
 */
class ItemLiveData(val kind: Int) : MutableLiveData<Unit>() {
    fun call() {
        value = Unit
    }
}
