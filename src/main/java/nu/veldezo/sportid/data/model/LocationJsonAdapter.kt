/*
 * Converts Location to and from JSON, mapping each of its twelve properties to a key of the same
 * name. toJson always writes all twelve keys and passes nulls to the adapters as they are.
 * fromJson reads keys in any order, ignores unknown ones and fills one local per property. Only
 * latitude and longitude are checked: a missing or null coordinate throws, while every other
 * absent key leaves its property null.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import nu.veldezo.shared.data.model.Images

class LocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Location>() {
    /**
     * Positions here are the indices selectName returns, so the when branches in fromJson depend
     * on this exact order; 6 and 7 are the coordinates.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "name", "street", "house_number", "city", "postal_code", "latitude",
            "longitude", "images", "phone", "email", "website",
        )

    /**
     * Built from the boxed Long class so that id can be null.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id",
        )

    /**
     * One string adapter is shared by all eight string properties, even though it was requested
     * under the name key.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    /**
     * Declared non-null; both coordinates share it.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java,
            emptySet(),
            "latitude",
        )

    private val imagesAdapter: JsonAdapter<Images?> =
        moshi.adapter(
            Images::class.java,
            emptySet(),
            "images",
        )

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(Location)") }

    override fun toJson(
        writer: JsonWriter,
        value_: Location?,
    ) {
        // Callers holding a nullable Location must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("street")
        this.stringAdapter.toJson(writer, value_.street)
        writer.name("house_number")
        this.stringAdapter.toJson(writer, value_.house_number)
        writer.name("city")
        this.stringAdapter.toJson(writer, value_.city)
        writer.name("postal_code")
        this.stringAdapter.toJson(writer, value_.postal_code)
        writer.name("latitude")
        this.doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        this.doubleAdapter.toJson(writer, value_.longitude)
        writer.name("images")
        this.imagesAdapter.toJson(writer, value_.images)
        writer.name("phone")
        this.stringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.name("website")
        this.stringAdapter.toJson(writer, value_.website)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Location {
        reader.beginObject()
        // Coordinates are held as nullable Double so that an absent key can be told apart from a
        // real 0.0.
        var id: Long? = null
        var name: String? = null
        var street: String? = null
        var houseNumber: String? = null
        var city: String? = null
        var postalCode: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var images: Images? = null
        var phone: String? = null
        var email: String? = null
        var website: String? = null

        // Example: {"latitude":52.1,"longitude":4.3} yields a Location with both coordinates set
        // and the other ten properties null.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 ->
                    id =
                        this.longAdapter.fromJson(
                            reader,
                        )

                1 ->
                    name =
                        this.stringAdapter.fromJson(
                            reader,
                        )

                2 ->
                    street =
                        this.stringAdapter.fromJson(
                            reader,
                        )

                3 ->
                    houseNumber =
                        this.stringAdapter.fromJson(
                            reader,
                        )

                4 ->
                    city =
                        this.stringAdapter.fromJson(
                            reader,
                        )

                5 ->
                    postalCode =
                        this.stringAdapter.fromJson(
                            reader,
                        )

                // A JSON null for a coordinate fails at once, before the rest of the object is
                // read.
                6 ->
                    latitude =
                        this.doubleAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("latitude", "latitude", reader)

                7 ->
                    longitude =
                        this.doubleAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("longitude", "longitude", reader)

                // images is optional, so a null here is stored as it is.
                8 -> images = this.imagesAdapter.fromJson(reader)

                9 ->
                    phone =
                        this.stringAdapter.fromJson(
                            reader,
                        )

                10 ->
                    email =
                        this.stringAdapter.fromJson(
                            reader,
                        )

                11 ->
                    website =
                        this.stringAdapter.fromJson(
                            reader,
                        )
            }
        }
        reader.endObject()
        // Coordinates are checked only after endObject, so a missing longitude is reported once
        // the whole object has been consumed.
        @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
        return Location(
            id = id,
            name = name,
            street = street,
            house_number = houseNumber,
            city = city,
            postal_code = postalCode,
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            images = images,
            phone = phone,
            email = email,
            website = website,
        )
    }
}
