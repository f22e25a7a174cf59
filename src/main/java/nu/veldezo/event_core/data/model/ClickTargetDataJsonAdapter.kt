/*
 * Converts ClickTargetData to and from JSON with the keys article_id and click_target. fromJson
 * leaves article_id null when that key is absent or holds null. click_target is required: an
 * explicit null throws during the loop, and absence throws after the object ends. toJson always
 * writes both keys.
 */
package nu.veldezo.event_core.data.model

import M.DispatchHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import Va.JsonAdapterFactory

class ClickTargetDataJsonAdapter(moshi: Moshi) : JsonAdapter<ClickTargetData>() {

    override fun toString(): String = "GeneratedJsonAdapter(ClickTargetData)"

    private val options: DispatchHolder = DispatchHolder.fromStrings("article_id", "click_target")

    /**
     * Requested through the boxed Long type so the adapter can yield null, which is why article_id
     * needs no null check after reading.
     */
    private val longAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "article_id")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "click_target")
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): ClickTargetData {
        var articleId: Long? = null
        var clickTarget: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val longAdapter = longAdapter
            val stringAdapter = stringAdapter
            when (reader.selectName(options)) {
                // A repeated article_id overwrites the earlier value, null included.
                0 -> articleId = longAdapter.fromJson(reader)
                1 -> {
                    clickTarget = stringAdapter.fromJson(reader) 
                    if (clickTarget == null) throw JsonAdapterFactory.unexpectedNull("click_target", "click_target", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        if (clickTarget == null) throw JsonAdapterFactory.missingProperty("click_target", "click_target", reader)
        return ClickTargetData(article_id = articleId, click_target = clickTarget)
    }

    /**
     * Writes article_id even when it is null. Whether it appears as JSON null or is dropped
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ClickTargetData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("article_id")
        longAdapter.toJson(writer, value_.article_id)
        writer.name("click_target")
        stringAdapter.toJson(writer, value_.click_target)
        writer.endObject()
    }
}
