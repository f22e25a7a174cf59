package app.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nu.veldezo.shared.data.model.NetworkError

/** App-wide events that any screen may raise and the hosting screen may show. */
object GlobalEvents {

    /** The latest network error raised outside a screen's own state (e.g. a purchase that could not be verified). */
    val networkError = EventHolder<NetworkError>()

    /** A value posted from any thread and observed as LiveData. */
    class EventHolder<T> {
        private val data = MutableLiveData<T>()

        val events: LiveData<T> get() = data

        /** Posts [value] (the compiled name of postValue). */
        fun m(value: T) = data.postValue(value)
    }
}
