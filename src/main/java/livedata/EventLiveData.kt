package livedata

import app.livedata.SingleEventLiveData

/**
 * A one-off event of a view model (app.livedata.SingleEventLiveData): [flags] bit 2 clears the value
 * as soon as it is set, so only the observers active then get it.
 */
class EventLiveData(flags: Int) : SingleEventLiveData(flags)
