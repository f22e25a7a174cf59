/*
 * Stand-in names: the code imports Moshi's classes under the short package `Ta`; each name here
 * hands on to the real served library (com.squareup.moshi 1.15.2). I_2 is the Moshi instance.
 */
package Ta

typealias Json = com.squareup.moshi.Json
typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias JsonClass = com.squareup.moshi.JsonClass
typealias JsonReader = com.squareup.moshi.JsonReader
typealias JsonReader2 = com.squareup.moshi.JsonReader
typealias JsonWriter = com.squareup.moshi.JsonWriter
typealias Moshi = com.squareup.moshi.Moshi
typealias I_2 = com.squareup.moshi.Moshi

/** Moshi's Types under the short name the generated adapters call: parameterized = newParameterizedType. */
object ChatDao {
    @JvmStatic
    fun parameterized(rawType: java.lang.reflect.Type, vararg typeArguments: java.lang.reflect.Type): java.lang.reflect.ParameterizedType =
        com.squareup.moshi.Types.newParameterizedType(rawType, *typeArguments)
}
