package app.circuitbreaker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.profile.RoleSelectionTracker
import java.time.LocalDateTime

internal class CircuitBreakerViewModel(
    val settings: RoleSelectionTracker,
) : ViewModel() {

    /**
     * Taken when the view model is created, so the countdown survives configuration changes
     * without restarting.
     */
    val createdAt = LocalDateTime.now()
    val mutableCountdownFinished = MutableLiveData<Boolean>()

    /**
     * Exposes the same LiveData instance that the countdown posts to.
     */
    val countdownFinished = mutableCountdownFinished

    /** The time left (in ms) until one minute after [startAt], once a second; see runCountdown. */
    fun countdown(startAt: LocalDateTime) = liveData { runCountdown(startAt, this@CircuitBreakerViewModel) }
    /** Fired when the dialog's button asks for it to close (app.timeline.ActionClickListener kind 8). */
    val state = MutableLiveData<Unit>()
}
