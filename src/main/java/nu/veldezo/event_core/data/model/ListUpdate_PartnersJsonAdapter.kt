/*
 * Reads and writes ListUpdate.Partners as a JSON object whose single required key, sponsors, holds
 * an array of Sponsor values. The list adapter is looked up through a parameterized List type, so
 * each element is decoded and encoded by Moshi's Sponsor adapter. Unknown keys are skipped.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

/** [JsonAdapter] for [ListUpdate.Partners]. */
class ListUpdate_PartnersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ListUpdate.Partners>() {

  val options: JsonReader.Options = JsonReader.Options.of("sponsors")

  val sponsorsAdapter: JsonAdapter<List<Sponsor>> = moshi.adapter<List<Sponsor>>(Types.newParameterizedType(MutableList::class.java, Sponsor::class.java), emptySet(), "sponsors")

  override fun fromJson(reader: JsonReader): ListUpdate.Partners {
    var sponsors: List<Sponsor>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array gives an empty list and is accepted. Only an explicit null fails here,
        // and an absent key fails at construction below.
        0 -> sponsors = sponsorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sponsors", "sponsors",
            reader)
        -1 -> {
          // selectName does not consume an unmatched name, so the name and value are both skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ListUpdate.Partners(
      sponsors = sponsors ?: throw Util.missingProperty("sponsors", "sponsors", reader)
    )
  }

  @Suppress("NullableProblems")
  override fun toJson(writer: JsonWriter, value_: ListUpdate.Partners?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sponsors")
    sponsorsAdapter.toJson(writer, value_.sponsors)
    writer.endObject()
  }

  /**
   * 41 characters: 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(")
    append("ListUpdate.Partners")
    append(')')
  }
}
