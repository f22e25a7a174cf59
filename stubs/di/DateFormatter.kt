// Stand-in name for Koin's Android scope lookup (org.koin.android.ext.android.getKoinScope, served)
// as login/LoginViewModelProvider.kt calls it: the component's Koin scope, asked for an instance by
// (qualifier, parameters, class).
package di

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

object DateFormatter {
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun scopeOf(owner: ComponentCallbacks): ScopeLookup = ScopeLookup(owner.getKoinScope())

    class ScopeLookup(val scope: Scope) {
        fun <T : Any> get(qualifier: Qualifier?, parameters: ParametersDefinition?, clazz: KClass<T>): T =
            scope.get(clazz, qualifier, parameters)
    }
}
