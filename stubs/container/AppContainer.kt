/*
 * Short name under which the app start makes its dependency container: a Koin application
 * (org.koin.core.KoinApplication, served, koin-core), made empty and then filled by the startup
 * block (Android context, modules) before it is published globally (com.bumptech.glide.e_2.i).
 */
package container

import org.koin.core.KoinApplication

class AppContainer {
    @JvmField
    val koinApplication: KoinApplication = KoinApplication.init()
}
