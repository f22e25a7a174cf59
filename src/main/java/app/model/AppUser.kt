package app.model

import app.types.BooleanState
import java.util.Date

/**
 * Identity is only internalAppUserId. All profile vars are mutable and never affect equals or
 * hashCode.
 */
class AppUser(val internalAppUserId: Byte) {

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

    var status: String? = null
    var nameChanged: Boolean = false
    var otherFieldChanged: Boolean = false

    /**
     * All seven states start as UNKNOWN until set.
     */
    var stateA = BooleanState.UNKNOWN
    var stateB = BooleanState.UNKNOWN
    var stateC = BooleanState.UNKNOWN
    var stateD = BooleanState.UNKNOWN
    var stateE = BooleanState.UNKNOWN
    var stateF = BooleanState.UNKNOWN
    var stateG = BooleanState.UNKNOWN


    /**
     * Sets the flag only when the two values differ by equals. Nothing here ever clears it; once
     * true, it stays true.
     */
    fun markNameChanged(a: Any?, b: Any?) {
        if (a != b) {
            nameChanged = true
        }
    }

    /**
     * Same rule as markNameChanged, but for the separate otherFieldChanged flag.
     */
    fun markOtherFieldChanged(a: Any?, b: Any?) {
        if (a != b) {
            otherFieldChanged = true
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppUser) return false

        if (this.internalAppUserId != other.internalAppUserId) return false

        return true
    }


    override fun hashCode(): Int {
        var result = internalAppUserId.hashCode()

        return result
    }

    override fun toString(): String {
        return "AppUser(internalAppUserId=$internalAppUserId)"
    }

}
