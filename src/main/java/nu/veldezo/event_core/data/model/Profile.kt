package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import nu.veldezo.shared.data.model.Gender

@JsonClass(generateAdapter = true)
data class Profile(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: LocalDate?,
    val email: String?,
    val country: String?,
    val pincode: String?,
    val gender: Gender?,
    val avatarUrl: String?,
    val isPrivate: Boolean = false,
    val newsletter: Boolean = false,
    val eventSettings: EventSettings?,
    val participant: Participant?,
    val followingCount: Int = 0,
    val followersCount: Int = 0
) {
    val fullName: String
        get() = firstName + " " + lastName

    /**
     * This throws when either name is empty. For "Anna" and "van Dijk" it gives "Av", taking the
     * first word of the last name.
     */
    val initials: String
        get() = "${firstName.first()}${lastName.split(" ").first().first()}"

    // true when the participant's start number matches the start number in the event settings
    val isParticipantOfEvent: Boolean
        get() = eventSettings?.startNumber != null && participant?.startNumber == eventSettings.startNumber

    // The function form the timeline calls
    @JvmName("initialsText")
    fun getInitials(): String = initials

    // The names other screens read these fields under
    val imageUrl: String? get() = avatarUrl
    val pinCode: String? get() = pincode
    val nationality: String? get() = country
    // The profile's action observer opens the favourites only when there are any: the athletes it follows
    val favoritesCount: Int get() = followingCount
}
