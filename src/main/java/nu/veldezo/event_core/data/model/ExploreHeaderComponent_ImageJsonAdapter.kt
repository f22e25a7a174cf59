/*
 * Converts ExploreHeaderComponent.Image to and from a JSON object with ten snake_case keys.
 * fromJson collects each recognised key into a local, skips unknown keys, and builds the Image
 * only after the object closes. toJson writes every key in a fixed order. Nested values go through
 * adapters taken from the supplied Moshi once at construction, and fields of the same type share
 * one adapter. image_url and button_title are required, and every other field may be null or
 * absent.
 */
package nu.veldezo.event_core.data.model

import app.core.DispatchHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ExploreHeaderComponent_ImageJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExploreHeaderComponent.Image>() {
    /**
     * The position of each name here is the index that the when in fromJson matches, so reordering
     * this list means renumbering those branches.
     */
    private val options: DispatchHolder = DispatchHolder.fromStrings(
        "image_url",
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

    /**
     * The third argument only labels the adapter; this same String adapter is also used for
     * button_title.
     */
    private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "image_url"
    )

    /**
     * Shared by title, subtitle and url.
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
     * Shared by icon_color, text_color and background_color.
     */
    private val colorAdapter: JsonAdapter<HeaderButtonColor?> = moshi.adapter(
        HeaderButtonColor::class.java,
        emptySet(), "icon_color"
    )

    private val actionAdapter: JsonAdapter<ButtonAction?> = moshi.adapter(
        ButtonAction::class.java,
        emptySet(), "action"
    )

    /**
     * A key repeated in the input overwrites its earlier value, so {"title":"A","title":"B"}
     * yields title "B".
     */
    override fun fromJson(reader: JsonReader): ExploreHeaderComponent.Image {
        var imageUrl: String? = null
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
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Names not in options come back as -1; both the name and its whole value,
                    // nested objects included, are skipped so the reader lands on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails here with unexpectedNull, while a key that never
                // appears is caught later by missingProperty.
                0 -> imageUrl = imageUrlAdapter.fromJson(reader)
                    ?: throw unexpectedNull("image_url", "image_url", reader)

                1 -> title = stringAdapter.fromJson(reader)
                2 -> subtitle = stringAdapter.fromJson(reader)
                3 -> icon = iconAdapter.fromJson(reader)
                4 -> iconColor = colorAdapter.fromJson(reader)
                5 -> textColor = colorAdapter.fromJson(reader)
                6 -> backgroundColor = colorAdapter.fromJson(reader)
                7 -> buttonTitle = imageUrlAdapter.fromJson(reader)
                    ?: throw unexpectedNull("button_title", "button_title", reader)

                8 -> action = actionAdapter.fromJson(reader)
                9 -> url = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are positional, so their order must match the Image constructor. The
        // required-field checks run only after endObject, once the whole object has been read.
        return ExploreHeaderComponent.Image(
            imageUrl
                ?: throw missingProperty("image_url", "image_url", reader),
            title,
            subtitle,
            icon,
            iconColor,
            textColor,
            backgroundColor,
            buttonTitle
                ?: throw missingProperty("button_title", "button_title", reader),
            action,
            url
        )
    }

    override fun toJson(writer: JsonWriter, value: ExploreHeaderComponent.Image?) {
        // Only non-null values are accepted; wrapping with nullSafe() handles a null Image.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether null entries appear in the
        // output depends on the writer's serializeNulls setting.
        writer.name("image_url")
        imageUrlAdapter.toJson(writer, value.image_url)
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
        imageUrlAdapter.toJson(writer, value.button_title)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ExploreHeaderComponent.Image)"
    }
}
