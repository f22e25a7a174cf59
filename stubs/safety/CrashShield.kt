/*
 * Stand-in for the social SDK's crash shield (the SDK is not served): code guarded by it records
 * a throwable against the object or class that threw (handle/handleThrowable), after which
 * isCrashing/isDisabled report that object as crashing so its guarded code is skipped. A recorded
 * throwable is logged, never rethrown.
 */
package safety

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    private val crashing: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Any, Boolean>()))

    @JvmStatic
    fun isCrashing(owner: Any): Boolean = crashing.contains(owner)

    @JvmStatic
    fun isDisabled(owner: Any): Boolean = isCrashing(owner)

    @JvmStatic
    fun handle(owner: Any, throwable: Throwable) {
        crashing.add(owner)
        Log.w("CrashShield", "Disabled after a crash: $owner", throwable)
    }

    @JvmStatic
    fun handleThrowable(owner: Any, throwable: Throwable) = handle(owner, throwable)
}
