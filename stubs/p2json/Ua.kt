/* Stand-in name: moshi-adapters' PolymorphicJsonAdapterFactory under the short package `Ua`. */
package Ua

typealias PolymorphicJsonAdapterFactory<T> = com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory<T>
