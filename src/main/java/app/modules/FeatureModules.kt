package app.modules

import org.koin.core.module.Module

/** The Koin modules loaded after the app module at start: the sign-in service's (di2.AppModules). */
object FeatureModules {
    val all: List<Module>
        get() = di2.AppModules.modules
}
