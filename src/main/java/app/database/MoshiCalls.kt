package app.database

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/** Moshi's adapter lookup under the short name the DAO writers call (Moshi.adapter(Class)). */
internal fun <T> Moshi.a(type: Class<T>): JsonAdapter<T> = adapter(type)

/** A JsonAdapter's JSON text of [value], under the short name the DAO writers call (toJson). */
internal fun <T> JsonAdapter<T>.f(value: T): String = toJson(value)
