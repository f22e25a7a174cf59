package app.callback

/** The handle of a callback registered on [source]; [kind] names the variant. */
class CallbackHandle(val kind: Int, val source: CallbackSource)
