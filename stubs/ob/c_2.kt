/*
 * Short name of Hilt's ActivityRetainedComponentBuilderEntryPoint: the application's component
 * builds an activity's retained component for the retained view model that keeps it.
 */
package ob

import kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2

interface c_2 {
    /** A new retained component whose saved-state handle comes from [holder]. */
    fun retainedComponent(holder: l_2): Any
}
