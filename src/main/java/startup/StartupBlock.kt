package startup

import android.app.Application
import container.AppContainer
import modules.ModuleRegistry
import org.koin.android.ext.koin.androidContext

/**
 * A block the app start runs on its dependency container, by kind. Kind 24 = the Koin set-up of
 * EventApplication: the application is the container's Android context, and the registry's
 * modules are loaded.
 */
class StartupBlock(
    @JvmField val kind: Int,
    @JvmField val application: Application,
    @JvmField val moduleRegistry: ModuleRegistry,
) : (AppContainer) -> Unit {

    override fun invoke(container: AppContainer) {
        when (kind) {
            24 -> {
                val koinApplication = container.koinApplication
                koinApplication.androidContext(application)
                koinApplication.modules(moduleRegistry.modules)
            }

            else -> throw AssertionError(kind)
        }
    }
}
