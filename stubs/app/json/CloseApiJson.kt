/*
 * Stand-in names: the JSON adapters that the chat SDK's Closer API Moshi adds
 * (com.garnoro.close.api.CloserApiCreator), each the real served Moshi class:
 * CloseApiDateAdapter = RFC 3339 dates (moshi-adapters), ConfigAdapterFactory = the reflective
 * Kotlin adapter factory (moshi-kotlin) that reads the API's Kotlin DTOs.
 */
package app.json

typealias CloseApiDateAdapter = com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

typealias ConfigAdapterFactory = com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
