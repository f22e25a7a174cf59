/*
 * Converts one of many entity types into the positional arguments of a single-row SQLite insert.
 * The integer entityKind, fixed at construction, selects both the statement text and the binding
 * code. c returns the SQL for that kind. m reads the fields of an entity of the matching class and
 * hands each one to the statement at the position of its column in that SQL. Both methods switch
 * on the same field, so a kind's column order in c and its binding order in m must always change
 * together. Kinds 0 to 25 each name one table, and any other value falls through to the shortcuts
 * table.
 */
package app.chat.dao

import X2.k_2
import X2.w_2
import com.garnoro.close.persistence.CloseDatabase_Impl
import app.converter.DateConverter
import app.converter.ImageKeyConverter
import d3.j_2
import app.model.ChatMessage
import entities.ChatMessagePurchasedItemCollectionLink
import app.model.ChatMessageShopProduct
import app.model.ChatMessageTimetableLink
import app.model.ChatStorageEntity
import app.model.EventTypeTranslationEntity
import app.model.ImageMeta
import app.model.Invitation
import entities.LocalChatState
import app.model.PhotoFilter
import app.model.PublicImageEntity
import app.model.Publisher
import app.model.PurchasedItem
import app.model.PurchasedItemCollection
import app.model.PurchasedItemProperty
import app.model.QueueItem
import app.model.ShopProductProperty
import app.model.Show
import entities.Survey
import app.model.SurveyAnswer
import app.model.SurveyQuestion
import entities.SurveyQuestionOption
import app.model.TimeSlotEntity
import app.model.Timetable
import app.model.User
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingStatus
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.TimingType
import ranking.RankingDao

// One insert adapter for many tables; entityKind selects the query and how the entity is bound.
class MultiEntityInsertAdapter : k_2<Any?> {
  @JvmField
  val entityKind: Int

  /**
   * Passes only the database to the superclass and takes the kind from the caller, so passing 11
   * here makes the instance write chat_message rows.
   */
  constructor(database: w_2, entityKind: Int) : super(database) {
    this.entityKind = entityKind
  }

  /**
   * Like the first constructor but with a different database type and an extra 0 handed to the
   * superclass; the kind again comes straight from the caller.
   */
  constructor(owner: Any?, database: CloseDatabase_Impl, entityKind: Int) : super(database, 0) {
    this.entityKind = entityKind
  }

  // Always binds Ranking rows.
  constructor(database: w_2, dao: RankingDao) : super(database, 0) {
    // Hard-wires the ranking kind, so c returns the ranking insert and m casts every entity to
    // Ranking, whatever the caller passes.
    this.entityKind = 25
  }

