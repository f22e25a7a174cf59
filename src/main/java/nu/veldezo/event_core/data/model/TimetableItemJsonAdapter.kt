/*
 * Converts a TimetableItem to and from a JSON object with keys title, subtitle, time, icon and
 * race_id. Reading collects each recognised key into a nullable local, skips unknown keys, and
 * builds the item once the object ends. Title, subtitle and race_id must be present and non-null,
 * while time and icon may be null or absent. Writing always emits all five keys, including a null
 * time or icon.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsoninternal.Util
import com.squareup.moshi.JsonReader.Options
import java.time.ZonedDateTime

class TimetableItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimetableItem>() {

    private val options: Options = Options.of(
        "title",
        "subtitle",
        "time",
        "icon",
        "race_id"
    )

    /**
     * Shared by title and subtitle, which are both required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(),
        "time"
    )
    private val nullableIconAdapter: JsonAdapter<Icon?> = moshi.adapter(
        Icon::class.java,
        emptySet(),
        "icon"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "race_id"
    )

    override fun fromJson(reader: JsonReader): TimetableItem {
        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null
        var time: ZonedDateTime? = null
        var icon: Icon? = null
        var raceId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }

                1 -> {
                    subtitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                }

                // Time and icon stay null when the key is missing or its value is JSON null; the
                // two cases look the same to the caller.
                2 -> time = nullableZonedDateTimeAdapter.fromJson(reader)
                3 -> icon = nullableIconAdapter.fromJson(reader)
                4 -> {
                    raceId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("race_id", "race_id", reader)
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported only here, after the whole object is read, whereas an
        // explicit JSON null fails at the key itself. Example:
        // {"title":"10K","subtitle":"Start","race_id":7} yields an item with null time and icon.
        return TimetableItem(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            time = time,
            icon = icon,
            race_id = raceId ?: throw Util.missingProperty("race_id", "race_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimetableItem?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("time")
        nullableZonedDateTimeAdapter.toJson(writer, value_.time)
        writer.name("icon")
        nullableIconAdapter.toJson(writer, value_.icon)
        writer.name("race_id")
        // race_id is written under the same snake_case name the reader matches, so fromJson can
        // read the output back.
        intAdapter.toJson(writer, value_.race_id)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TimetableItem").append(')')
    }
}
