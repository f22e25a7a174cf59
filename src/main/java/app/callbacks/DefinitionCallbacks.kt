package app.callbacks

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions that hand back a value captured at registration, by [kind]; kind 17 answers
 * the app's dependencies instance ([value]).
 */
class DefinitionCallbacks(val kind: Int, val value: Any) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = value
}
