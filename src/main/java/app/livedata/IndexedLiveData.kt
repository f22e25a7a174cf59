package app.livedata

/**
 * A one-off event LiveData (each value delivered once, see [MutableSingleEvent]) built with the
 * kind of event it carries, as the pin-code view models keep their digit and key events.
 */
open class IndexedLiveData(@JvmField val kind: Int) : MutableSingleEvent<Any?>()
