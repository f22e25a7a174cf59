/*
 * Converts timeline header components between flat JSON objects and the Counter, Button and
 * Statistics subtypes, written by hand rather than generated. fromJson reads every known key of
 * one object into local variables in a single pass, then builds the subtype that "type" names and
 * fills defaults for absent optional fields. toJson writes the "type" label and then the subtype's
 * own keys under the same names fromJson reads, so a written component reads back as the same
 * kind. Both directions share the field adapters, which are obtained once from the Moshi instance
 * passed to the constructor.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Reads and writes the components of the timeline header, told apart by their "type": "counter"
 * (title, date), "button" (text, text_color, icon, icon_color, background_color, action, url; the
 * keys of the explore header's buttons) or "statistics" (title, items). A component of an unknown
 * type reads as null, so a newer server's header still loads.
 */
class TimelineHeaderComponentJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineHeaderComponent>() {
    /**
     * The position of each key is the index selectName returns, and the branches in fromJson
     * depend on it: "type" is 0 and "items" is 10, so inserting a key here shifts every later
     * index.
     */
    private val options = JsonReader.Options.of(
        "type", "title", "date", "text", "text_color", "icon", "icon_color", "background_color", "action", "url", "items",
    )
    /**
     * These delegates are obtained once, when this adapter is constructed, and reused for every
     * component that is read or written.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val dateAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java)
    private val colorAdapter: JsonAdapter<HeaderButtonColor> = moshi.adapter(HeaderButtonColor::class.java)
    private val iconAdapter: JsonAdapter<Icon> = moshi.adapter(Icon::class.java)
    private val actionAdapter: JsonAdapter<ButtonAction> = moshi.adapter(ButtonAction::class.java)
    private val itemsAdapter: JsonAdapter<List<BasicStatistics>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BasicStatistics::class.java))

    override fun toString(): String = "JsonAdapter(TimelineHeaderComponent)"

    override fun fromJson(reader: JsonReader): TimelineHeaderComponent? {
        // A JSON null is consumed and gives null without opening an object.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var type: String? = null
        var title: String? = null
        var date: ZonedDateTime? = null
        var text: String? = null
        var textColor: HeaderButtonColor? = null
        var icon: Icon? = null
        var iconColor: HeaderButtonColor? = null
        var backgroundColor: HeaderButtonColor? = null
        var action: ButtonAction? = null
        var url: String? = null
        var items: List<BasicStatistics>? = null
        reader.beginObject()
        // Keys may arrive in any order, and "type" need not come first; a repeated key overwrites
        // the earlier value because each branch only assigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> date = dateAdapter.fromJson(reader)
                3 -> text = stringAdapter.fromJson(reader)
                4 -> textColor = colorAdapter.fromJson(reader)
                5 -> icon = iconAdapter.fromJson(reader)
                6 -> iconColor = colorAdapter.fromJson(reader)
                7 -> backgroundColor = colorAdapter.fromJson(reader)
                8 -> action = actionAdapter.fromJson(reader)
                9 -> url = stringAdapter.fromJson(reader)
                10 -> items = itemsAdapter.fromJson(reader)
                else -> {
                    // Both the name and its value are skipped, so the reader stays positioned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type":"button","text":"Go"} gives Button("Go", DEFAULT, null, DEFAULT,
        // DEFAULT, null, null); a counter with no "date" throws a missing-property error for date;
        // a statistics object with no "items" gets an empty list.
        return when (type) {
            "counter" -> TimelineHeaderComponent.Counter(
                title ?: throw Util.missingProperty("title", "title", reader),
                date ?: throw Util.missingProperty("date", "date", reader),
            )
            "button" -> TimelineHeaderComponent.Button(
                text ?: throw Util.missingProperty("textValue", "text", reader),
                textColor ?: HeaderButtonColor.DEFAULT,
                icon,
                iconColor ?: HeaderButtonColor.DEFAULT,
                backgroundColor ?: HeaderButtonColor.DEFAULT,
                action,
                url,
            )
            "statistics" -> TimelineHeaderComponent.Statistics(title, items ?: emptyList())
            // A missing label is an error, whereas an unrecognised label falls to the next branch
            // and gives null.
            null -> throw JsonDataException("Missing label for type at ${reader.path}")
            else -> null
        }
    }

    override fun toJson(writer: JsonWriter, value: TimelineHeaderComponent?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        when (value) {
            is TimelineHeaderComponent.Counter -> {
                // Each branch writes the label before the fields, which fromJson would also accept
                // in any other order.
                writer.name("type").value("counter")
                writer.name("title").value(value.title)
                writer.name("date")
                dateAdapter.toJson(writer, value.date)
            }
            is TimelineHeaderComponent.Button -> {
                writer.name("type").value("button")
                writer.name("text").value(value.textValue)
                writer.name("text_color")
                colorAdapter.toJson(writer, value.textColor)
                writer.name("icon")
                // The icon and the action may be null, so their adapters are wrapped with
                // nullSafe; the three colours are never null in a Button.
                iconAdapter.nullSafe().toJson(writer, value.icon)
                writer.name("icon_color")
                colorAdapter.toJson(writer, value.iconColor)
                writer.name("background_color")
                colorAdapter.toJson(writer, value.backgroundColor)
                writer.name("action")
                actionAdapter.nullSafe().toJson(writer, value.buttonAction)
                // A null url goes through JsonWriter.value(String?), which writes a JSON null for
                // it.
                writer.name("url").value(value.url)
            }
            is TimelineHeaderComponent.Statistics -> {
                writer.name("type").value("statistics")
                writer.name("title").value(value.title)
                writer.name("items")
                itemsAdapter.toJson(writer, value.items)
            }
        }
        writer.endObject()
    }
}
