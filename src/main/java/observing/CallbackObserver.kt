package observing

/** The observer that hands each value to a callback, under the name the P10 screens import. */
typealias CallbackObserver = login.CallbackObserver
