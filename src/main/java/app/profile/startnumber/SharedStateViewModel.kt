package app.profile.startnumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

class SharedStateViewModel() : BaseViewModel() {
    /**
     * Starts with no value, so observers get nothing until one is set.
     */
    private val stateLive = androidx.lifecycle.Y_2<Map<String, Boolean>>()
    val stateView = stateLive as LiveData<Map<String, Boolean>>
    /** The channel states the notifications step sets on resume (channel name to enabled). */
    val state: androidx.lifecycle.Y_2<Map<String, Boolean>> get() = stateLive
    /** The repository the notifications step saves its choices through (ProfileCheckCoroutine); given by the view-model factory. */
    lateinit var profileRepository: app.sync.ProfileRepository

    constructor(profileRepository: app.sync.ProfileRepository) : this() {
        this.profileRepository = profileRepository
    }

    /** A save of the step's choices started / ended (the loading state). */
    fun onRequestStarted() = startLoading()

    fun onRequestFinished() = stopLoading()
}
