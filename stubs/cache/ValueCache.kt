/*
 * Stand-in for the dependency library's lazily computed holder that app/lambda/LambdaSwitch
 * (case 18) fills: the value is computed from the Koin container ([org.koin.core.Koin])
 * while it is null.
 */
package cache

import org.koin.core.Koin

abstract class ValueCache {
    var value: Any? = null

    abstract fun compute(container: Koin): Any?
}
