package app.profile.startnumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

class SharedStateViewModel : BaseViewModel() {
    /**
     * Starts with no value, so observers get nothing until one is set.
     */
    private val stateLive = MutableLiveData<Unit?>()
    val stateView = stateLive as LiveData<Unit?>
}
