/*
 * Represents one queued job with an optional uuid and type, a status that starts as READY, and
 * optional links to a chat, user and geofence. Its column-named properties read and write the
 * generic fields declared first, so executeAt is createdDate and chatMessageUuid is payload.
 */
package app.model

import java.util.Date
import app.types.ItemType
import app.types.QueueItemStatus

class QueueItem (
    val uuid: String?,
    val type: ItemType?,
){
    var id : Long = 0
    /**
     * Both dates default to the moment of construction, so executeAt and createdAt have values
     * even when the caller never assigns them.
     */
    var createdDate : Date? = Date()
    var updatedDate : Date? = Date()
    var errorMessage : String? = null
    var status : QueueItemStatus = QueueItemStatus.READY
    var chatId : Long? = null
    var label : String? = null
    var userId : Long? = null
    var geofenceId : Long? = null
    var payload : String? = null


    /**
     * The queue_item columns under their own names; each is the field above in the same column
     * position (executeAt, createdAt, pickUpToken, message, chatMessageUuid).
     */
    var executeAt: Date?
        get() = createdDate
        set(value) { createdDate = value }
    var createdAt: Date?
        get() = updatedDate
        set(value) { updatedDate = value }
    var pickUpToken: String?
        get() = errorMessage
        set(value) { errorMessage = value }
    var message: String?
        get() = label
        set(value) { label = value }
    var chatMessageUuid: String?
        get() = payload
        set(value) { payload = value }

    /**
     * Compares every field except payload, so two items that differ only in chatMessageUuid are
     * equal. pickUpToken and message (stored in errorMessage and label) do count.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueueItem) return false

        if (this.uuid != other.uuid) return false
        if (this.type != other.type) return false
        if (this.id != other.id) return false
        if (this.createdDate != other.createdDate) return false
        if (this.updatedDate != other.updatedDate) return false
        if (this.errorMessage != other.errorMessage) return false
        if (this.status != other.status) return false
        if (this.chatId != other.chatId) return false
        if (this.label != other.label) return false
        if (this.userId != other.userId) return false
        if (this.geofenceId != other.geofenceId) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable values hash through Kotlin's Any?.hashCode, which gives 0 for null, so a null
        // uuid starts the fold at 0. As in equals, payload is left out.
        var result = uuid.hashCode()
        result = result * 31 + type.hashCode()
        result = (result * 31 + id.hashCode())
        result = (result * 31 + (createdDate.hashCode()))
        result = (result * 31 + (updatedDate.hashCode()))
        result = result * 31 + (errorMessage?.hashCode() ?: 0)
        result = result * 31 + status.hashCode()
        result = result * 31 + (chatId?.hashCode() ?: 0)
        result = result * 31 + (label?.hashCode() ?: 0)
        result = result * 31 + (userId?.hashCode() ?: 0)
        result = result * 31 + (geofenceId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "QueueItem(type=$type, id=$id, chatId=$chatId, geofenceId=$geofenceId)"
    }


}
