/*
 * Gives Koin the Context stored at construction whenever a definition asks for it, ignoring the
 * scope and parameters it receives.
 */
package app.inject

import android.content.Context
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ContextProvider(private val context: Context, private val type: Int) :
    (Scope, ParametersHolder) -> Context {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Context {
        // Both definitions hand out the same context
        return when (type) {
            0 -> context
            else -> context
        }
    }
}
