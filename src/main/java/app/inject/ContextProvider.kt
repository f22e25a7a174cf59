package app.inject

import android.content.Context
import app.dispatch4.DefinitionScope
import lifecycle.LifecycleObserverList

class ContextProvider(private val context: Context, private val type: Int) :
    (DefinitionScope, LifecycleObserverList) -> Context {

    /**
     * Returns the stored context for every type; scope and parameters are never read.
     */
    override fun invoke(scope: DefinitionScope, parameters: LifecycleObserverList): Context {
        // Both definitions hand out the same context
        return when (type) {
            0 -> context
            else -> context
        }
    }
}
