package app.callback

/** Something a callback is registered on; a [CallbackHandle] keeps the registration. */
interface CallbackSource
