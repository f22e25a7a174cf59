package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The app-wide "the account changed" signal: the main shell calls [refresh] after a sign-in, and
 * whoever shows account-bound data observes [signedIn] to load it again.
 */
object AccountSync {

    private val state = MutableLiveData<Boolean>()

    /** The last account state reported; true after a sign-in. */
    val signedIn: LiveData<Boolean> get() = state

    fun refresh(signedIn: Boolean) {
        state.postValue(signedIn)
    }
}
