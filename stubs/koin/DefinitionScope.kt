/*
 * Short name under which the code's Koin definitions take their scope: Koin's
 * org.koin.core.scope.Scope (served, koin-core). A type alias of the real library.
 */
package app.dispatch4

typealias DefinitionScope = org.koin.core.scope.Scope
