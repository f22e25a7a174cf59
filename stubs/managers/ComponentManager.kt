/*
 * Stand-in for Hilt's FragmentComponentManager / ServiceComponentManager, under the short name
 * the code uses. The app builds its components itself (no Hilt code generation), so a fragment's
 * or service's component is the one its activity, or else the application, holds.
 */
package managers

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import components.GeneratedComponentHolder

class ComponentManager(private val owner: Any) {

    private var component: Any? = null

    /** The component of the owner's host, created on first use and then kept. */
    fun generatedComponent(): Any {
        component?.let { return it }
        val created = when (owner) {
            is Fragment -> fromHost(owner.requireActivity()) ?: fromHost(owner.requireContext().applicationContext)
            is Service -> fromHost(owner.application)
            is Context -> fromHost(unwrap(owner)) ?: fromHost(owner.applicationContext)
            else -> null
        } ?: throw IllegalStateException("No component holder found for $owner")
        component = created
        return created
    }

    private fun fromHost(host: Any?): Any? = (host as? generated.GeneratedComponentHolder)?.generatedComponent()
        ?: (host as? GeneratedComponentHolder)?.generatedComponent()

    companion object {
        /** The activity [context] wraps, or the innermost non-wrapper context. */
        @JvmStatic
        fun unwrap(context: Context): Context {
            var current = context
            while (current is ContextWrapper && current !is Activity) {
                val base = current.baseContext ?: return current
                current = base
            }
            return current
        }

        /** The activity a fragment's wrapped context stands for (the profile setup screens' Hilt bases check a re-attach against it). */
        /** The activity behind a fragment's context wrapper (Hilt's FragmentComponentManager.findActivity), as the Hilt fragment bases compare it on attach. */
        @JvmStatic
        fun findActivity(context: Context): Context = unwrap(context)
    }
}
