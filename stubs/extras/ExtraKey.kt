/* Stand-in name: the Vico chart's extra-store key (com.patrykandpatrick.vico, served) under the short name the weather forecast chart uses. */
package extras

typealias ExtraKey = com.patrykandpatrick.vico.core.common.data.ExtraStore.Key<Any>
