package app.timeline

import androidx.lifecycle.MutableLiveData

/**
 * State of the timeline's banner: whether it is visible and whether it is showing; [refresh] asks
 * for the timeline again (the fragment passes its view model's refresh).
 */
class TimelineBannerState(private val onRefresh: () -> Unit) {
    val visible = MutableLiveData(false)
    val showing = MutableLiveData(false)

    fun refresh() = onRefresh()
}
