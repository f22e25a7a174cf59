/*
 * Stand-in for the crash reporter's native-report bridge (Bugsnag, not on the class path) under the
 * names app/dispatch5/DispatchHolder.kt (kind 15, filtering native crash reports) calls:
 * NativeInterface = the release stages reports are sent for (null = all) and the error classes to
 * discard; u0_2 = its logger; dslplatform e_2 = a JSON converter configuration type.
 */
package com.bugsnag.android

object NativeInterface {
    @JvmField
    var releaseStages: Collection<String>? = null

    @JvmField
    val discardClasses: MutableSet<String> = HashSet()

    @JvmStatic
    fun getEnabledReleaseStages(): Collection<String>? = releaseStages

    @JvmStatic
    fun isDiscardErrorClass(errorClass: String): Boolean = discardClasses.contains(errorClass)
}

/** The crash reporter's logger: c logs a warning. */
open class u0_2 {
    open fun c(message: String) {
        android.util.Log.w("Bugsnag", message)
    }
}
