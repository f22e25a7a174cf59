package observing

/** The observer that hands each value to a callback, under the name the screens import. */
typealias CallbackObserver = login.CallbackObserver
