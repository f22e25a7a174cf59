/*
 * Stand-in name: androidx.fragment's FragmentResultListener (served) under the short (minified)
 * name q0_2 with its method under the short name a(result, requestKey), as
 * app/callbacks2/CallbackDispatcher.kt implements it.
 */
package androidx.fragment.app

import android.os.Bundle

interface q0_2 : FragmentResultListener {
    fun a(bundle: Bundle, requestKey: String)

    override fun onFragmentResult(requestKey: String, result: Bundle) = a(result, requestKey)
}
