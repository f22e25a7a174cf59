/*
 * Converts SelfieOverlay objects to and from JSON with keys id, name, image_url and dynamic, where
 * only dynamic may be left out. A bit mask records whether dynamic appeared. If it did, the plain
 * constructor is called. If not, Kotlin's default-arguments constructor is found by reflection,
 * cached, and given the mask, so dynamic takes its default of false. toJson always writes all four
 * keys.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import moshiutil.Util
import moshiutil.Util.missingProperty
import moshiutil.Util.unexpectedNull
import java.lang.reflect.Constructor

class SelfieOverlayJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelfieOverlay>() {
    private val options = Options.of("id", "name", "image_url", "dynamic")

    private val idAdapter = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )

    /**
     * One non-null String adapter serves both name and image_url.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "name",
    )

    private val dynamicAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "dynamic",
    )

    /**
     * The first fromJson without dynamic looks this up and later calls reuse it; concurrent first
     * calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<SelfieOverlay>? = null

    override fun fromJson(reader: JsonReader): SelfieOverlay {
        var id: Long? = null
        var name: String? = null
        var imageUrl: String? = null
        // When the key is absent this false is ignored, because the mask makes the constructor use
        // the declared default.
        var dynamic: Boolean? = false
        // All bits set means every defaultable parameter takes its default; bit 3 (value 8)
        // belongs to dynamic, the fourth parameter.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader)
                        ?: throw unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("name", "name", reader)
                }

                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("image_url", "image_url", reader)
                }

                3 -> {
                    dynamic = dynamicAdapter.fromJson(reader)
                        ?: throw unexpectedNull("dynamic_", "dynamic", reader)
                    // Clears bit 3: -1 and 0xfffffff7 gives -9, marking dynamic as supplied.
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }

        reader.endObject()

        // For example, {"id":1,"name":"a","image_url":"u"} leaves the mask at -1 and takes the
        // reflective path below.
        if (mask == -9) {
            return SelfieOverlay(
                id = id ?: throw missingProperty("id", "id", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                image_url = imageUrl ?: throw missingProperty("image_url", "image_url", reader),
                dynamic = dynamic!!,
            )
        }

        val constructor = constructorRef ?: SelfieOverlay::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // The last two arguments fill the mask and marker slots of the default-arguments
        // constructor; required fields are still checked first.
        return constructor.newInstance(
            id ?: throw missingProperty("id", "id", reader),
            name ?: throw missingProperty("name", "name", reader),
            imageUrl ?: throw missingProperty("image_url", "image_url", reader),
            dynamic,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SelfieOverlay?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.image_url)
        writer.name("dynamic")
        dynamicAdapter.toJson(writer, value.dynamic)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("SelfieOverlay").append(')')
        }
    }
}
