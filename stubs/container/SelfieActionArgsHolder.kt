/*
 * Short name under which the registration screen holds Koin's container (served, koin-core):
 * org.koin.core.Koin.
 */
package container

typealias SelfieActionArgsHolder = org.koin.core.Koin
