/*
 * Holds a postal address in which every part may be null, keeping the JSON's snake_case names and
 * adding two camelCase read-only aliases.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
    val organization: String?,
    val street: String?,
    val house_number: String?,
    val postal_code: String?,
    val city: String?,
    val country: String?,
) {
    // The names other screens read these fields under
    val houseNumber: String? get() = house_number
    val postalCode: String? get() = postal_code
}
