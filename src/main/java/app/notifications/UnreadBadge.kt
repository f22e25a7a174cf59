package app.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The number of unread notifications the app's badge shows; set when they are all marked read. */
object UnreadBadge {
    private val mutableCount = MutableLiveData(0)

    val count: LiveData<Int> get() = mutableCount

    @JvmStatic
    fun setCount(count: Int) {
        mutableCount.postValue(count)
    }
}
