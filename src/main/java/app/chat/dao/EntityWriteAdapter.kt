/*
 * Builds the SQL text and the argument order for single-row UPDATE OR ABORT and DELETE statements
 * over several tables, one pair per kind. c() returns the statement for a kind, and m() fills that
 * statement's placeholders from the value cast to the class that kind expects. Both methods must
 * therefore agree for each kind on the table, the placeholder count and the order. Each UPDATE
 * kind handled in m() fills every SET column and then repeats the key for the WHERE placeholder,
 * while DELETE kinds fill only the key. A null field goes to V with its index. Present strings go
 * to n, and numbers, booleans as 1 or 0, and timestamps go to z.
 */
package app.chat.dao

import app.converter.DateConverter
import app.converter.ImageKeyConverter
import app.model.ChatMessage3
import app.model.ChatStorageEntity
import app.model.EventTypeTranslationEntity
import app.model.PhotoFilter
import app.model.PublicImageEntity
import app.model.QueueItem
import app.model.Publisher
import app.model.SelectorOption
import app.model.SurveyAnswer
import app.model.SurveyQuestion
import app.model.User2
import com.garnoro.close.persistence.CloseDatabase_Impl

// kind selects the table whose UPDATE/DELETE statement this adapter builds and binds
class EntityWriteAdapter : X2.k_2<Any> {
    /**
     * Fixed at construction. c() and m() both switch on it, so the SQL text and the bound values
     * for one kind must be kept in step (k_2 holds it).
     */

    constructor(database: X2.w_2, kind: Int) : super(database, kind) {
    }

    /**
     * Passes the concrete CloseDatabase_Impl and kind to the same superclass constructor that the
     * X2.w_2 overload uses.
     */
    constructor(dao: Any?, impl: CloseDatabase_Impl, kind: Int) : super(impl, kind) {
    }

    /**
     * Kinds 0 to 16 each have their own text, and any other kind falls to the else branch, the
     * event UPDATE. With UPDATE OR ABORT, SQLite stops a statement that breaks a constraint and
     * undoes only that statement's changes.
     */
    override fun c(): String = when (kind) {
        0 -> "UPDATE OR ABORT `user` SET `id` = ?,`nickname` = ?,`phoneNumberCountryCode` = ?,`phoneNumber` = ?,`userProfileImageUpdatedAt` = ? WHERE `id` = ?"
        1 -> "UPDATE OR ABORT `photo_filter` SET `photoFilterId` = ?,`showId` = ?,`name` = ?,`chatId` = ?,`active` = ?,`startDateTime` = ?,`endDateTime` = ?,`id` = ? WHERE `id` = ?"
        2 -> "DELETE FROM `queue_item` WHERE `id` = ?"
        3 -> "DELETE FROM `chat_storage` WHERE `id` = ?"
        4 -> "UPDATE OR ABORT `queue_item` SET `uuid` = ?,`type` = ?,`id` = ?,`executeAt` = ?,`createdAt` = ?,`pickUpToken` = ?,`status` = ?,`chatId` = ?,`message` = ?,`userId` = ?,`geofenceId` = ?,`chatMessageUuid` = ? WHERE `id` = ?"
        5 -> "UPDATE OR ABORT `chat_storage` SET `id` = ?,`chatId` = ?,`showId` = ?,`type` = ?,`name` = ?,`value` = ? WHERE `id` = ?"
        6 -> "DELETE FROM `public_image` WHERE `imageKey` = ?"
        7 -> "UPDATE OR ABORT `public_image` SET `imageKey` = ?,`url` = ?,`width` = ?,`height` = ?,`format` = ? WHERE `imageKey` = ?"
        8 -> "DELETE FROM `survey` WHERE `chatMessageUuid` = ?"
        9 -> "DELETE FROM `survey_question` WHERE `id` = ?"
        10 -> "DELETE FROM `event_type_translation` WHERE `id` = ?"
        11 -> "DELETE FROM `survey_question_option` WHERE `uuid` = ?"
        12 -> "UPDATE OR ABORT `event_type_translation` SET `eventType` = ?,`label` = ?,`translation` = ?,`id` = ? WHERE `id` = ?"
        13 -> "DELETE FROM `publisher` WHERE `id` = ?"
        14 -> "DELETE FROM `survey_answer` WHERE `id` = ?"
        15 -> "UPDATE OR ABORT `publisher` SET `id` = ?,`uuid` = ?,`name` = ?,`privacyUrl` = ? WHERE `id` = ?"
        16 -> "UPDATE OR ABORT `survey` SET `chatMessageUuid` = ?,`id` = ?,`showId` = ?,`hasHeaderImage` = ?,`name` = ?,`body` = ?,`sendButtonText` = ?,`cancelButtonText` = ?,`editButtonText` = ?,`recoverButtonText` = ?,`thankYouMessage` = ?,`showSubmitButton` = ?,`canEdit` = ?,`status` = ?,`saveDate` = ?,`sendDate` = ? WHERE `chatMessageUuid` = ?"
        else -> "UPDATE OR ABORT `event` SET `id` = ?,`name` = ?,`image_url` = ?,`logo_url` = ?,`timeline_welcome_image_url` = ?,`timeline_welcome_title` = ?,`timeline_welcome_text` = ?,`tracking_image_url` = ?,`live_tracking_title` = ?,`live_tracking_text` = ?,`date_from` = ?,`color_primary` = ?,`color_secondary` = ?,`city` = ?,`country` = ?,`latitude` = ?,`longitude` = ?,`description` = ?,`all_sports` = ?,`state` = ?,`is_favorite` = ?,`privacy_policy_url` = ?,`terms_conditions_url` = ?,`selfie_overlay_type` = ?,`features` = ? WHERE `id` = ?"
    }

