package app.database

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/** The adapter of a plain class, as the event-cache readers ask Moshi for it. */
fun <T> Moshi.adapterFor(type: Class<T>): JsonAdapter<T> = adapter(type)
