package livedata

/** The one-off event LiveData, under the name the image view model imports. */
typealias SingleLiveEvent<T> = app.livedata.MutableSingleEvent<T>
