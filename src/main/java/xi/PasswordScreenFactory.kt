/*
 * A single zero-argument function whose kind selects one of eight separate computations on target.
 * These are inflating the change-password or forgot-password activity layout into its binding,
 * building reflection data objects, mapping type-parameter bounds, or hashing a string-keyed map.
 * target must be of the type the chosen branch casts it to, or invoke throws ClassCastException.
 */
package xi

import androidx.fragment.app.FragmentContainerView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.sportid.password.change.ChangePasswordActivity
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import si.ActivityChangePasswordBinding
import si.ActivityForgotPasswordBinding
import yd.ReflectCallable
import yd.ReflectClass
import yd.ReflectClassData
import yd.ReflectPackage
import yd.ReflectPackageData
import yd.ReflectProperty
import yd.ReflectPropertyData
import yd.ReflectType
import yd.ReflectTypeParameter
import yd.ReflectUtil

/**
 * Shared zero-argument initializer; [kind] selects which body runs on [target].
 */
class PasswordScreenFactory(
    val kind: Int,
    val target: Any,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val layoutInflater = (target as ChangePasswordActivity).layoutInflater
            // The layout is inflated with a null parent and attachToRoot false, so the root view
            // is not attached to any hierarchy here.
            val view = layoutInflater.inflate(R.layout.activity_change_password, null, false)
                ?: throw NullPointerException("rootView")
            // The inflated root must be a FragmentContainerView, or this cast fails.
            ActivityChangePasswordBinding(view as FragmentContainerView)
        }
        1 -> ReflectUtil.computeAnnotations((target as ReflectCallable).descriptor)
        2 -> ReflectClassData(target as ReflectClass)
        3 -> ReflectPackageData(target as ReflectPackage)
        4 -> ReflectPropertyData(target as ReflectProperty)
        // Each upper bound is wrapped in a ReflectType with a null second argument. A parameter
        // with no bounds gives an empty list.
        5 -> (target as ReflectTypeParameter).descriptor.upperBounds.map { ReflectType(it, null) }
        6 -> {
            val layoutInflater = (target as ForgotPasswordActivity).layoutInflater
            val view = layoutInflater.inflate(R.layout.activity_forgot_password, null, false)
                ?: throw NullPointerException("rootView")
            ActivityForgotPasswordBinding(view as FragmentContainerView)
        }
        // Annotation-style hash: sum of (127 * key hash) xor (content hash of value)
        else -> run {
            var result = 0
            // The cast is unchecked, so a map with keys that are not strings fails only when a key
            // is used as a String.
            for ((k, v) in target as Map<String, Any>) {
                // Arrays are hashed by their contents rather than their identity, so two separate
                // intArrayOf(1, 2) instances both hash to 31*(31+1)+2 = 994.
                val valueHash = when (v) {
                    is BooleanArray -> v.contentHashCode()
                    is CharArray -> v.contentHashCode()
                    is ByteArray -> v.contentHashCode()
                    is ShortArray -> v.contentHashCode()
                    is IntArray -> v.contentHashCode()
                    is FloatArray -> v.contentHashCode()
                    is LongArray -> v.contentHashCode()
                    is DoubleArray -> v.contentHashCode()
                    is Array<*> -> v.contentHashCode()
                    else -> v.hashCode()
                }
                // Addition does not depend on order, so the map's iteration order cannot change
                // the result, and overflow simply wraps. For example, a key with hash 1 and a
                // value with hash 0 contribute 127.
                result += valueHash xor (k.hashCode() * 127)
            }
            // An empty map yields 0.
            result
        }
    }
}
