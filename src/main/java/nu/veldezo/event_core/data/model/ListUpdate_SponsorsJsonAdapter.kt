/*
 * Converts JSON objects holding a single "sponsors" array to and from ListUpdate.Sponsors. Each
 * list element is handed to the Sponsor list adapter obtained from Moshi. Reading walks the
 * object's keys, keeps the list and skips unknown keys. The value is built only after the object
 * closes, so a missing or null list fails.
 */
package nu.veldezo.event_core.data.model

import helpers.Util.missingProperty
import helpers.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options

class ListUpdate_SponsorsJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate.Sponsors>() {
  private val options: Options = Options.of("sponsors")

  private val listOfSponsorsAdapter: JsonAdapter<List<Sponsor>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Sponsor::class.java), emptySet(),
      "sponsors")

  /**
   * The capacity 41 is exactly the length of "GeneratedJsonAdapter(ListUpdate.Sponsors)".
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ListUpdate.Sponsors").append(')') }

  public override fun fromJson(reader: JsonReader): ListUpdate.Sponsors? {
    var sponsors: List<Sponsor>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "sponsors" key overwrites the earlier list, and a JSON null throws rather
        // than yielding an empty list.
        0 -> sponsors = listOfSponsorsAdapter.fromJson(reader) ?: throw unexpectedNull("sponsors",
            "sponsors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ListUpdate.Sponsors(
        sponsors = sponsors ?: throw missingProperty("sponsors", "sponsors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ListUpdate.Sponsors?) {
    // A null value is refused before anything is written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sponsors")
    listOfSponsorsAdapter.toJson(writer, value_.sponsors)
    writer.endObject()
  }
}
