/*
 * Reads and writes FilterOption JSON. fromJson collects the ten keys into locals and clears one
 * bit of an int mask for each optional property it sees; key, input_type and order are required
 * and never touch the mask. If every optional property was seen, it calls the primary constructor.
 * Otherwise it calls Kotlin's synthetic default-arguments constructor, found by reflection and
 * cached, passing the mask so that absent properties take their declared defaults. toJson writes
 * every key in declaration order.
 */
package nu.veldezo.event_core.data.model

import app.core.DispatchHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class FilterOptionJsonAdapter(moshi: Moshi) : JsonAdapter<FilterOption>() {
    /**
     * Each name's position is the index matched in fromJson's when.
     */
    private val options: DispatchHolder = DispatchHolder.fromStrings(
        "key",
        "title",
        "placeholder",
        "input_type",
        "options",
        "min_value",
        "max_value",
        "button_title",
        "screen",
        "order"
    )

    private val keyAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "key"
    )

    /**
     * Used for title, placeholder and button_title.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    private val inputTypeAdapter: JsonAdapter<FilterType?> =
        moshi.adapter(FilterType::class.java, emptySet(), "input_type")

    /**
     * Reads a JSON array of TextOption through the adapter Moshi provides for that parameterized
     * list type.
     */
    private val optionsAdapter: JsonAdapter<List<TextOption>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            TextOption::class.java
        ),
        emptySet(), "options"
    )

    /**
     * A boxed Double, so min_value and max_value can be null; both share this adapter.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(), "min_value"
    )

    private val screenAdapter: JsonAdapter<FilterScreenType?> =
        moshi.adapter(FilterScreenType::class.java, emptySet(), "screen")

    /**
     * Uses the primitive int type for order, which has no default in FilterOption.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "order"
    )

    /**
     * Filled on the first fromJson call that needs default values. Volatile lets other threads see
     * the stored constructor, and concurrent first calls may each look it up before one is kept.
     */
    @Volatile
    private var constructorRef: Constructor<FilterOption>? = null

    override fun fromJson(reader: JsonReader): FilterOption {
        var key: String? = null
        var title: String? = null
        var placeholder: String? = null
        var inputType: FilterType? = null
        var options: List<TextOption>? = null
        var minValue: Double? = null
        var maxValue: Double? = null
        var buttonTitle: String? = null
        var screen: FilterScreenType? = null
        var order: Int? = null
        // Starts with all 32 bits set. Bit n stands for constructor parameter n, and a bit still
        // set later tells the synthetic constructor to use that parameter's default.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> key = keyAdapter.fromJson(reader)
                    ?: throw unexpectedNull("key", "key", reader)

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    // Clears bit 1. A JSON null still clears it, which gives the same null that
                    // the default would.
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    placeholder = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> inputType = inputTypeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("input_type", "input_type", reader)

                4 -> {
                    options = optionsAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    minValue = doubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    maxValue = doubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    buttonTitle = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    screen = screenAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }

                // Required, so this property has no mask bit.
                9 -> order = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("order", "order", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every optional property was present, so the primary constructor can be used directly.
        if (mask == 0xFFFFFE09.toInt()) {
            return FilterOption(
                key = key ?: throw missingProperty("key", "key", reader),
                title = title,
                placeholder = placeholder,
                input_type = inputType ?: throw missingProperty("input_type", "input_type", reader),
                options = options,
                min_value = minValue,
                max_value = maxValue,
                button_title = buttonTitle,
                screen = screen,
                order = order ?: throw missingProperty("order", "order", reader)
            )
        } else {
            // The parameter list must match FilterOption's properties in order, then an Int for
            // the mask and the marker type. Example: JSON with only key, input_type, order and
            // title leaves the mask at 0xFFFFFFFD, so placeholder, options, min_value, max_value,
            // button_title and screen fall back to null.
            val localConstructor = constructorRef
                ?: FilterOption::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    FilterType::class.java,
                    MutableList::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    FilterScreenType::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Arguments follow the synthetic constructor's layout: the ten properties, then the
            // mask, then null for the marker slot. Missing required values still throw
            // missingProperty before the call.
            val instance = localConstructor.newInstance(
                key ?: throw missingProperty("key", "key", reader),
                title,
                placeholder,
                inputType ?: throw missingProperty("input_type", "input_type", reader),
                options,
                minValue,
                maxValue,
                buttonTitle,
                screen,
                order ?: throw missingProperty("order", "order", reader),
                mask,
                null
            )
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value: FilterOption?) {
        // Only non-null values are accepted; nullSafe() handles null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        keyAdapter.toJson(writer, value.key)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("placeholder")
        stringAdapter.toJson(writer, value.placeholder)
        writer.name("input_type")
        // The enum adapter writes the @Json names, so RANGE_SLIDER appears as "range_slider".
        inputTypeAdapter.toJson(writer, value.input_type)
        writer.name("options")
        optionsAdapter.toJson(writer, value.options)
        writer.name("min_value")
        doubleAdapter.toJson(writer, value.min_value)
        writer.name("max_value")
        doubleAdapter.toJson(writer, value.max_value)
        writer.name("button_title")
        stringAdapter.toJson(writer, value.button_title)
        writer.name("screen")
        screenAdapter.toJson(writer, value.screen)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FilterOption)"
    }
}