  /**
   * Returns the SQL for entityKind. m fills each ? by its position in the column list, counting
   * from 1. Under SQLite, INSERT OR REPLACE deletes any existing row that the new row would clash
   * with on a primary or unique key and then inserts, so saving an entity again with the same key
   * overwrites the stored row.
   */
  override fun c(): String = when (entityKind) {
    // Kind 0 has six columns, and the six positions bound in m's kind 0 branch follow the same
    // order: key, width, height, format, path, time.
    0 -> "INSERT OR REPLACE INTO `image_meta` (`imageKey`,`width`,`height`,`format`,`imagePath`,`updatedAt`) VALUES (?,?,?,?,?,?)"
    1 -> "INSERT OR REPLACE INTO `timetable` (`uuid`,`beginTimeColor`,`endTimeColor`,`nameColor`,`backgroundColor`,`separatorColor`,`arrowColor`,`countdownTimeColor`,`countdownNameColor`,`displayEndTimes`,`displayDates`,`hideWidgetAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
    2 -> "INSERT OR REPLACE INTO `timetable_time_slot` (`uuid`,`timetableUuid`,`beginTime`,`endTime`,`name`,`description`,`countdownTo`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?)"
    3 -> "INSERT OR REPLACE INTO `chat_message_x_timetable` (`chatMessageUuid`,`timetableUuid`) VALUES (?,?)"
    4 -> "INSERT OR REPLACE INTO `invitation` (`id`,`chatId`,`showId`,`invitedByUserId`,`purchasedItemCollectionUuid`) VALUES (?,?,?,?,?)"
    // The smallest statement: a collection row holds only its uuid, and the item rows of kind 6
    // refer back to it by purchasedItemCollectionUuid.
    5 -> "INSERT OR REPLACE INTO `purchased_item_collection` (`uuid`) VALUES (?)"
    6 -> "INSERT OR REPLACE INTO `purchased_item` (`uuid`,`purchasedItemCollectionUuid`,`typeCode`,`templateCode`,`sortOrder`,`scanCode`,`humanReadableCode`,`numberOfImages`,`numberOfTicketImages`,`name`,`description`,`currency`,`price`,`tax`,`priceInclTax`,`infoUrl`,`infoButtonText`,`buyMoreUrl`,`buyMoreButtonText`,`receiver`,`receiverState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    // The show table takes 17 values. The value at position 8, displayStartDateTime, is a flag
    // stored as 1 or 0 and is not a date.
    7 -> "INSERT OR REPLACE INTO `show` (`id`,`publisherId`,`name`,`eventType`,`chatNickname`,`startDateTime`,`endDateTime`,`displayStartDateTime`,`venue`,`optInText`,`optOutText`,`useServerSms`,`smsInvitationMessage`,`chatMessageBackgroundColor`,`chatMessageTextColor`,`inviteFriendsEnabled`,`publicId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    8 -> "INSERT OR REPLACE INTO `purchased_item_property` (`uuid`,`purchasedItemUuid`,`groupCode`,`groupSortOrder`,`groupName`,`keyCode`,`keySortOrder`,`keyName`,`value`) VALUES (?,?,?,?,?,?,?,?,?)"
    9 -> "INSERT OR REPLACE INTO `chat_message_x_purchased_item_collection` (`chatMessageUuid`,`purchasedItemCollectionUuid`) VALUES (?,?)"
    // For local_chat_state the first value passes through nullif(?, 0). A localChatStateId of 0
    // becomes NULL, and any other value is kept, so 42 stays 42.
    10 -> "INSERT OR REPLACE INTO `local_chat_state` (`localChatStateId`,`chatId`,`notDownloadedChatMessages`,`unreadChatMessages`,`unreadInfoMessages`,`lastOpenedTabIndex`,`chatPresenceState`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
    // The chat_message statement has 23 placeholders, the most of any kind; m binds positions 1 to
    // 23 in this same order.
    11 -> "INSERT OR REPLACE INTO `chat_message` (`uuid`,`chatId`,`sticky`,`fromUserId`,`toUserId`,`messageTime`,`type`,`body`,`buttonText`,`url`,`openUrlInApp`,`width`,`height`,`origin`,`backgroundColor`,`textColor`,`carousel`,`carouselSortOrder`,`title`,`description`,`sortOrder`,`updatedAt`,`localStateFlags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    12 -> "INSERT OR REPLACE INTO `user` (`id`,`nickname`,`phoneNumberCountryCode`,`phoneNumber`,`userProfileImageUpdatedAt`) VALUES (?,?,?,?,?)"
    // Kinds 13, 14, 15, 20 and 21 use INSERT OR ABORT, so a key clash makes SQLite stop the
    // statement with a constraint error instead of overwriting. Each of these kinds also wraps one
    // id column in nullif(?, 0); for photo_filter it is the last column.
    13 -> "INSERT OR ABORT INTO `photo_filter` (`photoFilterId`,`showId`,`name`,`chatId`,`active`,`startDateTime`,`endDateTime`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))"
    // Here the id is the third column, not the first. The nullif wrapper and m's binding of
    // entity.id therefore both sit at position 3.
    14 -> "INSERT OR ABORT INTO `queue_item` (`uuid`,`type`,`id`,`executeAt`,`createdAt`,`pickUpToken`,`status`,`chatId`,`message`,`userId`,`geofenceId`,`chatMessageUuid`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?)"
    15 -> "INSERT OR ABORT INTO `chat_storage` (`id`,`chatId`,`showId`,`type`,`name`,`value`) VALUES (nullif(?, 0),?,?,?,?,?)"
    // A survey row starts with chatMessageUuid, ahead of its own id, and m binds them at 1 and 2
    // in that order.
    16 -> "INSERT OR REPLACE INTO `survey` (`chatMessageUuid`,`id`,`showId`,`hasHeaderImage`,`name`,`body`,`sendButtonText`,`cancelButtonText`,`editButtonText`,`recoverButtonText`,`thankYouMessage`,`showSubmitButton`,`canEdit`,`status`,`saveDate`,`sendDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    17 -> "INSERT OR REPLACE INTO `public_image` (`imageKey`,`url`,`width`,`height`,`format`) VALUES (?,?,?,?,?)"
    18 -> "INSERT OR REPLACE INTO `survey_question` (`id`,`surveyId`,`name`,`description`,`questionType`,`minimumValue`,`maximumValue`,`maximumLength`,`valueInt`,`valueString`) VALUES (?,?,?,?,?,?,?,?,?,?)"
    19 -> "INSERT OR REPLACE INTO `survey_question_option` (`uuid`,`surveyQuestionId`,`value`,`name`,`sortOrder`) VALUES (?,?,?,?,?)"
    // Unlike survey_question above it, survey_answer aborts on a key clash, and its id at position
    // 1 passes through nullif.
    20 -> "INSERT OR ABORT INTO `survey_answer` (`id`,`surveyQuestionId`,`chatId`,`valueInt`,`valueString`) VALUES (nullif(?, 0),?,?,?,?)"
    // The id is the last column here, at position 4, which is where m binds entity.id for kind 21.
    21 -> "INSERT OR ABORT INTO `event_type_translation` (`eventType`,`label`,`translation`,`id`) VALUES (?,?,?,nullif(?, 0))"
    // Publisher rows carry both a numeric id at position 1 and a uuid string at position 2.
    22 -> "INSERT OR REPLACE INTO `publisher` (`id`,`uuid`,`name`,`privacyUrl`) VALUES (?,?,?,?)"
    23 -> "INSERT OR REPLACE INTO `shop_product_property` (`uuid`,`shopProductUuid`,`groupCode`,`groupSortOrder`,`groupName`,`keyCode`,`keySortOrder`,`keyName`,`value`) VALUES (?,?,?,?,?,?,?,?,?)"
    24 -> "INSERT OR REPLACE INTO `chat_message_x_shop_product` (`chatMessageUuid`,`shopProductUuid`) VALUES (?,?)"
    // Kind 25 is the last numbered case. The else after it catches every other value, so an
    // out-of-range kind such as 26 produces the shortcuts insert rather than an error.
    25 -> "INSERT OR REPLACE INTO `ranking` (`id`,`name`,`race_id`,`status`,`filterable`,`timingType`) VALUES (?,?,?,?,?,?)"
    else -> "INSERT OR REPLACE INTO `shortcuts` (`id`,`name`,`subtitle`,`description`,`btn_url`,`btn_text`) VALUES (?,?,?,?,?,?)"
  }

