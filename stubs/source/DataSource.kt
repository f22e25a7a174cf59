/*
 * Short name of Koin's KoinComponent (served, koin-core) as the login screens implement it: their
 * container comes from [imageLoader] (Koin's getKoin under another name).
 */
package source

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface DataSource : KoinComponent {
    val imageLoader: Koin

    override fun getKoin(): Koin = imageLoader
}
