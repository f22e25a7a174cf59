package app.livedata

/**
 * A one-off event of a view model (navigation, loading, errors, refreshes); [flags] as
 * [SingleEventLiveData] reads them (bit 2: the value is cleared right after it is set).
 */
open class LiveEvent(flags: Int) : SingleEventLiveData(flags)
