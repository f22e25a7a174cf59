/*
 * Holds a contact's description, address, optional phone, email and website, and social links. id
 * defaults to ThemeColors.generateId() and socialLinks to an empty list when not given.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import theme.ThemeColors

@JsonClass(generateAdapter = true)
data class ContactInfo(
    val id: Long = ThemeColors.generateId(),
    val description: String,
    val address: Address,
    val phoneNumber: String? = null,
    val emailAddress: String? = null,
    val website: String? = null,
    val socialLinks: List<SocialLink> = emptyList(),
) {
    // The names other screens read these fields under
    val phone: String? get() = phoneNumber
    val email: String? get() = emailAddress
}
