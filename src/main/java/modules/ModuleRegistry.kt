package modules

import di2.AppModules
import org.koin.core.module.Module

/**
 * The Koin modules the app start loads into its dependency container: the sign-in service's
 * modules (di2.AppModules), in their order.
 */
class ModuleRegistry {
    val modules: List<Module>
        get() = AppModules.modules
}