    /**
     * Placeholder indexes start at 1 and follow the order of the ? marks in c() for the same kind.
     * A value of the wrong class for the kind fails at its as cast with ClassCastException, before
     * any index is set.
     */
    override fun m(statement: d3.j_2, value: Any) {
        when (kind) {
            0 -> {
                val entity = value as User2
                // id fills index 1 in SET and index 6 in WHERE, so a user with id 7 yields SET id
                // = 7 … WHERE id = 7 and keeps its key.
                statement.z(1, entity.id)
                if (entity.nickname == null) statement.V(2) else statement.n(2, entity.nickname!!)
                if (entity.phoneNumberCountryCode == null) statement.V(3) else statement.n(3, entity.phoneNumberCountryCode!!)
                if (entity.phoneNumber == null) statement.V(4) else statement.n(4, entity.phoneNumber!!)
                // The date is converted first, and only the converted result is tested for null.
                val date = DateConverter.toTimestamp(entity.userProfileImageUpdatedAt)
                if (date == null) statement.V(5) else statement.z(5, date)
                statement.z(6, entity.id)
            }
            1 -> {
                val entity = value as app.model.PhotoFilter
                statement.z(1, entity.photoFilterId)
                statement.z(2, entity.showId)
                if (entity.name == null) statement.V(3) else statement.n(3, entity.name)
                statement.z(4, entity.chatId)
                // active is written as 1L for true and 0L for false.
                statement.z(5, if (entity.active) 1L else 0L)
                val s = DateConverter.toTimestamp(entity.startDateTime)
                if (s == null) statement.V(6) else statement.z(6, s)
                val e = DateConverter.toTimestamp(entity.endDateTime)
                if (e == null) statement.V(7) else statement.z(7, e)
                // Indexes 8 and 9 are both bound from the entity's id, once for SET and once for WHERE.
                statement.z(8, entity.id)
                statement.z(9, entity.id)
            }
            // DELETE kinds 2, 3, 9, 10, 13 and 14 fill their single placeholder with the numeric
            // id alone.
            2 -> statement.z(1, (value as QueueItem).id)
            3 -> statement.z(1, (value as ChatStorageEntity).id)
            // Thirteen placeholders: twelve SET values in the column order of c() kind 4, then the
            // id again at 13 for WHERE.
            4 -> {
                val entity = value as QueueItem
                if (entity.uuid == null) statement.V(1) else statement.n(1, entity.uuid)
                // toString() runs only on a non-null type through ?., so a null type reaches V(2)
                // instead of throwing. status is handled the same way at index 7.
                val t = entity.type?.toString()
                if (t == null) statement.V(2) else statement.n(2, t)
                statement.z(3, entity.id)
                val createdAt = DateConverter.toTimestamp(entity.createdDate)
                if (createdAt == null) statement.V(4) else statement.z(4, createdAt)
                val updatedAt = DateConverter.toTimestamp(entity.updatedDate)
                if (updatedAt == null) statement.V(5) else statement.z(5, updatedAt)
                if (entity.errorMessage == null) statement.V(6) else statement.n(6, entity.errorMessage!!)
                val status = entity.status?.toString()
                if (status == null) statement.V(7) else statement.n(7, status)
                if (entity.chatId == null) statement.V(8) else statement.z(8, entity.chatId!!)
                if (entity.label == null) statement.V(9) else statement.n(9, entity.label!!)
                if (entity.userId == null) statement.V(10) else statement.z(10, entity.userId!!)
                if (entity.geofenceId == null) statement.V(11) else statement.z(11, entity.geofenceId!!)
                if (entity.payload == null) statement.V(12) else statement.n(12, entity.payload!!)
                statement.z(13, entity.id)
            }
            5 -> {
                val entity = value as ChatStorageEntity
                // Seven placeholders: id is written at 1 for SET and again at 7 for WHERE, with
                // chatId, showId, type text, name and value at 2 to 6.
                statement.z(1, entity.id)
                statement.z(2, entity.chatId)
                statement.z(3, entity.showId)
                val t = entity.type?.toString()
                if (t == null) statement.V(4) else statement.n(4, t)
                if (entity.name == null) statement.V(5) else statement.n(5, entity.name)
                if (entity.value == null) statement.V(6) else statement.n(6, entity.value)
                statement.z(7, entity.id)
            }
            6 -> {
                // public_image is keyed by imageKey, so the key becomes text through
                // ImageKeyConverter.keyToString. That text, or V(1) when it is null, fills the
                // only placeholder.
                val k = ImageKeyConverter.keyToString((value as PublicImageEntity).imageKey)
                if (k == null) statement.V(1) else statement.n(1, k)
            }
            7 -> {
                val entity = value as PublicImageEntity
                val key = ImageKeyConverter.keyToString(entity.imageKey)
                if (key == null) statement.V(1) else statement.n(1, key)
                if (entity.url == null) statement.V(2) else statement.n(2, entity.url!!)
                statement.z(3, entity.width)
                statement.z(4, entity.height)
                if (entity.format == null) statement.V(5) else statement.n(5, entity.format!!)
                // The same entity.imageKey is converted a second time for the WHERE placeholder at
                // 6, so index 1 and index 6 receive the same text, or both take V.
                val whereKey = ImageKeyConverter.keyToString(entity.imageKey)
                if (whereKey == null) statement.V(6) else statement.n(6, whereKey)
            }
            8 -> {
                // survey rows are keyed by the chatMessageUuid text rather than a numeric id, so a
                // null uuid takes V(1).
                val entity = value as ChatMessage3
                if (entity.chatMessageUuid == null) statement.V(1) else statement.n(1, entity.chatMessageUuid)
            }
            9 -> statement.z(1, (value as SurveyQuestion).id)
            10 -> statement.z(1, (value as EventTypeTranslationEntity).id)
            11 -> {
                val entity = value as SelectorOption
                // survey_question_option is keyed by uuid text, unlike the id-keyed DELETE kinds.
                if (entity.uuid == null) statement.V(1) else statement.n(1, entity.uuid)
            }
            12 -> {
                val entity = value as EventTypeTranslationEntity
                if (entity.eventType == null) statement.V(1) else statement.n(1, entity.eventType)
                if (entity.label == null) statement.V(2) else statement.n(2, entity.label)
                if (entity.translation == null) statement.V(3) else statement.n(3, entity.translation)
                // Five placeholders: eventType, label and translation fill 1 to 3, then id is
                // written at 4 for SET and at 5 for WHERE.
                statement.z(4, entity.id)
                statement.z(5, entity.id)
            }
            13 -> statement.z(1, (value as Publisher).id)
            14 -> statement.z(1, (value as SurveyAnswer).id)
            15 -> {
                val p = value as Publisher
                // id is written at 1 for SET and at 5 for WHERE. uuid, name and privacyUrl fill 2
                // to 4, or take V when null.
                statement.z(1, p.id)
                if (p.uuid == null) statement.V(2) else statement.n(2, p.uuid)
                if (p.name == null) statement.V(3) else statement.n(3, p.name)
                if (p.privacyUrl == null) statement.V(4) else statement.n(4, p.privacyUrl)
                statement.z(5, p.id)
            }
            16 -> {
                val e = value as ChatMessage3
                // Seventeen placeholders: sixteen SET columns in c() order, then chatMessageUuid
                // again at 17 for WHERE, so 1 and 17 get the same text or both take V.
                if (e.chatMessageUuid == null) statement.V(1) else statement.n(1, e.chatMessageUuid)
                statement.z(2, e.id)
                statement.z(3, e.showId)
                // Booleans become 1L or 0L: hasHeaderImage at 4, showSubmitButton at 12 and
                // canEdit at 13.
                statement.z(4, if (e.hasHeaderImage) 1L else 0L)
                if (e.name == null) statement.V(5) else statement.n(5, e.name)
                if (e.body == null) statement.V(6) else statement.n(6, e.body)
                if (e.sendButtonText == null) statement.V(7) else statement.n(7, e.sendButtonText)
                if (e.cancelButtonText == null) statement.V(8) else statement.n(8, e.cancelButtonText)
                if (e.editButtonText == null) statement.V(9) else statement.n(9, e.editButtonText)
                if (e.recoverButtonText == null) statement.V(10) else statement.n(10, e.recoverButtonText)
                if (e.thankYouMessage == null) statement.V(11) else statement.n(11, e.thankYouMessage)
                statement.z(12, if (e.showSubmitButton) 1L else 0L)
                statement.z(13, if (e.canEdit) 1L else 0L)
                val s = e.status?.toString()
                if (s == null) statement.V(14) else statement.n(14, s)
                // saveDate and sendDate pass through DateConverter.toTimestamp, and each goes to z
                // at 15 or 16 unless the conversion gives null.
                val sd = DateConverter.toTimestamp(e.saveDate)
                if (sd == null) statement.V(15) else statement.z(15, sd)
                val se = DateConverter.toTimestamp(e.sendDate)
                if (se == null) statement.V(16) else statement.z(16, se)
                if (e.chatMessageUuid == null) statement.V(17) else statement.n(17, e.chatMessageUuid)
            }
            else -> throw ClassCastException()
        }
    }
}
