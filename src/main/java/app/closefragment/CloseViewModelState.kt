package app.closefragment

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import java.util.WeakHashMap

private val states = WeakHashMap<BaseViewModel, MutableLiveData<Any?>>()

/**
 * The failures a chat screen's view model reports, which BaseCloseFragment.subscribeUi hands to
 * the fragment's failure handler; one live value per view model.
 */
val BaseViewModel.state: MutableLiveData<Any?>
    get() = synchronized(states) { states.getOrPut(this) { MutableLiveData() } }
