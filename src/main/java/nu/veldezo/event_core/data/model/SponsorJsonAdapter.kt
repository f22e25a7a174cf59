/*
 * Reads and writes a Sponsor as a JSON object with keys name, category, image_url and url. Only
 * image_url is required: JSON null for it throws at once and absence throws after the object
 * closes, while the other three stay null. Writing passes all four fields in that order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import moshiinternal.Util

class SponsorJsonAdapter(moshi: Moshi) : JsonAdapter<Sponsor>() {
  private val options: Options = Options.of("name", "category", "image_url", "url")

  /**
   * Both String adapters come from the same Moshi type; they differ only in whether the Kotlin
   * side accepts null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image_url")

  /**
   * 29 is the exact length of GeneratedJsonAdapter(Sponsor).
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Sponsor").append(')')
  }

  override fun fromJson(reader: JsonReader): Sponsor {
    var name: String? = null
    var category: String? = null
    var imageUrl: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> category = nullableStringAdapter.fromJson(reader)
        2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("image_url", "image_url", reader)
        3 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Sponsor(
        name = name,
        category = category,
        image_url = imageUrl ?: throw Util.missingProperty("image_url", "image_url", reader),
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: Sponsor?) {
    // A null Sponsor is refused instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.image_url)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
