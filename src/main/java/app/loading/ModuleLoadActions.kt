package app.loading

import org.koin.core.KoinApplication
import org.koin.core.module.Module

/**
 * Timed module loads at the app's Koin start, by [kind]; kind 11 loads [modules] into the
 * application's container (overrides allowed, Koin's default).
 */
class ModuleLoadActions(val kind: Int, val application: KoinApplication, val modules: List<Module>) : () -> Unit {
    override fun invoke() {
        application.koin.loadModules(modules, true)
    }
}
