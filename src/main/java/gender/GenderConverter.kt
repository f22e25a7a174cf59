package gender

import nu.veldezo.shared.data.model.Gender

/**
 * Room's type converter of the gender columns: a gender is stored as its key ("male", "female",
 * "other"), as the API sends it.
 */
object GenderConverter {
    @JvmStatic
    fun toGender(value: String?): Gender? = value?.let { key -> Gender.entries.firstOrNull { it.key == key } }

    @JvmStatic
    fun fromString(value: String?): Gender? = toGender(value)

    @JvmStatic
    fun fromGender(gender: Gender?): String? = gender?.key

    // The country column of the event rows (its ISO code)
    @JvmStatic
    fun fromCountry(country: country.Country?): String? = country?.alpha2

    // The Moshi the sportid user table's JSON columns (avatar) are written with (EntityInserter kind 3)
    @JvmStatic
    val moshi: com.squareup.moshi.Moshi get() = app.api.ApiMoshi.moshi
}
