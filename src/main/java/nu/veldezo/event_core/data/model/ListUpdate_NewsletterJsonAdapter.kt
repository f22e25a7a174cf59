/*
 * Reads and writes ListUpdate.Newsletter as a JSON object with title and description keys, both
 * decoded by one String adapter. Unlike the other list-update adapters here, fromJson does no null
 * or presence checks. A missing or null key leaves its value null, and that null is passed to the
 * constructor as is.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** [JsonAdapter] for [ListUpdate.Newsletter]. */
class ListUpdate_NewsletterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ListUpdate.Newsletter>() {

  val options: JsonReader.Options = JsonReader.Options.of("title", "description")

  val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): ListUpdate.Newsletter {
    var title: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated description key overwrites the earlier value, and unknown keys between the
        // two are allowed.
        0 -> title = stringAdapter.fromJson(reader)
        1 -> description = stringAdapter.fromJson(reader)
        -1 -> {
          // An unmatched name is still pending after selectName, so it is skipped along with its
          // value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ListUpdate.Newsletter(
      title = title,
      description = description
    )
  }

  @Suppress("NullableProblems")
  override fun toJson(writer: JsonWriter, value_: ListUpdate.Newsletter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  /**
   * 43 is the exact output length: 21 + 21 + 1.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(")
    append("ListUpdate.Newsletter")
    append(')')
  }
}
