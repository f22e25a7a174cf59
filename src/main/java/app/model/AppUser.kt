/*
 * Holds one app user's profile, device and permission state in memory, identified only by a
 * byte-sized internal id. Values live in generically named backing fields, and the column-named
 * properties further down read and write those same fields, so writing either name changes the
 * other. markNameChanged and markOtherFieldChanged raise two dirty flags, which are read and
 * cleared as appUserDataChanged and deviceParametersChanged. locationPermission converts the
 * when-in-use location state to and from a YES/NO form.
 */
package app.model

import app.types.BooleanState
import java.util.Date

class AppUser(val internalAppUserId: Byte) {

    /**
     * Backing fields for the column-named properties below, paired in declaration order: chatId
     * backs userId and so decides isRegistered, createdDate backs dateOfBirth, and so on through
     * deletedDate backing askedForReadExternalStoragePermission.
     */
    var chatId: Long? = null
    var name: String? = null
    var createdDate: Date? = null
    var email: String? = null
    var phoneNumber: String? = null
    var avatarUrl: String? = null
    var roles: List<String>? = null
    var locale: String? = null
    var timeZone: String? = null
    var deviceId: String? = null
    var language: String? = null
    var lastSeenDate: Date? = null
    var updatedDate: Date? = null
    var syncedDate: Date? = null
    var deletedDate: Date? = null

    /**
     * status backs appVersion, and nameChanged and otherFieldChanged back appUserDataChanged and
     * deviceParametersChanged; both flags start false.
     */
    var status: String? = null
    var nameChanged: Boolean = false
    var otherFieldChanged: Boolean = false

    var stateA = BooleanState.UNKNOWN
    var stateB = BooleanState.UNKNOWN
    var stateC = BooleanState.UNKNOWN
    var stateD = BooleanState.UNKNOWN
    var stateE = BooleanState.UNKNOWN
    var stateF = BooleanState.UNKNOWN
    var stateG = BooleanState.UNKNOWN


    /**
     * Compares with ==, so two nulls or equal values leave the flag alone: ("a", "a") does
     * nothing, while ("a", null) sets it. It never resets the flag, so callers clear it through
     * appUserDataChanged.
     */
    fun markNameChanged(a: Any?, b: Any?) {
        if (a != b) {
            nameChanged = true
        }
    }

    /**
     * Same rule for the flag read as deviceParametersChanged.
     */
    fun markOtherFieldChanged(a: Any?, b: Any?) {
        if (a != b) {
            otherFieldChanged = true
        }
    }




    /** The device settings sent with setDeviceParameters; UNKNOWN until set. */
    var betaTester = BooleanState.UNKNOWN
    var keepAwake = BooleanState.UNKNOWN
    var autoConvertAll = BooleanState.UNKNOWN
    var disableAds = BooleanState.UNKNOWN
    var autoSpeakIncomingMessages = BooleanState.UNKNOWN
    var autoSyncToDeviceCalendar = BooleanState.UNKNOWN
    var darkMode = BooleanState.UNKNOWN

    /**
     * The app_user columns under their own names; each is the field above that the DAO fills from
     * that column (the update adapter binds the same fields in the same order).
     */
    var userId: Long?
        get() = chatId
        set(value) { chatId = value }
    var nickname: String?
        get() = name
        set(value) { name = value }
    var dateOfBirth: Date?
        get() = createdDate
        set(value) { createdDate = value }
    var countryCode: String?
        get() = email
        set(value) { email = value }
    var phoneNumberCountryCode: String?
        get() = phoneNumber
        set(value) { phoneNumber = value }
    var preferredLanguages: List<String>?
        get() = roles
        set(value) { roles = value }
    var apiToken: String?
        get() = locale
        set(value) { locale = value }
    var publicId: String?
        get() = timeZone
        set(value) { timeZone = value }
    var deviceDescription: String?
        get() = deviceId
        set(value) { deviceId = value }
    var firebaseToken: String?
        get() = language
        set(value) { language = value }
    var askedForCameraPermission: Date?
        get() = lastSeenDate
        set(value) { lastSeenDate = value }
    var askedForContactPermission: Date?
        get() = updatedDate
        set(value) { updatedDate = value }
    var askedForLocationPermission: Date?
        get() = syncedDate
        set(value) { syncedDate = value }
    var askedForReadExternalStoragePermission: Date?
        get() = deletedDate
        set(value) { deletedDate = value }
    var canReceivePushNotifications: BooleanState
        get() = stateA
        set(value) { stateA = value }
    var canUseLocationServicesAlways: BooleanState
        get() = stateB
        set(value) { stateB = value }
    var canUseLocationServicesWhenInUse: BooleanState
        get() = stateC
        set(value) { stateC = value }
    var canAccessContacts: BooleanState
        get() = stateD
        set(value) { stateD = value }
    var canAccessCamera: BooleanState
        get() = stateE
        set(value) { stateE = value }
    var canAccessMedia: BooleanState
        get() = stateF
        set(value) { stateF = value }
    var hasLocationServicesEnabled: BooleanState
        get() = stateG
        set(value) { stateG = value }
    var appVersion: String?
        get() = status
        set(value) { status = value }
    var appUserDataChanged: Boolean
        get() = nameChanged
        set(value) { nameChanged = value }
    var deviceParametersChanged: Boolean
        get() = otherFieldChanged
        set(value) { otherFieldChanged = value }

    // A user the server knows (it has a server user id); only such a user's device data is sent
    val isRegistered: Boolean get() = userId != null

    /**
     * Identity is the internal id alone, so two instances with the same byte id are equal even
     * when every other field differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppUser) return false

        if (this.internalAppUserId != other.internalAppUserId) return false

        return true
    }


    /**
     * Hashes only internalAppUserId, matching equals; a Byte id allows at most 256 distinct hash
     * values.
     */
    override fun hashCode(): Int {
        var result = internalAppUserId.hashCode()

        return result
    }

    override fun toString(): String {
        return "AppUser(internalAppUserId=$internalAppUserId)"
    }

    // The location permission as the chat screen reads and sets it: granted (YES) or not (NO),
    // stored in the when-in-use location state, and when it was last asked
    var locationPermission: k.PermissionState?
        get() = when (canUseLocationServicesWhenInUse) {
            // Anything other than TRUE or FALSE, including UNKNOWN, reads as null.
            BooleanState.TRUE -> k.PermissionState.YES
            BooleanState.FALSE -> k.PermissionState.NO
            else -> null
        }
        set(value) {
            // Writing changes canUseLocationServicesWhenInUse (stateC); null maps back to UNKNOWN,
            // so a null write reads back as null.
            canUseLocationServicesWhenInUse = when (value) {
                k.PermissionState.YES -> BooleanState.TRUE
                k.PermissionState.NO -> BooleanState.FALSE
                null -> BooleanState.UNKNOWN
            }
        }
    /**
     * Kept in its own field and tied to no BooleanState, so it starts null and locationPermission
     * leaves it untouched.
     */
    var preciseLocationPermission: k.PermissionState? = null
    /**
     * Reads and writes askedForLocationPermission, which is stored in syncedDate.
     */
    var locationPermissionAskedAt: Date?
        get() = askedForLocationPermission
        set(value) { askedForLocationPermission = value }
}
