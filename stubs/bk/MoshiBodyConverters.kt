/*
 * Stand-in names: Retrofit's Moshi converters (retrofit2.converter.moshi MoshiRequestBodyConverter
 * and MoshiResponseBodyConverter, package-private in the served converter-moshi, so they can't be
 * named) under the short (minified) names the app's converter factory (app.json.ModelAdapterFactory)
 * makes them with: a_2 writes a value as a JSON request body, b_2 reads a JSON response body.
 */
package bk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Buffer
import okio.ByteString.Companion.decodeHex
import retrofit2.Converter

/** The value as a JSON body (application/json; charset=UTF-8) written by [adapter]. */
class a_2(private val adapter: JsonAdapter<Any>) : Converter<Any, RequestBody> {
    override fun convert(value: Any): RequestBody {
        val buffer = Buffer()
        adapter.toJson(JsonWriter.of(buffer), value)
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }

    private companion object {
        val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}

/** The body read by [adapter] (a leading UTF-8 byte-order mark skipped); the whole document must be read. */
class b_2(private val adapter: JsonAdapter<Any>) : Converter<ResponseBody, Any?> {
    override fun convert(value: ResponseBody): Any? = value.use { body ->
        val source = body.source()
        if (source.rangeEquals(0, UTF8_BOM)) source.skip(UTF8_BOM.size.toLong())
        val reader = JsonReader.of(source)
        val result = adapter.fromJson(reader)
        if (reader.peek() != JsonReader.Token.END_DOCUMENT) throw JsonDataException("JSON document was not fully consumed.")
        result
    }

    private companion object {
        val UTF8_BOM = "EFBBBF".decodeHex()
    }
}
