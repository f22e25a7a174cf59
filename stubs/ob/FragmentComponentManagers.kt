/*
 * Short names of Hilt's fragment component managers (dagger.hilt.android.internal.managers), as the
 * route map's Hilt base (Hilt_RouteMapFragment) uses them: f_2 = FragmentComponentManager (b() is
 * the fragment's component, its activity's; c(context) unwraps a context to its activity), j_2 =
 * ViewComponentManager.FragmentContextWrapper (the fragment's context, whose layout inflater
 * inflates in it). Both hand on to the managers stand-ins the Java fragment bases use.
 */
package ob

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import managers.ComponentManager

class f_2(fragment: Fragment) : qb.b_2 {
    private val manager = ComponentManager(fragment)

    override fun b(): Any = manager.generatedComponent()

    companion object {
        @JvmStatic
        fun c(context: Context): Context = ComponentManager.unwrap(context)
    }
}

class j_2 private constructor(
    base: Context,
    val fragment: Fragment,
    private val baseInflater: LayoutInflater?,
) : ContextWrapper(base) {

    constructor(base: Context?, fragment: Fragment) : this(requireNotNull(base) { "Hilt fragment context" }, fragment, null)
    constructor(inflater: LayoutInflater, fragment: Fragment) : this(inflater.context, fragment, inflater)

    private var inflater: LayoutInflater? = null

    override fun getSystemService(name: String): Any? {
        if (LAYOUT_INFLATER_SERVICE == name) {
            return inflater ?: (baseInflater ?: LayoutInflater.from(baseContext)).cloneInContext(this)
                .also { inflater = it }
        }
        return baseContext.getSystemService(name)
    }
}
