/*
 * Stand-in for moshix-sealed's runtime ObjectJsonAdapter (not on the class path): the adapter of a
 * sealed subtype that is an object; reads any JSON object as the single instance and writes `{}`.
 */
package dev.zacsweers.moshix.sealed.runtime.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ObjectJsonAdapter<T>(private val instance: T) : JsonAdapter<T>() {
    override fun fromJson(reader: JsonReader): T? {
        reader.beginObject()
        while (reader.hasNext()) {
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        return instance
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        writer.beginObject().endObject()
    }

    override fun toString(): String = "ObjectJsonAdapter($instance)"
}
