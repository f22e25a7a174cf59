package app.chat.dao

import X2.k_2
import X2.w_2

import d3.j_2

import com.garnoro.close.persistence.CloseDatabase_Impl

import java.time.ZonedDateTime

import nu.veldezo.event_core.data.model.Application
import nu.veldezo.event_core.data.model.DynamicOverlayType
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.shared.data.model.Gender

import app.converter.DateConverter
import app.chat.converter.PermissionStateConverter
import app.model.AppUser
import app.model.Chat
import app.model.ShopProduct
import app.database.OverlayTypeDao
import app.database.ParticipantDao
import app.database.RaceDao
import app.database.converter.AppConverters
import app.database.entity.ParticipantEntity
import app.database.entity.RaceEntity
import app.database.route.Route

/**
 * Update adapter shared by several tables; [kind] selects the table whose statement
 * and bindings are used, [owner] is the DAO that holds the needed converters.
 */
class EntityUpdater : k_2<Any?> {

	/**
	 * The DAO given at construction. The m method casts it to the DAO type for kind: AppUserDao
	 * for 0, ShopProductDao for 1, ChatDao for 2, OverlayTypeDao for 3, ParticipantDao for 4 and
	 * RaceDao for any other value. It does this to reach that DAO's converters, so an owner of the
	 * wrong type throws ClassCastException in m rather than here.
	 */
	val owner: Any

	/**
	 * Takes the database as a w_2 with the owner second, and hands kind to the superclass
	 * unchanged. It is the same kind value that c and m branch on.
	 */
	constructor(database: w_2, owner: Any, kind: Int) : super(database, kind) {
		this.owner = owner;
	}

	/**
	 * Does the same as the other constructor, but takes the owner first and the database as a
	 * CloseDatabase_Impl.
	 */
	constructor(owner: Any, database: CloseDatabase_Impl, kind: Int) : super(database, kind) {
		this.owner = owner;
	}

	/**
	 * Picks the SQL text by kind: 0 is app_user, 1 shop_product, 2 chat, 3 event and 4
	 * participant; every other value, negative ones included, gets race. Each statement lists its
	 * SET columns and then one WHERE key, so there is one more placeholder than columns. For
	 * example, chat has 8 SET columns and 9 placeholders, and m must fill exactly indices 1 to 9
	 * in that order.
	 */
	override fun c(): String = when (kind) {
		0 -> "UPDATE OR ABORT `app_user` SET `internalAppUserId` = ?,`userId` = ?,`nickname` = ?,`dateOfBirth` = ?,`countryCode` = ?,`phoneNumberCountryCode` = ?,`phoneNumber` = ?,`preferredLanguages` = ?,`apiToken` = ?,`publicId` = ?,`deviceDescription` = ?,`firebaseToken` = ?,`askedForCameraPermission` = ?,`askedForContactPermission` = ?,`askedForLocationPermission` = ?,`askedForReadExternalStoragePermission` = ?,`canReceivePushNotifications` = ?,`canUseLocationServicesAlways` = ?,`canUseLocationServicesWhenInUse` = ?,`canAccessContacts` = ?,`canAccessCamera` = ?,`canAccessMedia` = ?,`hasLocationServicesEnabled` = ?,`appVersion` = ?,`appUserDataChanged` = ?,`deviceParametersChanged` = ? WHERE `internalAppUserId` = ?"
		1 -> "UPDATE OR ABORT `shop_product` SET `uuid` = ?,`typeCode` = ?,`templateCode` = ?,`numberOfImages` = ?,`name` = ?,`description` = ?,`minimumQuantity` = ?,`maximumQuantity` = ?,`startQuantity` = ?,`buyButtonText` = ?,`currency` = ?,`price` = ?,`tax` = ?,`priceInclTax` = ?,`paymentOptions` = ? WHERE `uuid` = ?"
		2 -> "UPDATE OR ABORT `chat` SET `id` = ?,`showId` = ?,`adminUserId` = ?,`unreadMessages` = ?,`userIds` = ?,`invitedUserIds` = ?,`invitedPhoneNumbers` = ?,`publicId` = ? WHERE `id` = ?"
		// Of the six statements, only this one has no OR ABORT clause, so SQLite's default
		// conflict handling for UPDATE applies, and that default is also ABORT.
		3 -> "UPDATE `event` SET `id` = ?,`name` = ?,`image_url` = ?,`logo_url` = ?,`timeline_welcome_image_url` = ?,`timeline_welcome_title` = ?,`timeline_welcome_text` = ?,`tracking_image_url` = ?,`live_tracking_title` = ?,`live_tracking_text` = ?,`date_from` = ?,`date_to` = ?,`color_primary` = ?,`color_secondary` = ?,`color_primary_dark` = ?,`color_secondary_dark` = ?,`city` = ?,`country` = ?,`latitude` = ?,`longitude` = ?,`description` = ?,`all_sports` = ?,`state` = ?,`register_url` = ?,`website` = ?,`active_runner_count` = ?,`application` = ?,`is_favorite` = ?,`privacy_policy_url` = ?,`terms_conditions_url` = ?,`selfie_overlay_type` = ?,`results_url` = ?,`features` = ?,`access_denied` = ?,`hide_country_option` = ?,`external_link` = ?,`close_code` = ? WHERE `id` = ?"
		4 -> "UPDATE OR ABORT `participant` SET `id` = ?,`first_name` = ?,`last_name` = ?,`chip_code` = ?,`start_number` = ?,`start` = ?,`finish_time` = ?,`race_id` = ?,`race_distance` = ?,`current_position` = ?,`gender` = ?,`state` = ?,`positions` = ?,`speed` = ?,`is_following` = ?,`last_passing` = ?,`is_linked_participant` = ?,`gps_enabled` = ?,`paused_at` = ?,`tracx_plus` = ? WHERE `id` = ?"
		else -> "UPDATE OR ABORT `race` SET `id` = ?,`name` = ?,`start` = ?,`distance` = ?,`state` = ?,`route` = ?,`timelines` = ?,`has_gps_timelines` = ? WHERE `id` = ?"
	}

