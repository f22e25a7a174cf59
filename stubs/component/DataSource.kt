/*
 * Short name of Koin's KoinComponent (served, koin-core) as the registration screen implements it:
 * its container comes from [getArgsHolder] (Koin's getKoin under another name).
 */
package component

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface DataSource : KoinComponent {
    fun getArgsHolder(): Koin

    override fun getKoin(): Koin = getArgsHolder()
}
