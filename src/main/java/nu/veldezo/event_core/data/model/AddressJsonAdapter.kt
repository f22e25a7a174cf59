/*
 * Reads and writes Address as a JSON object with Moshi, using one shared String adapter for all
 * six fields. fromJson fills nullable locals by key index and builds the address. No field is
 * required, so absent keys and an empty object give nulls rather than errors. toJson writes every
 * field under its snake_case name, nulls included.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class AddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Address>() {
    /**
     * Index order here matches branches 0 to 5 in fromJson; for example, "house_number" is index
     * 2.
     */
    private val options: Options =
        Options.of("organization", "street", "house_number", "postal_code", "city", "country")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "organization")

    override fun fromJson(reader: JsonReader): Address {
        var organization: String? = null
        var street: String? = null
        var houseNumber: String? = null
        var postalCode: String? = null
        var city: String? = null
        var country: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no elvis check, so whatever the delegate returns is kept, null
                // included, and a repeated key keeps its last value.
                0 -> organization = stringAdapter.fromJson(reader)
                1 -> street = stringAdapter.fromJson(reader)
                2 -> houseNumber = stringAdapter.fromJson(reader)
                3 -> postalCode = stringAdapter.fromJson(reader)
                4 -> city = stringAdapter.fromJson(reader)
                5 -> country = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The camelCase locals feed the snake_case constructor parameters, so
        // {"house_number":"12"} becomes readable both as house_number and through the houseNumber
        // getter.
        return Address(
            organization = organization,
            street = street,
            house_number = houseNumber,
            postal_code = postalCode,
            city = city,
            country = country,
        )
    }

    override fun toJson(writer: JsonWriter, value: Address?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("organization")
        stringAdapter.toJson(writer, value.organization)
        writer.name("street")
        stringAdapter.toJson(writer, value.street)
        writer.name("house_number")
        stringAdapter.toJson(writer, value.house_number)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value.postal_code)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.endObject()
    }

    /**
     * The capacity 29 is the exact length: 21 for "GeneratedJsonAdapter(", 7 for "Address" and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Address").append(')')
    }
}
