/*
 * Builds the Koin module list for the app: platform bindings, one AuthRepository singleton,
 * utilities, one Analytics singleton created with initialize = false, repositories and pages.
 */
package di2

import analytics.Analytics
import app.auth3.AuthRepository
import org.koin.dsl.module

abstract class AppModules {

    companion object {
        val modules = listOf(
            platformModule(),

            module {
                // Koin fills each of the five get() calls with a matching binding from these
                // modules when the singleton is first requested.
                single { AuthRepository(get(), get(), get(), get(), get()) }
            },

            utilsModule(),

            module {
                single {
                    Analytics(
                        initialize = false
                    )
                }
            },

            repositoryModule(),

            pagesModule()
        )

    }
}
