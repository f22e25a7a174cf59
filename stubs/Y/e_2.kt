/*
 * Short-named stand-in for Koin's Android scope lookup (org.koin.android.ext.android.getKoinScope)
 * as the SportID register screens call it (app/lambda/RegisterViewModelProvider,
 * RegisterDependencyProvider): z(component) is the component's Koin scope, a(qualifier,
 * parameters, class) gets the instance of that class from it.
 */
package Y

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

object e_2 {
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun z(component: ComponentCallbacks): KoinScopeRef = KoinScopeRef(component.getKoinScope())

    class KoinScopeRef(val scope: Scope) {
        fun <T : Any> a(qualifier: Qualifier?, parameters: ParametersDefinition?, clazz: KClass<T>): T =
            scope.get(clazz, qualifier, parameters)
    }
}
