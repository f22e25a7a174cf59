/* Guava's Preconditions under the name app/util3/ListUtils.kt and maps/internal/proxy/GoogleMapProxy.java import. */
package common

typealias Preconditions = com.google.common.base.Preconditions
