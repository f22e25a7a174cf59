package com.garnoro.close.utils

/** An exception made only to carry a message into a crash report; callers create it, never throw. */
class LogForCrashlyticsException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    Exception(message, cause)
