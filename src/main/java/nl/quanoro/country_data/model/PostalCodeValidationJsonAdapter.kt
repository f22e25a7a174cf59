/*
 * Reads and writes PostalCodeValidation as a JSON object with the keys country and regex, and
 * skips any other key. country must be present and non-null, while regex may be null or missing. A
 * bit mask records whether regex appeared: if it did, the plain constructor gets the parsed value;
 * if not, a cached reflective defaults constructor lets regex take its declared default.
 */
package nl.quanoro.country_data.model

import app.core.DispatchHolder
import java.lang.reflect.Constructor
import jsonutil.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PostalCodeValidationJsonAdapter(moshi: Moshi) :
        JsonAdapter<PostalCodeValidation>() {
    private val options: DispatchHolder =
            DispatchHolder.fromStrings("country", "regex")

    private val countryAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "country")

    /**
     * This adapter is declared with a nullable result, so unlike country, an explicit JSON null
     * for regex is kept rather than rejected.
     */
    private val regexAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "regex")

    @Volatile
    private var constructorRef: Constructor<PostalCodeValidation>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PostalCodeValidation").append(')')
    }

    override fun fromJson(reader: JsonReader): PostalCodeValidation {
        var country: String? = null
        var regex: String? = null
        // Bit 1 (value 2) stands for regex, the second constructor parameter. Reading regex clears
        // it, giving -3, which equals (1 shl 1).inv(), even when the value read was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> country = countryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("country", "country", reader)
                1 -> {
                    regex = regexAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == (1 shl 1).inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PostalCodeValidation(country
                    ?: throw Util.missingProperty(
                            "country", "country", reader), regex)
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor = constructorRef
                ?: PostalCodeValidation::class.java
                        .getDeclaredConstructor(String::class.java, String::class.java,
                                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
        // Here mask0 is still -1, so the set bit 1 makes the synthetic constructor use the default
        // for regex and ignore the null passed in its place. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
                country ?: throw Util.missingProperty("country", "country",
                        reader),
                regex,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PostalCodeValidation?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        countryAdapter.toJson(writer, value_.country)
        writer.name("regex")
        regexAdapter.toJson(writer, value_.regex)
        writer.endObject()
    }
}
