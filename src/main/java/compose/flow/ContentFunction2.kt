/*
 * A composable function object that, when invoked, renders content through AppUserService.render
 * with its stored enabled flag.
 */
package compose.flow

import composition.Composer
import composition.CompositionLocalProviders
import user.AppUserService

internal class ContentFunction2(
    val enabled: Boolean,
    val content: Function0<Any?>,
    changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val flags: Int = CompositionLocalProviders.updateChangedFlags(1)
        AppUserService.render(enabled, content, composer, flags)
    }
}
