/*
 * Stand-in for Hilt's ViewComponentManager.FragmentContextWrapper, under the short name the
 * code uses: the context a Hilt fragment hands out, tied to the fragment, whose layout inflater
 * inflates in this context.
 */
package managers

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment

class ComponentContextWrapper private constructor(
    base: Context,
    val fragment: Fragment,
    private val baseInflater: LayoutInflater?
) : ContextWrapper(base) {

    constructor(base: Context, fragment: Fragment) : this(base, fragment, null)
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
