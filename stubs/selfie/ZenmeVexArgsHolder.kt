/*
 * Short name under which the sign-in screens hold the dependency container of Koin (served,
 * koin-core): the org.koin.core.Koin that a KoinComponent resolves from.
 */
package selfie

typealias ZenmeVexArgsHolder = org.koin.core.Koin
