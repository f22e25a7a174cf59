/*
 * Converts User to and from JSON with one key per property. The constructor looks up an adapter
 * for each property type, so the Moshi instance must already handle Date, Country, Gender and
 * Images or construction fails. fromJson accepts keys in any order and skips unknown ones. id,
 * both names and avatar must be present and non-null, and the rest default to null. toJson always
 * writes all nine keys in declaration order.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import country.Country
import java.util.Date
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.Images

class UserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<User>() {
    /**
     * Each name's index is what selectName returns; the when branches in fromJson rely on this
     * order, from 0 for id to 8 for age.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "first_name",
            "last_name",
            "date_of_birth",
            "email",
            "country",
            "gender",
            "avatar",
            "age",
        )

    /**
     * Primitive Long class, matching the non-null id.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "id",
        )

    /**
     * Shared by first_name and last_name; both reject null in fromJson despite the nullable type.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "first_name",
        )

    private val dateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "date_of_birth",
        )

    /**
     * A separate lookup of the same String type, used for email.
     */
    private val emailAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "email",
        )

    private val countryAdapter: JsonAdapter<Country?> =
        moshi.adapter(
            Country::class.java,
            emptySet(),
            "country",
        )

    private val genderAdapter: JsonAdapter<Gender?> =
        moshi.adapter(
            Gender::class.java,
            emptySet(),
            "gender",
        )

    private val imagesAdapter: JsonAdapter<Images> =
        moshi.adapter(
            Images::class.java,
            emptySet(),
            "avatar",
        )

    /**
     * Boxed Int, so age may be null.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "age",
        )

    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(User)") }

    override fun toJson(
        writer: JsonWriter,
        value_: User?,
    ) {
        // Nullable Users must be written through nullSafe(); this adapter throws on null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value_.id)
        writer.name("first_name")
        this.stringAdapter.toJson(writer, value_.first_name)
        writer.name("last_name")
        this.stringAdapter.toJson(writer, value_.last_name)
        writer.name("date_of_birth")
        this.dateAdapter.toJson(writer, value_.date_of_birth)
        writer.name("email")
        this.emailAdapter.toJson(writer, value_.email)
        writer.name("country")
        this.countryAdapter.toJson(writer, value_.country)
        writer.name("gender")
        this.genderAdapter.toJson(writer, value_.gender)
        writer.name("avatar")
        this.imagesAdapter.toJson(writer, value_.avatar)
        writer.name("age")
        this.integerAdapter.toJson(writer, value_.age)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): User {
        // All locals start as null so that the end of the method can tell an absent key from a
        // present one.
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: Date? = null
        var email: String? = null
        var country: Country? = null
        var gender: Gender? = null
        var avatar: Images? = null
        var age: Int? = null
        reader.beginObject()
        // Example: {"id":7,"first_name":"A","last_name":"B","avatar":{}} gives a User with
        // date_of_birth, email, country, gender and age all null, provided the Images adapter
        // accepts the empty object.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A present key holding JSON null fails here through unexpectedNull, which differs
                // from the missingProperty error for an absent key.
                0 ->
                    id =
                        this.longAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("id", "id", reader)

                1 ->
                    firstName =
                        this.stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("first_name", "first_name", reader)

                2 ->
                    lastName =
                        this.stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("last_name", "last_name", reader)

                3 ->
                    dateOfBirth =
                        this.dateAdapter.fromJson(
                            reader,
                        )

                4 ->
                    email =
                        this.emailAdapter.fromJson(
                            reader,
                        )

                5 ->
                    country =
                        this.countryAdapter.fromJson(
                            reader,
                        )

                6 ->
                    gender =
                        this.genderAdapter.fromJson(
                            reader,
                        )

                // avatar is the only nested object that must be present and non-null.
                7 ->
                    avatar =
                        this.imagesAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("avatar", "avatar", reader)

                8 -> age = this.integerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked in argument order after the object closes, so if both names
        // are missing the error names first_name.
        @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
        return User(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            first_name = firstName ?: throw Util.missingProperty("first_name", "first_name", reader),
            last_name = lastName ?: throw Util.missingProperty("last_name", "last_name", reader),
            date_of_birth = dateOfBirth,
            email = email,
            country = country,
            gender = gender,
            avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            age = age,
        )
    }
}