	/**
	 * Fills the placeholders of the statement that c returns for the same kind, from index 1
	 * upward in SET column order, with the WHERE key last. For each nullable value, null goes to V
	 * with its index; otherwise z takes whole numbers and booleans, n takes text and U takes
	 * doubles. The entity must have the type that matches kind, and a null or wrong entity fails
	 * its cast.
	 */
	override fun m(statement: j_2, entity: Any?) {
		when (kind) {
			0 -> {
				// Both casts come before any index is filled, so a wrong owner or entity throws
				// before the statement is touched. The owner cast also makes listConverter
				// reachable for index 8.
				owner as AppUserDao
				entity as AppUser
				// The key is given twice: once at index 1 for the SET column and again at 27 for
				// the WHERE clause, so the row keeps its key. For example, internalAppUserId 5
				// puts 5 at both 1 and 27.
				statement.z(1, entity.internalAppUserId.toLong())
				val _tmpChatId: Long? = entity.chatId
				if (_tmpChatId == null) {
					statement.V(2)
				} else {
					statement.z(2, _tmpChatId)
				}
				val _tmpName: String? = entity.name
				if (_tmpName == null) {
					statement.V(3)
				} else {
					statement.n(3, _tmpName)
				}
				// Whenever DateConverter returns null, index 4 gets V and no value. The same
				// pattern repeats for the dates at indices 13 to 16.
				val _tmp: Long? = DateConverter.toTimestamp(entity.createdDate)
				if (_tmp == null) {
					statement.V(4)
				} else {
					statement.z(4, _tmp)
				}
				val _tmpEmail: String? = entity.email
				if (_tmpEmail == null) {
					statement.V(5)
				} else {
					statement.n(5, _tmpEmail)
				}
				val _tmpPhoneNumber: String? = entity.phoneNumber
				if (_tmpPhoneNumber == null) {
					statement.V(6)
				} else {
					statement.n(6, _tmpPhoneNumber)
				}
				val _tmpAvatarUrl: String? = entity.avatarUrl
				if (_tmpAvatarUrl == null) {
					statement.V(7)
				} else {
					statement.n(7, _tmpAvatarUrl)
				}
				// The converter chain returns a non-nullable String for roles, so index 8 has no
				// null branch and always gets text through n.
				val _tmpRoles: String = owner.listConverter.adapter.f(entity.roles)
				statement.n(8, _tmpRoles)
				val _tmpLocale: String? = entity.locale
				if (_tmpLocale == null) {
					statement.V(9)
				} else {
					statement.n(9, _tmpLocale)
				}
				val _tmpTimeZone: String? = entity.timeZone
				if (_tmpTimeZone == null) {
					statement.V(10)
				} else {
					statement.n(10, _tmpTimeZone)
				}
				val _tmpDeviceId: String? = entity.deviceId
				if (_tmpDeviceId == null) {
					statement.V(11)
				} else {
					statement.n(11, _tmpDeviceId)
				}
				val _tmpLanguage: String? = entity.language
				if (_tmpLanguage == null) {
					statement.V(12)
				} else {
					statement.n(12, _tmpLanguage)
				}
				val _tmp_1: Long? = DateConverter.toTimestamp(entity.lastSeenDate)
				if (_tmp_1 == null) {
					statement.V(13)
				} else {
					statement.z(13, _tmp_1)
				}
				val _tmp_2: Long? = DateConverter.toTimestamp(entity.updatedDate)
				if (_tmp_2 == null) {
					statement.V(14)
				} else {
					statement.z(14, _tmp_2)
				}
				val _tmp_3: Long? = DateConverter.toTimestamp(entity.syncedDate)
				if (_tmp_3 == null) {
					statement.V(15)
				} else {
					statement.z(15, _tmp_3)
				}
				val _tmp_4: Long? = DateConverter.toTimestamp(entity.deletedDate)
				if (_tmp_4 == null) {
					statement.V(16)
				} else {
					statement.z(16, _tmp_4)
				}
				// The seven permission states, stateA to stateG, fill indices 17 to 23 in that
				// order, and each converter result is checked for null on its own. Moving one of
				// these blocks would shift values into the wrong columns.
				val _tmp_5: String? = PermissionStateConverter.fromPermissionState(entity.stateA)
				if (_tmp_5 == null) {
					statement.V(17)
				} else {
					statement.n(17, _tmp_5)
				}
				val _tmp_6: String? = PermissionStateConverter.fromPermissionState(entity.stateB)
				if (_tmp_6 == null) {
					statement.V(18)
				} else {
					statement.n(18, _tmp_6)
				}
				val _tmp_7: String? = PermissionStateConverter.fromPermissionState(entity.stateC)
				if (_tmp_7 == null) {
					statement.V(19)
				} else {
					statement.n(19, _tmp_7)
				}
				val _tmp_8: String? = PermissionStateConverter.fromPermissionState(entity.stateD)
				if (_tmp_8 == null) {
					statement.V(20)
				} else {
					statement.n(20, _tmp_8)
				}
				val _tmp_9: String? = PermissionStateConverter.fromPermissionState(entity.stateE)
				if (_tmp_9 == null) {
					statement.V(21)
				} else {
					statement.n(21, _tmp_9)
				}
				val _tmp_10: String? = PermissionStateConverter.fromPermissionState(entity.stateF)
				if (_tmp_10 == null) {
					statement.V(22)
				} else {
					statement.n(22, _tmp_10)
				}
				val _tmp_11: String? = PermissionStateConverter.fromPermissionState(entity.stateG)
				if (_tmp_11 == null) {
					statement.V(23)
				} else {
					statement.n(23, _tmp_11)
				}
				val _tmpStatus: String? = entity.status
				if (_tmpStatus == null) {
					statement.V(24)
				} else {
					statement.n(24, _tmpStatus)
				}
				// Booleans go in as 1 or 0, widened to Long. For example, nameChanged true puts 1
				// at index 25 and otherFieldChanged false puts 0 at 26.
				val _tmp_12: Int = if (entity.nameChanged) 1 else 0
				statement.z(25, _tmp_12.toLong())
				val _tmp_13: Int = if (entity.otherFieldChanged) 1 else 0
				statement.z(26, _tmp_13.toLong())
				// The WHERE key takes the last placeholder: 26 SET columns plus the key make 27.
				statement.z(27, entity.internalAppUserId.toLong())
			}
			1 -> {
				// Only the entity is cast here; the owner cast waits until it is needed for index
				// 15.
				entity as ShopProduct
				// The uuid is read here and again for index 16 in the WHERE clause. When it is
				// null, both indices get V, and in SQL `uuid = NULL` never matches, so no row is
				// updated.
				val _tmpUuid: String? = entity.uuid
				if (_tmpUuid == null) {
					statement.V(1)
				} else {
					statement.n(1, _tmpUuid)
				}
				// typeCode and templateCode go to z as they are. numberOfImages and the three
				// quantities below are Ints widened to Long, and none of them has a null branch.
				statement.z(2, entity.typeCode)
				statement.z(3, entity.templateCode)
				statement.z(4, entity.numberOfImages.toLong())
				val _tmpName_1: String? = entity.name
				if (_tmpName_1 == null) {
					statement.V(5)
				} else {
					statement.n(5, _tmpName_1)
				}
				val _tmpDescription: String? = entity.description
				if (_tmpDescription == null) {
					statement.V(6)
				} else {
					statement.n(6, _tmpDescription)
				}
				statement.z(7, entity.minimumQuantity.toLong())
				statement.z(8, entity.maximumQuantity.toLong())
				statement.z(9, entity.startQuantity.toLong())
				val _tmpBuyButtonText: String? = entity.buyButtonText
				if (_tmpBuyButtonText == null) {
					statement.V(10)
				} else {
					statement.n(10, _tmpBuyButtonText)
				}
				val _tmpCurrency: String? = entity.currency
				if (_tmpCurrency == null) {
					statement.V(11)
				} else {
					statement.n(11, _tmpCurrency)
				}
				// price, tax and priceInclTax are nullable Ints. Null gets V, and any other value
				// is widened to Long, so a price of 0 stays distinct from a missing price.
				val _tmpPrice: Int? = entity.price
				if (_tmpPrice == null) {
					statement.V(12)
				} else {
					statement.z(12, _tmpPrice.toLong())
				}
				val _tmpTax: Int? = entity.tax
				if (_tmpTax == null) {
					statement.V(13)
				} else {
					statement.z(13, _tmpTax.toLong())
				}
				val _tmpPriceInclTax: Int? = entity.priceInclTax
				if (_tmpPriceInclTax == null) {
					statement.V(14)
				} else {
					statement.z(14, _tmpPriceInclTax.toLong())
				}
				// The owner is cast only after indices 1 to 14 are filled. An owner that is not a
				// ShopProductDao therefore throws with the statement partly filled.
				owner as ShopProductDao
				// The converter returns a non-nullable String, so index 15 always gets text.
				val _tmpPaymentOptions: String =
					owner.listConverter.adapter.f(entity.paymentOptions)
				statement.n(15, _tmpPaymentOptions)
				val _tmpUuid_1: String? = entity.uuid
				if (_tmpUuid_1 == null) {
					statement.V(16)
				} else {
					statement.n(16, _tmpUuid_1)
				}
			}
			2 -> {
				entity as Chat
				// The id fills index 1 here and index 9 as the WHERE key. showId, adminUserId and
				// unreadMessages go straight to z with no null check.
				statement.z(1, entity.id)
				statement.z(2, entity.showId)
				statement.z(3, entity.adminUserId)
				statement.z(4, entity.unreadMessages)
				owner as ChatDao
				// userIds and invitedUserIds share stringListConverter, while invitedPhoneNumbers
				// uses phoneNumberListConverter. All three results are non-nullable Strings, so
				// indices 5 to 7 always get text.
				val _tmpUserIds: String =
					owner.stringListConverter.adapter.f(entity.userIds)
				statement.n(5, _tmpUserIds)
				val _tmpInvitedUserIds: String =
					owner.stringListConverter.adapter.f(entity.invitedUserIds)
				statement.n(6, _tmpInvitedUserIds)
				val _tmpInvitedPhoneNumbers: String =
					owner.phoneNumberListConverter.adapter.f(entity.invitedPhoneNumbers)
				statement.n(7, _tmpInvitedPhoneNumbers)
				val _tmpPublicId: String? = entity.publicId
				if (_tmpPublicId == null) {
					statement.V(8)
				} else {
					statement.n(8, _tmpPublicId)
				}
				statement.z(9, entity.id)
			}
			3 -> {
				// This cast lets this.owner reach appConverters, lazyGenderConverter and
				// toOverlayTypeString for the rest of this branch.
				owner as OverlayTypeDao
				entity as Event
				statement.z(1, entity.id)
				// The name is non-nullable and goes straight to n. The URL and text fields that
				// follow each have their own null check.
				statement.n(2, entity.name)
				val _tmpImageUrl: String? = entity.imageUrl
				if (_tmpImageUrl == null) {
					statement.V(3)
				} else {
					statement.n(3, _tmpImageUrl)
				}
				val _tmpLogoUrl: String? = entity.logoUrl
				if (_tmpLogoUrl == null) {
					statement.V(4)
				} else {
					statement.n(4, _tmpLogoUrl)
				}
				val _tmpTimelineWelcomeImageUrl: String? = entity.timelineWelcomeImageUrl
				if (_tmpTimelineWelcomeImageUrl == null) {
					statement.V(5)
				} else {
					statement.n(5, _tmpTimelineWelcomeImageUrl)
				}
				val _tmpTimelineWelcomeTitle: String? = entity.timelineWelcomeTitle
				if (_tmpTimelineWelcomeTitle == null) {
					statement.V(6)
				} else {
					statement.n(6, _tmpTimelineWelcomeTitle)
				}
				val _tmpTimelineWelcomeText: String? = entity.timelineWelcomeText
				if (_tmpTimelineWelcomeText == null) {
					statement.V(7)
				} else {
					statement.n(7, _tmpTimelineWelcomeText)
				}
				val _tmpTrackingImageUrl: String? = entity.trackingImageUrl
				if (_tmpTrackingImageUrl == null) {
					statement.V(8)
				} else {
					statement.n(8, _tmpTrackingImageUrl)
				}
				val _tmpLiveTrackingTitle: String? = entity.liveTrackingTitle
				if (_tmpLiveTrackingTitle == null) {
					statement.V(9)
				} else {
					statement.n(9, _tmpLiveTrackingTitle)
				}
				val _tmpLiveTrackingText: String? = entity.liveTrackingText
				if (_tmpLiveTrackingText == null) {
					statement.V(10)
				} else {
					statement.n(10, _tmpLiveTrackingText)
				}
				// dateFrom and dateTo become text through fromZonedDateTime, unlike the app_user
				// dates, which go to z as numbers from DateConverter. A null result gives V at
				// index 11 or 12.
				val _tmp: String? = this.owner.appConverters.fromZonedDateTime(entity.dateFrom)
				if (_tmp == null) {
					statement.V(11)
				} else {
					statement.n(11, _tmp)
				}
				val _tmp_1: String? = this.owner.appConverters.fromZonedDateTime(entity.dateTo)
				if (_tmp_1 == null) {
					statement.V(12)
				} else {
					statement.n(12, _tmp_1)
				}
				val _tmpColorPrimary: String? = entity.colorPrimary
				if (_tmpColorPrimary == null) {
					statement.V(13)
				} else {
					statement.n(13, _tmpColorPrimary)
				}
				val _tmpColorSecondary: String? = entity.colorSecondary
				if (_tmpColorSecondary == null) {
					statement.V(14)
				} else {
					statement.n(14, _tmpColorSecondary)
				}
				val _tmpColorPrimaryDark: String? = entity.colorPrimaryDark
				if (_tmpColorPrimaryDark == null) {
					statement.V(15)
				} else {
					statement.n(15, _tmpColorPrimaryDark)
				}
				val _tmpColorSecondaryDark: String? = entity.colorSecondaryDark
				if (_tmpColorSecondaryDark == null) {
					statement.V(16)
				} else {
					statement.n(16, _tmpColorSecondaryDark)
				}
				val _tmpCity: String? = entity.city
				if (_tmpCity == null) {
					statement.V(17)
				} else {
					statement.n(17, _tmpCity)
				}
				// The country is converted through the fromCountry method of lazyGenderConverter's
				// value. A null result gives index 18 V.
				val _tmpCountry: String? =
					this.owner.lazyGenderConverter.value.fromCountry(entity.country)
				if (_tmpCountry == null) {
					statement.V(18)
				} else {
					statement.n(18, _tmpCountry)
				}
				val _tmpLatitude: Double? = entity.latitude
				if (_tmpLatitude == null) {
					statement.V(19)
				} else {
					// U takes the value first and the index second, the reverse of z and n.
					// Latitude at 19 and longitude at 20 are checked for null separately.
					statement.U(_tmpLatitude, 19)
				}
				val _tmpLongitude: Double? = entity.longitude
				if (_tmpLongitude == null) {
					statement.V(20)
				} else {
					statement.U(_tmpLongitude, 20)
				}
				val _tmpDescription: String? = entity.description
				if (_tmpDescription == null) {
					statement.V(21)
				} else {
					statement.n(21, _tmpDescription)
				}
				// allSports, state and features all pass through appConverters. Each result may be
				// null and is checked at its own index: 22, 23 and 33.
				val _tmp_2: String? = this.owner.appConverters.fromSports(entity.allSports)
				if (_tmp_2 == null) {
					statement.V(22)
				} else {
					statement.n(22, _tmp_2)
				}
				val appConverters: AppConverters = this.owner.appConverters
				val _tmpState: String? = appConverters.fromRaceState(entity.state)
				if (_tmpState == null) {
					statement.V(23)
				} else {
					statement.n(23, _tmpState)
				}
				val _tmpRegisterUrl: String? = entity.registerUrl
				if (_tmpRegisterUrl == null) {
					statement.V(24)
				} else {
					statement.n(24, _tmpRegisterUrl)
				}
				val _tmpWebsite: String? = entity.website
				if (_tmpWebsite == null) {
					statement.V(25)
				} else {
					statement.n(25, _tmpWebsite)
				}
				val _tmpActiveRunnerCount: Int? = entity.activeRunnerCount
				if (_tmpActiveRunnerCount == null) {
					statement.V(26)
				} else {
					statement.z(26, _tmpActiveRunnerCount.toLong())
				}
				// Only a non-null application goes through the moshi property's a and f calls. A
				// null skips them and yields null, so index 27 gets V.
				val _tmp_3: Application? = entity.application
				val _tmpApplication: String? = if (_tmp_3 != null) {
					this.owner.appConverters.moshi.a(
						Application::class.java
					).f(_tmp_3)
				} else {
					val appConverters1: AppConverters = this.owner.appConverters
					null
				}
				if (_tmpApplication == null) {
					statement.V(27)
				} else {
					statement.n(27, _tmpApplication)
				}
				val _tmp_4: Int = if (entity.isFavorite) 1 else 0
				statement.z(28, _tmp_4.toLong())
				val _tmpPrivacyPolicyUrl: String? = entity.privacyPolicyUrl
				if (_tmpPrivacyPolicyUrl == null) {
					statement.V(29)
				} else {
					statement.n(29, _tmpPrivacyPolicyUrl)
				}
				val _tmpTermsConditionsUrl: String? = entity.termsConditionsUrl
				if (_tmpTermsConditionsUrl == null) {
					statement.V(30)
				} else {
					statement.n(30, _tmpTermsConditionsUrl)
				}
				// A null overlay type gets V at index 31 without calling toOverlayTypeString, so
				// only non-null values reach that method.
				val _tmpSelfieOverlayType: DynamicOverlayType? = entity.selfieOverlayType
				if (_tmpSelfieOverlayType == null) {
					statement.V(31)
				} else {
					statement.n(31, this.owner.toOverlayTypeString(_tmpSelfieOverlayType))
				}
				val _tmpResultsUrl: String? = entity.resultsUrl
				if (_tmpResultsUrl == null) {
					statement.V(32)
				} else {
					statement.n(32, _tmpResultsUrl)
				}
				val _tmp_5: String? = this.owner.appConverters.fromFeatures(entity.features)
				if (_tmp_5 == null) {
					statement.V(33)
				} else {
					statement.n(33, _tmp_5)
				}
				// accessDenied and hideCountryOption are non-nullable booleans, stored as 1 or 0
				// at indices 34 and 35.
				val _tmp_6: Int = if (entity.accessDenied) 1 else 0
				statement.z(34, _tmp_6.toLong())
				val _tmp_7: Int = if (entity.hideCountryOption) 1 else 0
				statement.z(35, _tmp_7.toLong())
				val _tmpExternalLink: String? = entity.externalLink
				if (_tmpExternalLink == null) {
					statement.V(36)
				} else {
					statement.n(36, _tmpExternalLink)
				}
				val _tmpCloseCode: String? = entity.closeCode
				if (_tmpCloseCode == null) {
					statement.V(37)
				} else {
					statement.n(37, _tmpCloseCode)
				}
				// The key closes the statement at index 38: 37 SET columns plus the key.
				statement.z(38, entity.id)
			}
			4 -> {
				// In this branch the converters are reached through the value of the owner's
				// converters and lazyGenderConverter properties.
				owner as ParticipantDao
				entity as ParticipantEntity
				statement.z(1, entity.id)
				// The first and last names are non-nullable and have no V branch, unlike chipCode
				// and startNumber.
				statement.n(2, entity.firstName)
				statement.n(3, entity.lastName)
				val _tmpChipCode: String? = entity.chipCode
				if (_tmpChipCode == null) {
					statement.V(4)
				} else {
					statement.n(4, _tmpChipCode)
				}
				val _tmpStartNumber: String? = entity.startNumber
				if (_tmpStartNumber == null) {
					statement.V(5)
				} else {
					statement.n(5, _tmpStartNumber)
				}
				// start and finishTime become text through fromZonedDateTime. A null result gives
				// V at index 6 or 7.
				val _tmp: String? = this.owner.converters.value.fromZonedDateTime(entity.start)
				if (_tmp == null) {
					statement.V(6)
				} else {
					statement.n(6, _tmp)
				}
				val _tmpFinishTime: ZonedDateTime? = entity.finishTime
				val _tmpFinishTime_1: String? = this.owner.converters.value.fromZonedDateTime(_tmpFinishTime)
				if (_tmpFinishTime_1 == null) {
					statement.V(7)
				} else {
					statement.n(7, _tmpFinishTime_1)
				}
				// raceId goes to z, and raceDistance goes to U at index 9 with no null check. The
				// same holds for speed at index 14.
				statement.z(8, entity.raceId)
				statement.U(entity.raceDistance, 9)
				val _tmpCurrentPosition: Int? = entity.currentPosition
				if (_tmpCurrentPosition == null) {
					statement.V(10)
				} else {
					statement.z(10, _tmpCurrentPosition.toLong())
				}
				val _tmpGender: Gender? = entity.gender
				val _tmpGender_1: String? =
					this.owner.lazyGenderConverter.value.fromGender(_tmpGender)
				if (_tmpGender_1 == null) {
					statement.V(11)
				} else {
					statement.n(11, _tmpGender_1)
				}
				// toStateString returns a non-nullable String, so index 12 always gets text.
				val _tmpState: String = this.owner.toStateString(entity.state)
				statement.n(12, _tmpState)
				val _tmpPositions: String? = this.owner.converters.value.fromPositions(entity.positions)
				if (_tmpPositions == null) {
					statement.V(13)
				} else {
					statement.n(13, _tmpPositions)
				}
				statement.U(entity.speed, 14)
				val _tmp_1: Int = if (entity.isFollowing) 1 else 0
				statement.z(15, _tmp_1.toLong())
				// lastPassing follows the same pattern as the event's application: only a non-null
				// value is passed through moshi, and null gives V at index 16.
				val _tmpLastPassing: LastPassing? = entity.lastPassing
				val _tmpLastPassing_1: String? = if (_tmpLastPassing != null) {
					this.owner.converters.value.moshi.a(
						LastPassing::class.java
					).f(_tmpLastPassing)
				} else {
					val appConverters: AppConverters = this.owner.converters.value
					null
				}
				if (_tmpLastPassing_1 == null) {
					statement.V(16)
				} else {
					statement.n(16, _tmpLastPassing_1)
				}
				val _tmp_2: Int = if (entity.isLinkedParticipant) 1 else 0
				statement.z(17, _tmp_2.toLong())
				// gpsEnabled is a nullable Boolean with three outcomes: null gives V, true gives 1
				// and false gives 0, all at index 18. tracxPlus follows the same rule at index 20.
				val _tmpGpsEnabled: Boolean? = entity.gpsEnabled
				val _tmp_3: Int? = if (_tmpGpsEnabled != null) {
					if (_tmpGpsEnabled) 1 else 0
				} else {
					null
				}
				if (_tmp_3 == null) {
					statement.V(18)
				} else {
					statement.z(18, _tmp_3.toLong())
				}
				val _tmpPausedAt: ZonedDateTime? = entity.pausedAt
				val _tmpPausedAt_1: String? =
					this.owner.converters.value.fromZonedDateTime(_tmpPausedAt)
				if (_tmpPausedAt_1 == null) {
					statement.V(19)
				} else {
					statement.n(19, _tmpPausedAt_1)
				}
				val _tmpTracxPlus: Boolean? = entity.tracxPlus
				val _tmp_4: Int? = if (_tmpTracxPlus != null) {
					if (_tmpTracxPlus) 1 else 0
				} else {
					null
				}
				if (_tmp_4 == null) {
					statement.V(20)
				} else {
					statement.z(20, _tmp_4.toLong())
				}
				// The WHERE key takes the last placeholder, index 21, after the 20 SET columns.
				statement.z(21, entity.id)
			}
			else -> {
				// This branch serves kind 5 and any other number outside 0 to 4, matching the race
				// statement that c returns for those values.
				owner as RaceDao
				entity as RaceEntity
				statement.z(1, entity.id)
				statement.n(2, entity.name)
				val _tmp: String? = this.owner.converters.value.fromZonedDateTime(entity.start)
				if (_tmp == null) {
					statement.V(3)
				} else {
					statement.n(3, _tmp)
				}
				// The distance is non-nullable and goes to U at index 4 with no null check.
				statement.U(entity.distance, 4)
				val _tmpState: RaceState? = entity.state
				val _tmpState_1: String? = this.owner.converters.value.fromRaceState(_tmpState)
				if (_tmpState_1 == null) {
					statement.V(5)
				} else {
					statement.n(5, _tmpState_1)
				}
				// A null route skips the moshi calls and gives V at index 6. Only a non-null route
				// is passed through the converter's moshi property.
				val _tmpRoute: Route? = entity.route
				val _tmpRoute_1: String? = if (_tmpRoute != null) {
					this.owner.converters.value.moshi.a(
						Route::class.java
					).f(_tmpRoute)
				} else {
					val appConverters: AppConverters = this.owner.converters.value
					null
				}
				if (_tmpRoute_1 == null) {
					statement.V(6)
				} else {
					statement.n(6, _tmpRoute_1)
				}
				// timelines is a non-nullable list, and fromTimingLoops returns a non-nullable
				// String, so index 7 always gets text.
				val appConverters1: AppConverters = this.owner.converters.value
				val _tmpTimelines: List<TimingLoop> = entity.timelines
				val _tmpTimelines_1: String = appConverters1.fromTimingLoops(_tmpTimelines)
				statement.n(7, _tmpTimelines_1)
				// hasGpsTimelines goes in as 1 or 0 at index 8. The id then fills index 9 as the
				// WHERE key, completing all nine placeholders.
				val _tmp_1: Int = if (entity.hasGpsTimelines) 1 else 0
				statement.z(8, _tmp_1.toLong())
				statement.z(9, entity.id)
			}
		}
	}
}
