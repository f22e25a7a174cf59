// Stand-in: Moshi's members under the short names the Room update adapters of app.chat.dao call
// (Moshi.a(type) = adapter(type), JsonAdapter.f(value) = toJson(value)); they hand on to Moshi.
package app.chat.dao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

fun <T> Moshi.a(type: Class<T>): JsonAdapter<T> = adapter(type)

fun <T> JsonAdapter<T>.f(value: T): String = toJson(value)