  /**
   * Fills a statement built from c's SQL with the values of one entity. Each branch first casts
   * entity to the class for its kind, so an object of another class, or a null entity, throws
   * before any value is passed. For each nullable field the value is read once into a local and
   * checked. Null goes to V with only the index. A value goes to n if it is text and to z if it is
   * a number, widened or converted first where needed.
   */
  override fun m(statement: j_2, entity: Any?): Unit {
    when (entityKind) {
      // image_meta uses six positions in column order. The image key is turned into text first,
      // and width and height are passed straight to z.
      0 -> {
        entity as ImageMeta
        // toKeyString can return null. That result then takes the index-only V path like any other
        // missing value, so no text is passed for position 1.
        val _tmpKey: String? = ImageKeyConverter.toKeyString(entity.imageKey)
        if (_tmpKey == null) {
          statement.V(1)
        } else {
          statement.n(1, _tmpKey)
        }
        // Width and height are passed without toLong, unlike the Int fields of other kinds, and
        // are never null-checked.
        statement.z(2, entity.width)
        statement.z(3, entity.height)
        val _tmpFormat: String? = entity.format
        if (_tmpFormat == null) {
          statement.V(4)
        } else {
          statement.n(4, _tmpFormat)
        }
        val _tmpImagePath: String? = entity.imagePath
        if (_tmpImagePath == null) {
          statement.V(5)
        } else {
          statement.n(5, _tmpImagePath)
        }
        // If updatedAt is null, or the converter returns null for it, position 6 takes V.
        // Otherwise the Long timestamp goes to z.
        val _tmp: Long? = DateConverter.toTimestamp(entity.updatedAt)
        if (_tmp == null) {
          statement.V(6)
        } else {
          statement.z(6, _tmp)
        }
      }
      // timetable: nine colour strings fill positions 1 to 9, two flags fill 10 and 11, and the
      // hide time fills 12.
      1 -> {
        entity as Timetable
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.V(1)
        } else {
          statement.n(1, _tmpUuid)
        }
        val _tmpBeginTimeColor: String? = entity.beginTimeColor
        if (_tmpBeginTimeColor == null) {
          statement.V(2)
        } else {
          statement.n(2, _tmpBeginTimeColor)
        }
        val _tmpEndTimeColor: String? = entity.endTimeColor
        if (_tmpEndTimeColor == null) {
          statement.V(3)
        } else {
          statement.n(3, _tmpEndTimeColor)
        }
        val _tmpNameColor: String? = entity.nameColor
        if (_tmpNameColor == null) {
          statement.V(4)
        } else {
          statement.n(4, _tmpNameColor)
        }
        val _tmpBackgroundColor: String? = entity.backgroundColor
        if (_tmpBackgroundColor == null) {
          statement.V(5)
        } else {
          statement.n(5, _tmpBackgroundColor)
        }
        val _tmpSeparatorColor: String? = entity.separatorColor
        if (_tmpSeparatorColor == null) {
          statement.V(6)
        } else {
          statement.n(6, _tmpSeparatorColor)
        }
        val _tmpArrowColor: String? = entity.arrowColor
        if (_tmpArrowColor == null) {
          statement.V(7)
        } else {
          statement.n(7, _tmpArrowColor)
        }
        val _tmpCountdownTimeColor: String? = entity.countdownTimeColor
        if (_tmpCountdownTimeColor == null) {
          statement.V(8)
        } else {
          statement.n(8, _tmpCountdownTimeColor)
        }
        val _tmpCountdownNameColor: String? = entity.countdownNameColor
        if (_tmpCountdownNameColor == null) {
          statement.V(9)
        } else {
          statement.n(9, _tmpCountdownNameColor)
        }
        // Booleans are stored as integers. A displayEndTimes of true gives 1L and false gives 0L,
        // and the same rule holds for every flag in this method.
        val _tmp: Int = if (entity.displayEndTimes) 1 else 0
        statement.z(10, _tmp.toLong())
        val _tmp_1: Int = if (entity.displayDates) 1 else 0
        statement.z(11, _tmp_1.toLong())
        // hideWidgetAt can be absent. A null timestamp sends position 12 to V, so the row is still
        // written.
        val _tmp_2: Long? = DateConverter.toTimestamp(entity.hideWidgetAt)
        if (_tmp_2 == null) {
          statement.V(12)
        } else {
          statement.z(12, _tmp_2)
        }
      }
      // timetable_time_slot: the begin and end times become timestamps, countdownTo becomes 1 or
      // 0, and sortOrder is widened from Int to Long.
      2 -> {
        entity as TimeSlotEntity
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.V(1)
        } else {
          statement.n(1, _tmpUuid)
        }
        val _tmpTimetableUuid: String? = entity.timetableUuid
        if (_tmpTimetableUuid == null) {
          statement.V(2)
        } else {
          statement.n(2, _tmpTimetableUuid)
        }
        // Begin and end are converted one at a time, so a slot with a begin time but no end time
        // passes a number at 3 and takes V at 4.
        val _tmp: Long? = DateConverter.toTimestamp(entity.beginTime)
        if (_tmp == null) {
          statement.V(3)
        } else {
          statement.z(3, _tmp)
        }
        val _tmp_1: Long? = DateConverter.toTimestamp(entity.endTime)
        if (_tmp_1 == null) {
          statement.V(4)
        } else {
          statement.z(4, _tmp_1)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.V(5)
        } else {
          statement.n(5, _tmpName)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.V(6)
        } else {
          statement.n(6, _tmpDescription)
        }
        val _tmp_2: Int = if (entity.countdownTo) 1 else 0
        statement.z(7, _tmp_2.toLong())
        // sortOrder is never null-checked and is always passed, so every slot row gets a number in
        // that column.
        statement.z(8, entity.sortOrder.toLong())
      }
      // chat_message_x_timetable is a link row of two uuids, and either uuid may be null.
      3 -> {
        entity as ChatMessageTimetableLink
        val _tmpChatMessageUuid: String? = entity.chatMessageUuid
        if (_tmpChatMessageUuid == null) {
          statement.V(1)
        } else {
          statement.n(1, _tmpChatMessageUuid)
        }
        val _tmpTimetableUuid: String? = entity.timetableUuid
        if (_tmpTimetableUuid == null) {
          statement.V(2)
        } else {
          statement.n(2, _tmpTimetableUuid)
        }
      }
      // invitation: the four numeric ids are passed directly with no null check, then the
      // collection uuid, which may be null.
      4 -> {
        entity as Invitation
        // Positions 1 to 4 receive id, chatId, showId and invitedByUserId exactly as read from the
        // entity; a 0 is passed as 0, because this kind's SQL has no nullif.
        statement.z(1, entity.id)
        statement.z(2, entity.chatId)
        statement.z(3, entity.showId)
        statement.z(4, entity.invitedByUserId)
        val _tmpPurchasedItemCollectionUuid: String? = entity.purchasedItemCollectionUuid
        if (_tmpPurchasedItemCollectionUuid == null) {
          statement.V(5)
        } else {
          statement.n(5, _tmpPurchasedItemCollectionUuid)
        }
      }
      // purchased_item_collection has only its uuid, passed at position 1, with V used when it is
      // null.
      5 -> {
        entity as PurchasedItemCollection
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.V(1)
        } else {
          statement.n(1, _tmpUuid)
        }
      }
      // purchased_item binds 21 positions, matching the 21 columns of kind 6 in c; a new column
      // needs a new position in both places.
      6 -> {
        entity as PurchasedItem
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.V(1)
        } else {
          statement.n(1, _tmpUuid)
        }
        val _tmpPurchasedItemCollectionUuid: String? = entity.purchasedItemCollectionUuid
        if (_tmpPurchasedItemCollectionUuid == null) {
          statement.V(2)
        } else {
          statement.n(2, _tmpPurchasedItemCollectionUuid)
        }
        // typeCode, templateCode and sortOrder are passed to z as they are, without toLong, unlike
        // the Int counts at 8 and 9.
        statement.z(3, entity.typeCode)
        statement.z(4, entity.templateCode)
        statement.z(5, entity.sortOrder)
        val _tmpScanCode: String? = entity.scanCode
        if (_tmpScanCode == null) {
          statement.V(6)
        } else {
          statement.n(6, _tmpScanCode)
        }
        val _tmpHumanReadableCode: String? = entity.humanReadableCode
        if (_tmpHumanReadableCode == null) {
          statement.V(7)
        } else {
          statement.n(7, _tmpHumanReadableCode)
        }
        // The image counts are Int fields widened to Long. A value of 3 is passed as 3L.
        statement.z(8, entity.numberOfImages.toLong())
        statement.z(9, entity.numberOfTicketImages.toLong())
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.V(10)
        } else {
          statement.n(10, _tmpName)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.V(11)
        } else {
          statement.n(11, _tmpDescription)
        }
        val _tmpCurrency: String? = entity.currency
        if (_tmpCurrency == null) {
          statement.V(12)
        } else {
          statement.n(12, _tmpCurrency)
        }
        // The price fields are nullable Ints widened to Long only when present. A price of 1250 is
        // passed as 1250L, while null takes the index-only path, so no number is passed.
        val _tmpPrice: Int? = entity.price
        if (_tmpPrice == null) {
          statement.V(13)
        } else {
          statement.z(13, _tmpPrice.toLong())
        }
        val _tmpTax: Int? = entity.tax
        if (_tmpTax == null) {
          statement.V(14)
        } else {
          statement.z(14, _tmpTax.toLong())
        }
        val _tmpPriceInclTax: Int? = entity.priceInclTax
        if (_tmpPriceInclTax == null) {
          statement.V(15)
        } else {
          statement.z(15, _tmpPriceInclTax.toLong())
        }
        val _tmpInfoUrl: String? = entity.infoUrl
        if (_tmpInfoUrl == null) {
          statement.V(16)
        } else {
          statement.n(16, _tmpInfoUrl)
        }
        val _tmpInfoButtonText: String? = entity.infoButtonText
        if (_tmpInfoButtonText == null) {
          statement.V(17)
        } else {
          statement.n(17, _tmpInfoButtonText)
        }
        val _tmpBuyMoreUrl: String? = entity.buyMoreUrl
        if (_tmpBuyMoreUrl == null) {
          statement.V(18)
        } else {
          statement.n(18, _tmpBuyMoreUrl)
        }
        val _tmpBuyMoreButtonText: String? = entity.buyMoreButtonText
        if (_tmpBuyMoreButtonText == null) {
          statement.V(19)
        } else {
          statement.n(19, _tmpBuyMoreButtonText)
        }
        val _tmpReceiver: String? = entity.receiver
        if (_tmpReceiver == null) {
          statement.V(20)
        } else {
          statement.n(20, _tmpReceiver)
        }
        val _tmpReceiverState: String? = entity.receiverState
        if (_tmpReceiverState == null) {
          statement.V(21)
        } else {
          statement.n(21, _tmpReceiverState)
        }
      }
      // show binds 17 positions. Start and end become timestamps, and displayStartDateTime,
      // useServerSms and inviteFriendsEnabled become 1 or 0 at positions 8, 12 and 16.
      7 -> {
        entity as Show
        statement.z(1, entity.id)
        statement.z(2, entity.publisherId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.V(3)
        } else {
          statement.n(3, _tmpName)
        }
        val _tmpEventType: String? = entity.eventType
        if (_tmpEventType == null) {
          statement.V(4)
        } else {
          statement.n(4, _tmpEventType)
        }
        val _tmpChatNickname: String? = entity.chatNickname
        if (_tmpChatNickname == null) {
          statement.V(5)
        } else {
          statement.n(5, _tmpChatNickname)
        }
        val _tmp: Long? = DateConverter.toTimestamp(entity.startDateTime)
        if (_tmp == null) {
          statement.V(6)
        } else {
          statement.z(6, _tmp)
        }
        val _tmp_1: Long? = DateConverter.toTimestamp(entity.endDateTime)
        if (_tmp_1 == null) {
          statement.V(7)
        } else {
          statement.z(7, _tmp_1)
        }
        // Although it is named like the dates around it, displayStartDateTime is a boolean, so
        // position 8 receives 1L or 0L.
        val _tmp_2: Int = if (entity.displayStartDateTime) 1 else 0
        statement.z(8, _tmp_2.toLong())
        val _tmpVenue: String? = entity.venue
        if (_tmpVenue == null) {
          statement.V(9)
        } else {
          statement.n(9, _tmpVenue)
        }
        val _tmpOptInText: String? = entity.optInText
        if (_tmpOptInText == null) {
          statement.V(10)
        } else {
          statement.n(10, _tmpOptInText)
        }
        val _tmpOptOutText: String? = entity.optOutText
        if (_tmpOptOutText == null) {
          statement.V(11)
        } else {
          statement.n(11, _tmpOptOutText)
        }
        val _tmp_3: Int = if (entity.useServerSms) 1 else 0
        statement.z(12, _tmp_3.toLong())
        val _tmpSmsInvitationMessage: String? = entity.smsInvitationMessage
        if (_tmpSmsInvitationMessage == null) {
          statement.V(13)
        } else {
          statement.n(13, _tmpSmsInvitationMessage)
        }
        val _tmpChatMessageBackgroundColor: String? = entity.chatMessageBackgroundColor
        if (_tmpChatMessageBackgroundColor == null) {
          statement.V(14)
        } else {
          statement.n(14, _tmpChatMessageBackgroundColor)
        }
        val _tmpChatMessageTextColor: String? = entity.chatMessageTextColor
        if (_tmpChatMessageTextColor == null) {
          statement.V(15)
        } else {
          statement.n(15, _tmpChatMessageTextColor)
        }
        val _tmp_4: Int = if (entity.inviteFriendsEnabled) 1 else 0
        statement.z(16, _tmp_4.toLong())
        val _tmpPublicId: String? = entity.publicId
        if (_tmpPublicId == null) {
          statement.V(17)
        } else {
          statement.n(17, _tmpPublicId)
        }
      }
      // purchased_item_property: the group and key codes and their sort orders are Int fields
      // widened to Long at positions 3, 4, 6 and 7.
      8 -> {
        entity as PurchasedItemProperty
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.V(1)
        } else {
          statement.n(1, _tmpUuid)
        }
        val _tmpPurchasedItemUuid: String? = entity.purchasedItemUuid
        if (_tmpPurchasedItemUuid == null) {
          statement.V(2)
        } else {
          statement.n(2, _tmpPurchasedItemUuid)
        }
        // These four numbers have no null check, so each property row always gets a value for
        // them.
        statement.z(3, entity.groupCode.toLong())
        statement.z(4, entity.groupSortOrder.toLong())
        val _tmpGroupName: String? = entity.groupName
        if (_tmpGroupName == null) {
          statement.V(5)
        } else {
          statement.n(5, _tmpGroupName)
        }
        statement.z(6, entity.keyCode.toLong())
        statement.z(7, entity.keySortOrder.toLong())
        val _tmpKeyName: String? = entity.keyName
        if (_tmpKeyName == null) {
          statement.V(8)
        } else {
          statement.n(8, _tmpKeyName)
        }
        val _tmpValue: String? = entity.value
        if (_tmpValue == null) {
          statement.V(9)
        } else {
          statement.n(9, _tmpValue)
        }
      }
      // chat_message_x_purchased_item_collection is a link row of two uuids, bound in the same
      // order as its columns.
      9 -> {
        entity as ChatMessagePurchasedItemCollectionLink
        val _tmpChatMessageUuid: String? = entity.chatMessageUuid
        if (_tmpChatMessageUuid == null) {
          statement.V(1)
        } else {
          statement.n(1, _tmpChatMessageUuid)
        }
        val _tmpPurchasedItemCollectionUuid: String? = entity.purchasedItemCollectionUuid
        if (_tmpPurchasedItemCollectionUuid == null) {
          statement.V(2)
        } else {
          statement.n(2, _tmpPurchasedItemCollectionUuid)
        }
      }
      // local_chat_state: localChatStateId at position 1 feeds the nullif in the SQL, so an id of
      // 0 reaches the table as NULL.
      10 -> {
        entity as LocalChatState
        statement.z(1, entity.localChatStateId)
        statement.z(2, entity.chatId)
        statement.z(3, entity.notDownloadedChatMessages)
        statement.z(4, entity.unreadChatMessages)
        statement.z(5, entity.unreadInfoMessages)
        // The tab is stored by its index. A null lastOpenedTab gives null here, and position 6
        // then takes V.
        val _tmp: Int? = entity.lastOpenedTab?.index
        if (_tmp == null) {
          statement.V(6)
        } else {
          statement.z(6, _tmp.toLong())
        }
        // The presence state is stored as the text returned by its toString. Changing what
        // toString returns changes the text written for new rows.
        val _tmp_1: String? = entity.chatPresenceState?.toString()
        if (_tmp_1 == null) {
          statement.V(7)
        } else {
          statement.n(7, _tmp_1)
        }
      }
      // chat_message binds 23 positions. The column named type is filled from typeName.
      11 -> {
        entity as ChatMessage
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.V(1)
        } else {
          statement.n(1, _tmpUuid)
        }
        statement.z(2, entity.chatId)
        // sticky becomes 1L or 0L at position 3, between chatId and fromUserId, which are passed
        // without null checks.
        val _tmp: Int = if (entity.sticky) 1 else 0
        statement.z(3, _tmp.toLong())
        statement.z(4, entity.fromUserId)
        statement.z(5, entity.toUserId)
        val _tmp_1: Long? = DateConverter.toTimestamp(entity.messageTime)
        if (_tmp_1 == null) {
          statement.V(6)
        } else {
          statement.z(6, _tmp_1)
        }
        // Column 7, type, takes the value of typeName; there is no field named type read here.
        val _tmpType: String? = entity.typeName
        if (_tmpType == null) {
          statement.V(7)
        } else {
          statement.n(7, _tmpType)
        }
        val _tmpBody: String? = entity.body
        if (_tmpBody == null) {
          statement.V(8)
        } else {
          statement.n(8, _tmpBody)
        }
        val _tmpButtonText: String? = entity.buttonText
        if (_tmpButtonText == null) {
          statement.V(9)
        } else {
          statement.n(9, _tmpButtonText)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.V(10)
        } else {
          statement.n(10, _tmpUrl)
        }
        val _tmp_2: Int = if (entity.openUrlInApp) 1 else 0
        statement.z(11, _tmp_2.toLong())
        statement.z(12, entity.width.toLong())
        statement.z(13, entity.height.toLong())
        // origin is stored through toString. It is null when origin is null, which sends position
        // 14 to V.
        val _tmp_3: String? = entity.origin?.toString()
        if (_tmp_3 == null) {
          statement.V(14)
        } else {
          statement.n(14, _tmp_3)
        }
        val _tmpBackgroundColor: String? = entity.backgroundColor
        if (_tmpBackgroundColor == null) {
          statement.V(15)
        } else {
          statement.n(15, _tmpBackgroundColor)
        }
        val _tmpTextColor: String? = entity.textColor
        if (_tmpTextColor == null) {
          statement.V(16)
        } else {
          statement.n(16, _tmpTextColor)
        }
        val _tmpCarousel: String? = entity.carousel
        if (_tmpCarousel == null) {
          statement.V(17)
        } else {
          statement.n(17, _tmpCarousel)
        }
        // carouselSortOrder is already a nullable Long, so it is passed without widening when
        // present.
        val _tmpCarouselSortOrder: Long? = entity.carouselSortOrder
        if (_tmpCarouselSortOrder == null) {
          statement.V(18)
        } else {
          statement.z(18, _tmpCarouselSortOrder)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.V(19)
        } else {
          statement.n(19, _tmpTitle)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.V(20)
        } else {
          statement.n(20, _tmpDescription)
        }
        // sortOrder at position 21 is passed as it is, with no null check, unlike
        // carouselSortOrder at 18.
        statement.z(21, entity.sortOrder)
        val _tmp_5: Long? = DateConverter.toTimestamp(entity.updatedAt)
        if (_tmp_5 == null) {
          statement.V(22)
        } else {
          statement.z(22, _tmp_5)
        }
        // localStateFlags is widened to Long and always passed, so this column always receives a
        // number.
        statement.z(23, entity.localStateFlags.toLong())
      }
      // user: the id is passed directly, and the three strings and the profile image time are each
      // null-checked.
      12 -> {
        entity as User
        statement.z(1, entity.id)
        val _tmpNickname: String? = entity.nickname
        if (_tmpNickname == null) {
          statement.V(2)
        } else {
          statement.n(2, _tmpNickname)
        }
        val _tmpPhoneNumberCountryCode: String? = entity.phoneNumberCountryCode
        if (_tmpPhoneNumberCountryCode == null) {
          statement.V(3)
        } else {
          statement.n(3, _tmpPhoneNumberCountryCode)
        }
        val _tmpPhoneNumber: String? = entity.phoneNumber
        if (_tmpPhoneNumber == null) {
          statement.V(4)
        } else {
          statement.n(4, _tmpPhoneNumber)
        }
        // The profile image time becomes a timestamp. A null time sends position 5 to V.
        val _tmp: Long? = DateConverter.toTimestamp(entity.userProfileImageUpdatedAt)
        if (_tmp == null) {
          statement.V(5)
        } else {
          statement.z(5, _tmp)
        }
      }
      // photo_filter has two id-like fields. photoFilterId at position 1 is passed as is, so a 0
      // there stays 0; only id at position 8 is wrapped.
      13 -> {
        entity as PhotoFilter
        // Column 8, the id, is bound separately below.
        statement.z(1, entity.photoFilterId)
        statement.z(2, entity.showId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.V(3)
        } else {
          statement.n(3, _tmpName)
        }
        statement.z(4, entity.chatId)
        // active becomes 1L or 0L at position 5, and the two dates that follow are converted
        // independently.
        val _tmp: Int = if (entity.active) 1 else 0
        statement.z(5, _tmp.toLong())
        val _tmp_1: Long? = DateConverter.toTimestamp(entity.startDateTime)
        if (_tmp_1 == null) {
          statement.V(6)
        } else {
          statement.z(6, _tmp_1)
        }
        val _tmp_2: Long? = DateConverter.toTimestamp(entity.endDateTime)
        if (_tmp_2 == null) {
          statement.V(7)
        } else {
          statement.z(7, _tmp_2)
        }
        // `nullif(?, 0)` in the query turns an `id` of 0 into NULL; a nonzero `id` is written as
        // given. Change this only together with the SQL for kind 13.
        statement.z(8, entity.id)
      }
      // queue_item: id sits at position 3 inside nullif, so an id of 0 becomes NULL. type and
      // status are stored through toString.
      14 -> {
        entity as QueueItem
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.V(1)
        } else {
          statement.n(1, _tmpUuid)
        }
        // A null type sends position 2 to V; otherwise the toString text is passed.
        val _tmp: String? = entity.type?.toString()
        if (_tmp == null) {
          statement.V(2)
        } else {
          statement.n(2, _tmp)
        }
        statement.z(3, entity.id)
        val _tmp_1: Long? = DateConverter.toTimestamp(entity.executeAt)
        if (_tmp_1 == null) {
          statement.V(4)
        } else {
          statement.z(4, _tmp_1)
        }
        val _tmp_2: Long? = DateConverter.toTimestamp(entity.createdAt)
        if (_tmp_2 == null) {
          statement.V(5)
        } else {
          statement.z(5, _tmp_2)
        }
        val _tmpPickUpToken: String? = entity.pickUpToken
        if (_tmpPickUpToken == null) {
          statement.V(6)
        } else {
          statement.n(6, _tmpPickUpToken)
        }
        val _tmp_3: String? = entity.status?.toString()
        if (_tmp_3 == null) {
          statement.V(7)
        } else {
          statement.n(7, _tmp_3)
        }
        // chatId, userId and geofenceId are nullable Longs here, unlike chatId in most other
        // kinds, so each gets its own null check.
        val _tmpChatId: Long? = entity.chatId
        if (_tmpChatId == null) {
          statement.V(8)
        } else {
          statement.z(8, _tmpChatId)
        }
        val _tmpMessage: String? = entity.message
        if (_tmpMessage == null) {
          statement.V(9)
        } else {
          statement.n(9, _tmpMessage)
        }
        val _tmpUserId: Long? = entity.userId
        if (_tmpUserId == null) {
          statement.V(10)
        } else {
          statement.z(10, _tmpUserId)
        }
        val _tmpGeofenceId: Long? = entity.geofenceId
        if (_tmpGeofenceId == null) {
          statement.V(11)
        } else {
          statement.z(11, _tmpGeofenceId)
        }
        val _tmpChatMessageUuid: String? = entity.chatMessageUuid
        if (_tmpChatMessageUuid == null) {
          statement.V(12)
        } else {
          statement.n(12, _tmpChatMessageUuid)
        }
      }
      // chat_storage: the id at position 1 feeds nullif. chatId and showId are passed directly,
      // and type is stored through toString.
      15 -> {
        entity as ChatStorageEntity
        statement.z(1, entity.id)
        statement.z(2, entity.chatId)
        statement.z(3, entity.showId)
        val _tmp: String? = entity.type?.toString()
        if (_tmp == null) {
          statement.V(4)
        } else {
          statement.n(4, _tmp)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.V(5)
        } else {
          statement.n(5, _tmpName)
        }
        val _tmpValue: String? = entity.value
        if (_tmpValue == null) {
          statement.V(6)
        } else {
          statement.n(6, _tmpValue)
        }
      }
      // survey: the three flags at positions 4, 12 and 13 become 1 or 0, status is stored through
      // toString, and the save and send dates become timestamps.
      16 -> {
        entity as Survey
        val _tmpChatMessageUuid: String? = entity.chatMessageUuid
        if (_tmpChatMessageUuid == null) {
          statement.V(1)
        } else {
          statement.n(1, _tmpChatMessageUuid)
        }
        // id and showId are passed with no null check, right after the nullable chatMessageUuid at
        // position 1.
        statement.z(2, entity.id)
        statement.z(3, entity.showId)
        val _tmp: Int = if (entity.hasHeaderImage) 1 else 0
        statement.z(4, _tmp.toLong())
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.V(5)
        } else {
          statement.n(5, _tmpName)
        }
        val _tmpBody: String? = entity.body
        if (_tmpBody == null) {
          statement.V(6)
        } else {
          statement.n(6, _tmpBody)
        }
        val _tmpSendButtonText: String? = entity.sendButtonText
        if (_tmpSendButtonText == null) {
          statement.V(7)
        } else {
          statement.n(7, _tmpSendButtonText)
        }
        val _tmpCancelButtonText: String? = entity.cancelButtonText
        if (_tmpCancelButtonText == null) {
          statement.V(8)
        } else {
          statement.n(8, _tmpCancelButtonText)
        }
        val _tmpEditButtonText: String? = entity.editButtonText
        if (_tmpEditButtonText == null) {
          statement.V(9)
        } else {
          statement.n(9, _tmpEditButtonText)
        }
        val _tmpRecoverButtonText: String? = entity.recoverButtonText
        if (_tmpRecoverButtonText == null) {
          statement.V(10)
        } else {
          statement.n(10, _tmpRecoverButtonText)
        }
        val _tmpThankYouMessage: String? = entity.thankYouMessage
        if (_tmpThankYouMessage == null) {
          statement.V(11)
        } else {
          statement.n(11, _tmpThankYouMessage)
        }
        val _tmp_1: Int = if (entity.showSubmitButton) 1 else 0
        statement.z(12, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.canEdit) 1 else 0
        statement.z(13, _tmp_2.toLong())
        val _tmp_3: String? = entity.status?.toString()
        if (_tmp_3 == null) {
          statement.V(14)
        } else {
          statement.n(14, _tmp_3)
        }
        // The save and send dates are converted separately, so a saved but unsent survey passes a
        // number at 15 and takes V at 16.
        val _tmp_4: Long? = DateConverter.toTimestamp(entity.saveDate)
        if (_tmp_4 == null) {
          statement.V(15)
        } else {
          statement.z(15, _tmp_4)
        }
        val _tmp_5: Long? = DateConverter.toTimestamp(entity.sendDate)
        if (_tmp_5 == null) {
          statement.V(16)
        } else {
          statement.z(16, _tmp_5)
        }
      }
      // public_image uses the same key conversion as kind 0, but url takes position 2, so width
      // and height move to positions 3 and 4.
      17 -> {
        entity as PublicImageEntity
        val _tmpKey: String? = ImageKeyConverter.toKeyString(entity.imageKey)
        if (_tmpKey == null) {
          statement.V(1)
        } else {
          statement.n(1, _tmpKey)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.V(2)
        } else {
          statement.n(2, _tmpUrl)
        }
        statement.z(3, entity.width)
        statement.z(4, entity.height)
        val _tmpFormat: String? = entity.format
        if (_tmpFormat == null) {
          statement.V(5)
        } else {
          statement.n(5, _tmpFormat)
        }
      }
      // survey_question: minimumValue, maximumValue and maximumLength are always passed, while
      // valueInt and valueString are null-checked.
      18 -> {
        entity as SurveyQuestion
        statement.z(1, entity.id)
        statement.z(2, entity.surveyId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.V(3)
        } else {
          statement.n(3, _tmpName)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.V(4)
        } else {
          statement.n(4, _tmpDescription)
        }
        val _tmpQuestionType: String? = entity.questionType
        if (_tmpQuestionType == null) {
          statement.V(5)
        } else {
          statement.n(5, _tmpQuestionType)
        }
        statement.z(6, entity.minimumValue.toLong())
        statement.z(7, entity.maximumValue.toLong())
        statement.z(8, entity.maximumLength.toLong())
        // valueInt is widened only when present. A value of 7 is passed as 7L, and null sends
        // position 9 to V.
        val _tmpValueInt: Int? = entity.valueInt
        if (_tmpValueInt == null) {
          statement.V(9)
        } else {
          statement.z(9, _tmpValueInt.toLong())
        }
        val _tmpValueString: String? = entity.valueString
        if (_tmpValueString == null) {
          statement.V(10)
        } else {
          statement.n(10, _tmpValueString)
        }
      }
      // survey_question_option: the uuid is null-checked, surveyQuestionId is passed directly, and
      // sortOrder is widened to Long.
      19 -> {
        entity as SurveyQuestionOption
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.V(1)
        } else {
          statement.n(1, _tmpUuid)
        }
        statement.z(2, entity.surveyQuestionId)
        val _tmpValue: String? = entity.value
        if (_tmpValue == null) {
          statement.V(3)
        } else {
          statement.n(3, _tmpValue)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.V(4)
        } else {
          statement.n(4, _tmpName)
        }
        statement.z(5, entity.sortOrder.toLong())
      }
      // survey_answer: id at position 1 feeds nullif under INSERT OR ABORT, and the answer is
      // either valueInt or valueString, each null-checked.
      20 -> {
        entity as SurveyAnswer
        statement.z(1, entity.id)
        statement.z(2, entity.surveyQuestionId)
        statement.z(3, entity.chatId)
        val _tmpValueInt: Int? = entity.valueInt
        if (_tmpValueInt == null) {
          statement.V(4)
        } else {
          statement.z(4, _tmpValueInt.toLong())
        }
        val _tmpValueString: String? = entity.valueString
        if (_tmpValueString == null) {
          statement.V(5)
        } else {
          statement.n(5, _tmpValueString)
        }
      }
      // event_type_translation binds the three strings first and the id last, at position 4,
      // matching the nullif placement in the SQL.
      21 -> {
        entity as EventTypeTranslationEntity
        val _tmpEventType: String? = entity.eventType
        if (_tmpEventType == null) {
          statement.V(1)
        } else {
          statement.n(1, _tmpEventType)
        }
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
          statement.V(2)
        } else {
          statement.n(2, _tmpLabel)
        }
        val _tmpTranslation: String? = entity.translation
        if (_tmpTranslation == null) {
          statement.V(3)
        } else {
          statement.n(3, _tmpTranslation)
        }
        statement.z(4, entity.id)
      }
      // publisher: the numeric id is passed directly, and uuid, name and privacyUrl are each
      // null-checked.
      22 -> {
        entity as Publisher
        statement.z(1, entity.id)
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.V(2)
        } else {
          statement.n(2, _tmpUuid)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.V(3)
        } else {
          statement.n(3, _tmpName)
        }
        val _tmpPrivacyUrl: String? = entity.privacyUrl
        if (_tmpPrivacyUrl == null) {
          statement.V(4)
        } else {
          statement.n(4, _tmpPrivacyUrl)
        }
      }
      // shop_product_property uses the same layout as kind 8, with shopProductUuid at position 2
      // in place of purchasedItemUuid.
      23 -> {
        entity as ShopProductProperty
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.V(1)
        } else {
          statement.n(1, _tmpUuid)
        }
        val _tmpShopProductUuid: String? = entity.shopProductUuid
        if (_tmpShopProductUuid == null) {
          statement.V(2)
        } else {
          statement.n(2, _tmpShopProductUuid)
        }
        // As in kind 8, the codes and sort orders are widened to Long at positions 3, 4, 6 and 7
        // with no null check.
        statement.z(3, entity.groupCode.toLong())
        statement.z(4, entity.groupSortOrder.toLong())
        val _tmpGroupName: String? = entity.groupName
        if (_tmpGroupName == null) {
          statement.V(5)
        } else {
          statement.n(5, _tmpGroupName)
        }
        statement.z(6, entity.keyCode.toLong())
        statement.z(7, entity.keySortOrder.toLong())
        val _tmpKeyName: String? = entity.keyName
        if (_tmpKeyName == null) {
          statement.V(8)
        } else {
          statement.n(8, _tmpKeyName)
        }
        val _tmpValue: String? = entity.value
        if (_tmpValue == null) {
          statement.V(9)
        } else {
          statement.n(9, _tmpValue)
        }
      }
      // chat_message_x_shop_product is a link row of two uuids, either of which may be null.
      24 -> {
        entity as ChatMessageShopProduct
        val _tmpChatMessageUuid: String? = entity.chatMessageUuid
        if (_tmpChatMessageUuid == null) {
          statement.V(1)
        } else {
          statement.n(1, _tmpChatMessageUuid)
        }
        val _tmpShopProductUuid: String? = entity.shopProductUuid
        if (_tmpShopProductUuid == null) {
          statement.V(2)
        } else {
          statement.n(2, _tmpShopProductUuid)
        }
      }
      // ranking: name and the two enum texts are passed to n without a null check, and filterable
      // becomes 1L or 0L at position 5.
      25 -> {
        entity as Ranking
        statement.z(1, entity.id)
        statement.n(2, entity.name)
        statement.z(3, entity.raceId)
        // The status is written as a fixed literal for each constant, not through name or
        // toString. Because this when is an expression over an enum, it must be exhaustive, so
        // adding a RankingStatus constant stops this file from compiling until a branch is added.
        statement.n(4, when (entity.status) {
          RankingStatus.OFFICIAL -> "OFFICIAL"
          RankingStatus.UNOFFICIAL -> "UNOFFICIAL"
        })
        statement.z(5, if (entity.filterable) 1L else 0L)
        // timingType uses the same scheme, so GUNTIME is written as GUNTIME, and any new
        // TimingType constant needs its own branch here.
        statement.n(6, when (entity.timingType) {
          TimingType.CHIPTIME -> "CHIPTIME"
          TimingType.RACETIME -> "RACETIME"
          TimingType.GUNTIME -> "GUNTIME"
        })
      }
      else -> {
        // Reached for every kind not matched above. name and subtitle go straight to n, while
        // description, btnUrl and btnText are null-checked at positions 4 to 6.
        entity as Shortcut
        statement.z(1, entity.id)
        statement.n(2, entity.name)
        statement.n(3, entity.subtitle)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.V(4)
        } else {
          statement.n(4, _tmpDescription)
        }
        val _tmpBtnUrl: String? = entity.btnUrl
        if (_tmpBtnUrl == null) {
          statement.V(5)
        } else {
          statement.n(5, _tmpBtnUrl)
        }
        val _tmpBtnText: String? = entity.btnText
        if (_tmpBtnText == null) {
          statement.V(6)
        } else {
          statement.n(6, _tmpBtnText)
        }
      }
    }
  }
}
