/*
 * Stand-in for the dependency library's lazily computed holder that app/lambda/LambdaSwitch
 * (case 18) fills: the value is computed from the Koin container ([selfie.ZenmeVexArgsHolder])
 * while it is null.
 */
package cache

import selfie.ZenmeVexArgsHolder

abstract class ValueCache {
    var value: Any? = null

    abstract fun compute(container: ZenmeVexArgsHolder): Any?
}
