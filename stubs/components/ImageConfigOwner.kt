/*
 * Short name of Koin's KoinComponent (served, koin-core) as the password and image screens
 * implement it: their container comes from [imageConfig] (Koin's getKoin under another name).
 */
package components

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface ImageConfigOwner : KoinComponent {
    val imageConfig: Koin

    override fun getKoin(): Koin = imageConfig
}
