/*
 * Reads and writes a SponsorCategory as a JSON object with keys id, title, items and description.
 * While reading, mask0 tracks which defaulted parameters arrived; then either the plain
 * constructor runs, or Kotlin's synthetic defaults constructor, found by reflection and cached,
 * fills in the rest.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import moshiinternal.Util
import java.lang.reflect.Constructor

class SponsorCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<SponsorCategory>() {
  private val options: Options = Options.of("id", "title", "items", "description")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(
      Long::class.javaPrimitiveType, emptySet(),
      "id",
  )

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val sponsorListAdapter: JsonAdapter<List<Sponsor>?> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, Sponsor::class.java),
          emptySet(), "items")

  /**
   * Volatile so one thread's cached constructor is seen by others; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SponsorCategory>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SponsorCategory").append(')')
  }

  override fun fromJson(reader: JsonReader): SponsorCategory {
    var id: Long = 0
    // All bits start set; a set bit tells the defaults constructor to use the default for that
    // parameter, so reading id clears bit 0 and reading items clears bit 2.
    var mask0 = -1
    var title: String? = null
    var items: List<Sponsor>? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> title = stringAdapter.fromJson(reader)
        2 -> {
            // Items may be absent but not JSON null: a null here throws instead of falling back to
            // the empty list.
            items = sponsorListAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("items", "items", reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> description = stringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffa is all bits with 0 and 2 cleared, meaning both id and items were read, so items
    // is non-null and the cast holds. JSON with only a title leaves mask0 at -1, and the else
    // branch supplies id 0 and an empty list.
    if (mask0 == 0xfffffffa.toInt()) {
      // Every parameter with a default value was read, call the constructor directly.
      return SponsorCategory(
          id = id,
          title = title,
          items = items as List<Sponsor>,
          description = description
  )
    } else {
      val localConstructor: Constructor<SponsorCategory> = this.constructorRef ?:
          SponsorCategory::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          title,
          items,
          description,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SponsorCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("items")
    sponsorListAdapter.toJson(writer, value_.items)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
