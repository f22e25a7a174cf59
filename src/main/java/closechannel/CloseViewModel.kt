package closechannel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A chat screen's view model whose state a BaseCloseFragment observes (subscribeUi). */
open class CloseViewModel : ViewModel() {
    val state: MutableLiveData<Any?> = MutableLiveData()
}
