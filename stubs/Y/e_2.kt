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

    /** The colour of theme attribute [attr] in [context], or [fallback] when the theme has none. */
    @JvmStatic
    fun r(context: android.content.Context, attr: Int, fallback: Int): Int {
        val value = android.util.TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return fallback
        return if (value.resourceId != 0) androidx.core.content.ContextCompat.getColor(context, value.resourceId) else value.data
    }

    /** The colour list of theme attribute [attr] in [context], or [fallback] when the theme has none. */
    @JvmStatic
    fun s(context: android.content.Context, attr: Int, fallback: android.content.res.ColorStateList): android.content.res.ColorStateList =
        app.util.UiHelpers.getColorStateList(context, attr, fallback)

    /** The time of day of [time] in short style (the participants rows' "paused since"). */
    @JvmStatic
    fun m(time: java.time.ZonedDateTime): String = util.DateFormatter.formatTime(time)
}
