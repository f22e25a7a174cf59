package app.context

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Declares the Android context in a Koin module: variant 0 (an Application) as an Application
 * singleton that also answers Context, variant 1 (any other context) as a Context singleton.
 */
class AndroidContextDeclarations(val context: Context, val variant: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        if (variant == 0) {
            module.single<Application> { context as Application } bind Context::class
        } else {
            module.single<Context> { context }
        }
    }
}
