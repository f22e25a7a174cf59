/*
 * Converts ExploreHeaderComponent.Map to and from a JSON object, following the same pattern as the
 * Image adapter but with race in place of image_url. Only button_title is required. A JSON null
 * for it fails while its value is read, and its absence fails after the object closes. Unknown
 * keys are skipped, other fields stay null when absent, and toJson writes all ten keys in a fixed
 * order.
 */
package nu.veldezo.event_core.data.model

import app.core.DispatchHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ExploreHeaderComponent_MapJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExploreHeaderComponent.Map>() {
    /**
     * Index positions here are what selectName reports to the when in fromJson, and -1 stands for
     * a name not listed.
     */
    private val options: DispatchHolder = DispatchHolder.fromStrings(
        "race",
        "title",
        "subtitle",
        "icon",
        "icon_color",
        "text_color",
        "background_color",
        "button_title",
        "action",
        "url"
    )

    private val raceAdapter: JsonAdapter<Race?> = moshi.adapter(
        Race::class.java,
        emptySet(), "race"
    )

    /**
     * One adapter serves title, subtitle and url.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    private val iconAdapter: JsonAdapter<Icon?> = moshi.adapter(
        Icon::class.java,
        emptySet(), "icon"
    )

    /**
     * One adapter serves the three colour fields.
     */
    private val colorAdapter: JsonAdapter<HeaderButtonColor?> = moshi.adapter(
        HeaderButtonColor::class.java,
        emptySet(), "icon_color"
    )

    private val buttonTitleAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "button_title"
    )

    private val actionAdapter: JsonAdapter<ButtonAction?> = moshi.adapter(
        ButtonAction::class.java,
        emptySet(), "action"
    )

    override fun fromJson(reader: JsonReader): ExploreHeaderComponent.Map {
        var race: Race? = null
        var title: String? = null
        var subtitle: String? = null
        var icon: Icon? = null
        var iconColor: HeaderButtonColor? = null
        var textColor: HeaderButtonColor? = null
        var backgroundColor: HeaderButtonColor? = null
        var buttonTitle: String? = null
        var action: ButtonAction? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch order in this when does not matter because each index is distinct; a repeated
            // key overwrites its earlier value.
            when (reader.selectName(this.options)) {
                // race is optional, so a JSON null here is kept as null rather than rejected.
                0 -> race = raceAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> subtitle = stringAdapter.fromJson(reader)
                3 -> icon = iconAdapter.fromJson(reader)
                4 -> iconColor = colorAdapter.fromJson(reader)
                5 -> textColor = colorAdapter.fromJson(reader)
                6 -> backgroundColor = colorAdapter.fromJson(reader)
                // For input {"title":"T"} the loop ends with buttonTitle still null, and
                // construction below throws missingProperty for button_title.
                7 -> buttonTitle = buttonTitleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("button_title", "button_title", reader)

                8 -> action = actionAdapter.fromJson(reader)
                9 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the value as well as the name keeps nested arrays or objects under
                    // unknown keys from being read as fields.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional, so their order must follow the Map constructor's parameters.
        return ExploreHeaderComponent.Map(
            race, title, subtitle, icon, iconColor, textColor, backgroundColor,
            buttonTitle
                ?: throw missingProperty("button_title", "button_title", reader),
            action, url
        )
    }

    override fun toJson(writer: JsonWriter, value: ExploreHeaderComponent.Map?) {
        // Requires a non-null value; use nullSafe() to accept null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are emitted in the same order as options, with null values included where the
        // writer serializes nulls.
        writer.name("race")
        raceAdapter.toJson(writer, value.race)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("icon_color")
        colorAdapter.toJson(writer, value.icon_color)
        writer.name("text_color")
        colorAdapter.toJson(writer, value.text_color)
        writer.name("background_color")
        colorAdapter.toJson(writer, value.background_color)
        writer.name("button_title")
        buttonTitleAdapter.toJson(writer, value.button_title)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ExploreHeaderComponent.Map)"
    }
}
