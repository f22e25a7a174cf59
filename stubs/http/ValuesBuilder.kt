/* Stand-in name: http.ValuesBuilder = Ktor's io.ktor.util.StringValuesBuilder (appendAll, ...). */
package http

typealias ValuesBuilder = io.ktor.util.StringValuesBuilder
