/*
 * Short name under which the app module's Koin definitions take their parameters: Koin's
 * org.koin.core.parameter.ParametersHolder (served, koin-core). A type alias of the real library.
 */
package lifecycle

typealias LifecycleObserverList = org.koin.core.parameter.ParametersHolder
