/*
 * Writes model objects into rows of a Room database through one EntityInsertionAdapter subclass
 * that serves many tables, with the integer `kind` choosing both the INSERT OR REPLACE text and
 * the bind routine that fills its placeholders. Room compiles the text from createQuery into a
 * statement and calls bind on it for each entity before executing the insert, so for a given kind
 * the two `when` blocks must name the same table with the same column order and count. Each bind
 * routine casts the untyped entity to one model class and the untyped `holder` to one DAO class.
 * It then reads that DAO's converters to turn nested objects, lists, dates and enums into JSON
 * text, plain text or integers. Apart from `holder`, `kind` and the statement Room manages, no
 * state is kept between inserts.
 */
package app.chat.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.database.ArticleDao
import app.database.DeleteCacheDao
import app.database.EventDetailsDao
import app.database.FavouriteEventsDao
import app.database.ForecastDao
import app.database.LeaderboardDao
import app.database.LivePassingDao
import app.database.PassingDaoHolder as NotificationsDao
import app.database.ParticipantCacheDao
import app.database.ParticipantDao
import app.database.ParticipantDao2
import app.database.ParticipantDao3
import app.database.ParticipantPassingsDao
import app.database.PoiCacheDao
import app.database.RaceDao
import app.database.RankingFilterDao
import app.database.ResultDao
import app.database.RankingDao as ShowService
import app.database.EventDaoProvider as TimetableDao
import app.database.TimingDao
import app.database.TrackingDao
import app.database.TransactionalEventDao
import app.database.WeatherDao
import app.display.EventFilter
import app.display.EventSettingsData
import app.display.FavouriteEventsCache
import app.display.ListShortcutsCache
import app.display.NotificationsCache
import app.display.ParticipantMellaRelStats
import app.display.ParticipantPassings
import app.display.ParticipantSplits
import app.display.RaceElevationCache
import app.display.RankingsCache
import app.display.TimetableCache
import app.model.AppUser
import app.model.Chat
import app.model.ShopProduct
import app.text.RegionMatcher
import com.squareup.moshi.Types
import converters.AppConverters
import gender.GenderConverter
import com.garnoro.close.persistence.CloseDatabase_Impl
import app.converter.DateConverter
import di.DependencyContainer
import route.Route

import java.time.Duration
import java.time.LocalDate

import nu.veldezo.event_core.data.db.model.GpsPingEntity
import nu.veldezo.event_core.data.model.Address
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.ArticleType
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.EventFilterRadius
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.MellaRelStatsItem
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.PassingTriggerType
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.SocialLink
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.data.model.SportSplits
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.data.model.TimetableItem
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.remote.response.ElevationData
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.shared.data.model.Images
import nu.veldezo.shared.data.model.Pagination
import nu.veldezo.sportid.data.model.User

/**
 * `holder` and `kind` are fixed for the adapter's life and must agree. Each bind routine casts
 * `holder` to the DAO type its kind expects, for example a RaceDao for kind 20 and a ChatDao for
 * kind 1. The cast only happens inside bind, so a mismatched pair constructs without complaint and
 * throws ClassCastException on the first insert. The entity is cast the same way, so one adapter
 * accepts objects of exactly one model class. JvmField exposes both as plain public fields to Java
 * callers.
 */
class EntityInserter(
    database: RoomDatabase,
    @JvmField val holder: Any,
    @JvmField val kind: Int
) : EntityInsertionAdapter<Any>(database) {

    /**
     * Secondary constructor that takes the holder first. It only reorders its arguments for the
     * primary constructor, so the CloseDatabase_Impl given here is the RoomDatabase this adapter
     * compiles its statement against.
     */
    constructor(holder: Any, database: CloseDatabase_Impl, kind: Int) : this(database, holder, kind)

    /** Inserts one entity (the minified name the chat DAOs call). */
    fun q(entity: Any) = insert(entity)

    /**
     * Every statement uses INSERT OR REPLACE, so a row that collides on a primary or unique key is
     * deleted and the new row is written in its place instead of the insert failing. The number of
     * question marks equals the highest index the matching bind routine fills. For example, kind
     * 12 has 37 placeholders and bindLivePassing binds indices 1 through 37. Any kind not listed,
     * including negative values and values above 25, falls to the timetable_cache text, which
     * matches the else branch in bind.
     */
    override fun createQuery(): String = when (kind) {
        // Twenty-six placeholders, filled in this column order by bindAppUser.
        0 -> "INSERT OR REPLACE INTO `app_user` (`internalAppUserId`,`userId`,`nickname`,`dateOfBirth`,`countryCode`,`phoneNumberCountryCode`,`phoneNumber`,`preferredLanguages`,`apiToken`,`publicId`,`deviceDescription`,`firebaseToken`,`askedForCameraPermission`,`askedForContactPermission`,`askedForLocationPermission`,`askedForReadExternalStoragePermission`,`canReceivePushNotifications`,`canUseLocationServicesAlways`,`canUseLocationServicesWhenInUse`,`canAccessContacts`,`canAccessCamera`,`canAccessMedia`,`hasLocationServicesEnabled`,`appVersion`,`appUserDataChanged`,`deviceParametersChanged`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `chat` (`id`,`showId`,`adminUserId`,`unreadMessages`,`userIds`,`invitedUserIds`,`invitedPhoneNumbers`,`publicId`) VALUES (?,?,?,?,?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `shop_product` (`uuid`,`typeCode`,`templateCode`,`numberOfImages`,`name`,`description`,`minimumQuantity`,`maximumQuantity`,`startQuantity`,`buyButtonText`,`currency`,`price`,`tax`,`priceInclTax`,`paymentOptions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        3 -> "INSERT OR REPLACE INTO `user` (`id`,`first_name`,`last_name`,`date_of_birth`,`email`,`country`,`gender`,`avatar`,`age`) VALUES (?,?,?,?,?,?,?,?,?)"
        4 -> "INSERT OR REPLACE INTO `anonymous_settings` (`eventId`,`settings`) VALUES (?,?)"
        5 -> "INSERT OR REPLACE INTO `article` (`id`,`type`,`image_url`,`title`,`subtitle`,`contents`,`btn_text`,`btn_url`,`published_from`,`featured`,`sponsored`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        6 -> "INSERT OR REPLACE INTO `contact_info` (`id`,`description`,`address`,`phone_number`,`email_address`,`website`,`social_links`) VALUES (?,?,?,?,?,?,?)"
        7 -> "INSERT OR REPLACE INTO `event_filter` (`id`,`query`,`sport`,`date`,`date_after`,`country`,`distance`,`state`,`radius`,`sort_by`,`sort_desc`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        8 -> "INSERT OR REPLACE INTO `events_overview` (`id`,`sports`,`today`,`upcoming`,`finished`,`countries`) VALUES (?,?,?,?,?,?)"
        9 -> "INSERT OR REPLACE INTO `favourite_events_cache` (`id`,`events`) VALUES (?,?)"
        10 -> "INSERT OR REPLACE INTO `gps_ping` (`id`,`userId`,`participant`,`latitude`,`longitude`,`speed`,`timestamp`,`distanceFromStart`) VALUES (?,?,?,?,?,?,?,?)"
        11 -> "INSERT OR REPLACE INTO `list_shortcuts_cache` (`eventId`,`items`) VALUES (?,?)"
        // The participant_ columns here repeat, in the same order, the 28 columns of the
        // participant table in kind 14, after nine columns that belong to the passing itself.
        12 -> "INSERT OR REPLACE INTO `live_passing` (`id`,`passing_time`,`speed`,`timeline`,`timeline_name`,`race_id`,`distance_from_start`,`lap`,`delayed_time`,`participant_id`,`participant_first_name`,`participant_last_name`,`participant_chip_code`,`participant_start_number`,`participant_start`,`participant_ranking_start`,`participant_finish_time`,`participant_race_id`,`participant_race_distance`,`participant_current_position`,`participant_gender`,`participant_state`,`participant_positions`,`participant_speed`,`participant_is_following`,`participant_is_linked_participant`,`participant_profile`,`participant_event`,`participant_race`,`participant_last_passing`,`participant_paused_at`,`participant_order`,`participant_gps_enabled`,`participant_can_be_followed`,`participant_tracx_plus`,`participant_personalUrl`,`participant_lastGpsPing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        13 -> "INSERT OR REPLACE INTO `notifications_cache` (`eventId`,`notifications`) VALUES (?,?)"
        14 -> "INSERT OR REPLACE INTO `participant` (`id`,`first_name`,`last_name`,`chip_code`,`start_number`,`start`,`ranking_start`,`finish_time`,`race_id`,`race_distance`,`current_position`,`gender`,`state`,`positions`,`speed`,`is_following`,`is_linked_participant`,`profile`,`event`,`race`,`last_passing`,`paused_at`,`order`,`gps_enabled`,`can_be_followed`,`tracx_plus`,`personalUrl`,`lastGpsPing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        15 -> "INSERT OR REPLACE INTO `participant_mellarel_stats` (`participantId`,`stats`) VALUES (?,?)"
        16 -> "INSERT OR REPLACE INTO `participant_passings` (`participantId`,`passings`) VALUES (?,?)"
        17 -> "INSERT OR REPLACE INTO `participant_splits` (`participantId`,`splits`) VALUES (?,?)"
        18 -> "INSERT OR REPLACE INTO `poi_cache` (`eventId`,`raceId`,`pois`) VALUES (?,?,?)"
        19 -> "INSERT OR REPLACE INTO `profile` (`id`,`first_name`,`last_name`,`date_of_birth`,`email`,`country`,`pincode`,`gender`,`avatar_url`,`is_private`,`newsletter`,`event_settings`,`participant`,`following_count`,`followers_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        20 -> "INSERT OR REPLACE INTO `race` (`id`,`name`,`start`,`distance`,`state`,`sport`,`start_type`,`statistics`,`route`,`has_gps_timelines`,`timelines`,`register_url`,`trigger_type`,`average_speed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        21 -> "INSERT OR REPLACE INTO `race_elevation` (`raceId`,`elevationData`,`timestamp`) VALUES (?,?,?)"
        22 -> "INSERT OR REPLACE INTO `ranking_filter` (`rankingId`,`eventId`,`name`,`parameters`) VALUES (?,?,?,?)"
        23 -> "INSERT OR REPLACE INTO `rankings_cache` (`eventId`,`rankingId`,`rankings`) VALUES (?,?,?)"
        // nullif(?, 0) turns a bound id of 0 into NULL before it reaches the id column, while any
        // other value passes through. For example, a category with id 0 is written with id NULL,
        // and one with id 7 is written with 7.
        24 -> "INSERT OR REPLACE INTO `sponsor_category` (`id`,`title`,`items`,`description`) VALUES (nullif(?, 0),?,?,?)"
        25 -> "INSERT OR REPLACE INTO `timeline` (`id`,`pagination`,`header`,`shortcuts`,`updates`) VALUES (?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `timetable_cache` (`raceId`,`items`) VALUES (?,?)"
    }

    /**
     * Room calls this once per entity on the statement compiled from createQuery, so each routine
     * must bind every index from 1 to the placeholder count of its own statement. Values bound on
     * a reused statement stay in place until they are overwritten. That is why every routine binds
     * NULL explicitly for an absent value instead of skipping the index: a skipped index would
     * keep the previous entity's value for that column.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> bindAppUser(statement, entity)
            1 -> bindChat(statement, entity)
            2 -> bindShopProduct(statement, entity)
            3 -> bindUser(statement, entity)
            4 -> bindAnonymous(statement, entity)
            5 -> bindArticle(statement, entity)
            6 -> bindContact(statement, entity)
            7 -> bindEventFilter(statement, entity)
            8 -> bindEventsOverview(statement, entity)
            9 -> bindFavouriteEvents(statement, entity)
            10 -> bindGpsPing(statement, entity)
            11 -> bindListShortcuts(statement, entity)
            12 -> bindLivePassing(statement, entity)
            13 -> bindNotifications(statement, entity)
            14 -> bindParticipant(statement, entity)
            15 -> bindParticipantMellaRel(statement, entity)
            16 -> bindParticipantPassings(statement, entity)
            17 -> bindParticipantSplits(statement, entity)
            18 -> bindPoiCache(statement, entity)
            19 -> bindProfile(statement, entity)
            20 -> bindRace(statement, entity)
            21 -> bindRaceElevation(statement, entity)
            22 -> bindRankingFilter(statement, entity)
            23 -> bindRankingsCache(statement, entity)
            24 -> bindSponsorCategory(statement, entity)
            25 -> bindTimeline(statement, entity)
            else -> bindTimetable(statement, entity)
        }
    }

    /**
     * Writes the timeline id as an integer and four nested values as JSON text, using converters
     * taken from a ForecastDao in `holder`. Each `?.let` runs Moshi only for a non-null value, so
     * a missing pagination, header list or update list is stored as SQL NULL rather than as the
     * JSON text null.
     */
    private fun bindTimeline(statement: SupportSQLiteStatement, entity: Any){
        val timeline = entity as Timeline
        statement.bindLong(1, timeline.id)
        with(timeline) {
            val tempPagination = holder as ForecastDao
            val temp = tempPagination.converters.value
            val tempString =
                pagination?.let { temp.moshi.adapter(Pagination::class.java).toJson(it) }
            if (tempString == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, tempString)
            }

            val temp2 = tempPagination.converters.value
            val tempString2 = header?.let {
                // The parameterized List type tells Moshi which element adapter to use. A plain
                // List class would lose the element type to erasure.
                temp2.moshi.adapter<List<TimelineHeaderComponent>>(
                    Types.newParameterizedType(
                        List::class.java, TimelineHeaderComponent::class.java
                    )
                ).toJson(it)
            }
            if (tempString2 == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, tempString2)
            }

            // shortcuts goes through the converters' stringToJson instead of a Moshi adapter.
            // Whether column 4 gets NULL or text therefore depends only on what that method
            // returns.
            val tempString3 = tempPagination.converters.value.stringToJson(this@with.shortcuts)
            if (tempString3 == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, tempString3)
            }

            val temp3 = tempPagination.converters.value
            val tempString4 = updates?.let {
                temp3.moshi.adapter<List<ListUpdate>>(
                    Types.newParameterizedType(
                        List::class.java, ListUpdate::class.java
                    )
                ).toJson(it)
            }
            if (tempString4 == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, tempString4)
            }
        }
    }

    /**
     * Writes raceId and the timetable items as a JSON array, or NULL when the list is null. This
     * routine serves every kind that the dispatch does not list. The converters are read from the
     * TimetableDao's lazyCache and cast to AppConverters.
     */
    private fun bindTimetable(statement: SupportSQLiteStatement, entity: Any) {
        with(entity as TimetableCache) {
            statement.bindLong(1, raceId)
            val temp = holder as TimetableDao
            val temp2 = temp.lazyCache.value as AppConverters
            val tempString = items?.let {
                temp2.moshi.adapter<List<TimetableItem>>(
                    Types.newParameterizedType(
                        List::class.java, TimetableItem::class.java
                    )
                ).toJson(it)
            }
            if (tempString == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, tempString)
            }
        }
    }

    /**
     * Flattens a LivePassing and its embedded participant into one 37-column row. Indices 1 to 9
     * hold the passing's own fields, and 10 to 37 hold the same values that bindParticipant writes
     * at indices 1 to 28, each shifted by nine. For example, the participant's gender goes to 21
     * here and to 12 in the participant table. Dates go through dateTimeToString, nested objects
     * through Moshi, and booleans become 1 or 0. Every nullable value binds NULL when it is
     * absent.
     */
    private fun bindLivePassing(statement: SupportSQLiteStatement, entity: Any) {
        val livePassing = entity as LivePassing

        with(livePassing) {
            // bindLong is the only integer binder, so the Int id is widened to Long; race_id and
            // lap below are widened the same way.
            statement.bindLong(1, id.toLong())


            val temp = (holder as LivePassingDao)
            // The cast to Lazy<AppConverters> only checks that the object is a Lazy, because the
            // type argument is erased at runtime. A Lazy holding something else would fail later,
            // when `value` is used as AppConverters.
            val temp2 = temp.lazyPassingDao as Lazy<AppConverters>
            // dateTimeToString decides the text form of every date in this row. A null result, as
            // for an absent date, binds NULL.
            val tempString = temp2.value.dateTimeToString(passing_time)
            if (tempString == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, tempString)
            }
            statement.bindDouble(3, speed)

        // The timing loop has no null branch. Moshi's output for `timeline` is always bound as
        // text in column 4.
        val _tmpTimeline: String =
            temp2.value.moshi.adapter(TimingLoop::class.java).toJson(timeline)
        statement.bindString(4, _tmpTimeline)
        if (timeline_name != null) {
            statement.bindString(5, timeline_name)
        } else {
            statement.bindNull(5)
        }
        statement.bindLong(6, race_id.toLong())
        statement.bindDouble(7, distance_from_start)
        statement.bindLong(8, lap.toLong())

        // delayed_time is serialized by Moshi and then parsed by RegionMatcher.parseLong into the
        // integer column; a null duration stays NULL.
        val _tmp_6 :Long? = delayed_time?.let {
                RegionMatcher.parseLong(temp2.value.moshi.adapter(Duration::class.java).toJson(it))
        }
        if (_tmp_6 == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, _tmp_6)
        }

        // Inside this block the receiver is the participant. Names such as id, speed, race and
        // order below therefore read the participant's properties, not the passing's. The
        // participant's speed fills index 24, while the passing's speed already filled index 3.
        with(participant){
            statement.bindLong(10, id)
            statement.bindString(11, firstName)
            statement.bindString(12, lastName)
            if (chipCode != null) {
                statement.bindString(13, chipCode)
            } else {
                statement.bindNull(13)
            }
            if (startNumber != null) {
                statement.bindString(14, startNumber)
            } else {
                statement.bindNull(14)
            }
            // start, rankingStart, finishTime and pausedAt all pass through the same
            // dateTimeToString, so the four columns share one text format.
            val _tmpStart: String? =
                temp2.value.dateTimeToString(start)
            if (_tmpStart == null) {
                statement.bindNull(15)
            } else {
                statement.bindString(15, _tmpStart)
            }
            val _tmpRankingStart: String? =
                temp2.value.dateTimeToString(rankingStart)
            if (_tmpRankingStart == null) {
                statement.bindNull(16)
            } else {
                statement.bindString(16, _tmpRankingStart)
            }
            val _tmpFinishTime: String? =
                temp2.value.dateTimeToString(finishTime)
            if (_tmpFinishTime == null) {
                statement.bindNull(17)
            } else {
                statement.bindString(17, _tmpFinishTime)
            }
            statement.bindLong(18, raceId)
            statement.bindDouble(19, raceDistance)
            // currentPosition is nullable. A null position is stored as NULL, not as 0.
            if (currentPosition == null) {
                statement.bindNull(20)
            } else {
                statement.bindLong(20, currentPosition.toLong())
            }
            // The shared converters are resolved before the gender key is read.
            val _tmpGender: String? = temp.sharedConverters.value.let { gender?.key }
            if (_tmpGender == null) {
                statement.bindNull(21)
            } else {
                statement.bindString(21, _tmpGender)
            }
            // The when is used as a value and covers all nine ParticipantState constants, so
            // adding a constant stops this code from compiling until it is given a text. Each
            // constant stores its own name; for example, PAUSED stores the text PAUSED.
            val _tmpState: String = when (state) {
                ParticipantState.BEFORE -> "BEFORE"
                ParticipantState.DURING -> "DURING"
                ParticipantState.RESUMED -> "RESUMED"
                ParticipantState.PAUSED -> "PAUSED"
                ParticipantState.AFTER -> "AFTER"
                ParticipantState.FINISHED -> "FINISHED"
                ParticipantState.DID_NOT_FINISH -> "DID_NOT_FINISH"
                ParticipantState.DISQUALIFIED -> "DISQUALIFIED"
                ParticipantState.DID_NOT_START -> "DID_NOT_START"
            }
            statement.bindString(22, _tmpState)
            // positions is turned into text by the converters' positionsToString, and its null
            // result means NULL in column 23.
            val _tmpPositions: String? =
                temp2.value.positionsToString(positions)
            if (_tmpPositions == null) {
                statement.bindNull(23)
            } else {
                statement.bindString(23, _tmpPositions)
            }
            statement.bindDouble(24, speed)
            // Non-null booleans are stored as 1 for true and 0 for false, because the statement
            // has no boolean binder. isLinkedParticipant below follows the same rule.
            val _tmp: Int = if (isFollowing) 1 else 0
            statement.bindLong(25, _tmp.toLong())
            val _tmp_1: Int = if (isLinkedParticipant) 1 else 0
            statement.bindLong(26, _tmp_1.toLong())
            val _tmpProfile: String? = profile?.let {
                temp2.value.moshi.adapter(ParticipantProfile::class.java).toJson(it)
            }
            if (_tmpProfile == null) {
                statement.bindNull(27)
            } else {
                statement.bindString(27, _tmpProfile)
            }
            val _tmpEvent: String? = event?.let {
                temp2.value.moshi.adapter(ParticipantEvent::class.java).toJson(it)
            }
            if (_tmpEvent == null) {
                statement.bindNull(28)
            } else {
                statement.bindString(28, _tmpEvent)
            }
            val _tmpRace: String? = race?.let {
                temp2.value.moshi.adapter(Race::class.java).toJson(it)
            }
            if (_tmpRace == null) {
                statement.bindNull(29)
            } else {
                statement.bindString(29, _tmpRace)
            }
            val _tmpLastPassing: String? = lastPassing?.let {
                temp2.value.moshi.adapter(LastPassing::class.java).toJson(it)
            }
            if (_tmpLastPassing == null) {
                statement.bindNull(30)
            } else {
                statement.bindString(30, _tmpLastPassing)
            }
            val _tmpPausedAt: String? =
                temp2.value.dateTimeToString(pausedAt)
            if (_tmpPausedAt == null) {
                statement.bindNull(31)
            } else {
                statement.bindString(31, _tmpPausedAt)
            }
            if (order == null) {
                statement.bindNull(32)
            } else {
                statement.bindLong(32, order!!.toLong())
            }
            // Nullable booleans keep three states: null binds NULL, true binds 1 and false binds
            // 0, so a stored row tells an unknown value apart from false. canBeFollowed and
            // tracxPlus below use the same mapping for indices 34 and 35.
            val _tmpGpsEnabled: Int? = gpsEnabled?.let {
                if (it) {
                    1
                } else {
                    0
                }
            }
            if (_tmpGpsEnabled == null) {
                statement.bindNull(33)
            } else {
                statement.bindLong(33, _tmpGpsEnabled.toLong())
            }
            val _tmpCanBeFollowed: Int? = canBeFollowed?.let {
                if (it) {
                    1
                } else {
                    0
                }
            }
            if (_tmpCanBeFollowed == null) {
                statement.bindNull(34)
            } else {
                statement.bindLong(34, _tmpCanBeFollowed.toLong())
            }
            val _tmpTracxPlus: Int? = tracxPlus?.let {
                if (it) {
                    1
                } else {
                    0
                }
            }
            if (_tmpTracxPlus == null) {
                statement.bindNull(35)
            } else {
                statement.bindLong(35, _tmpTracxPlus.toLong())
            }
            // personalUrl is passed through stringToJson rather than bound directly. Whether it is
            // stored as NULL or text follows that method's result.
            val _tmp_2: String? = temp2.value.stringToJson(personalUrl)
            if (_tmp_2 == null) {
                statement.bindNull(36)
            } else {
                statement.bindString(36, _tmp_2)
            }
            // The last GPS ping is stored as Moshi JSON of GpsPingEntity, the same class kind 10
            // writes into its own table.
            val _tmpLastGpsPing: String? = lastGpsPing?.let {
                (temp2.value).moshi.adapter(GpsPingEntity::
                class.java).toJson(it)
            }
            if (_tmpLastGpsPing == null) {
                statement.bindNull(37)
            } else {
                statement.bindString(37, _tmpLastGpsPing)
            }

        }


        }

    }

    /**
     * Fills the 15-column profile row. The holder must be the DAO imported as ShowService; its
     * converters Lazy supplies Moshi for the date of birth, the event settings and the
     * participant. Each of these is written as JSON text, or NULL when absent. isPrivate and
     * newsletter are non-null and always bind 1 or 0, and the two counts are widened to Long.
     */
    private fun bindProfile(statement: SupportSQLiteStatement, entity: Any) {
        with(entity as Profile) {
            statement.bindLong(1, id)
            statement.bindString(2, firstName)
            statement.bindString(3, lastName)
            val temp3 = holder as ShowService
            // The cast checks only that `converters` is a Lazy. The AppConverters type argument is
            // not verified until `value` is used on the next line.
            val tempList = temp3.converters as Lazy<AppConverters>
            val temp = tempList.value
            // The date of birth is stored as the LocalDate adapter's JSON output, not through
            // dateTimeToString. This differs from the date columns of the participant and race
            // rows and from the integer date of the user row.
            val tempString7 = dateOfBirth?.let {
                temp.moshi.adapter(LocalDate::class.java).toJson(it) }

            if (tempString7 == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, tempString7)
            }
            if (email != null) {
                statement.bindString(5, email)
            } else {
                statement.bindNull(5)
            }
            if (country != null) {
                statement.bindString(6, country)
            } else {
                statement.bindNull(6)
            }
            if (pincode != null) {
                statement.bindString(7, pincode)
            } else {
                statement.bindNull(7)
            }
            // The shared converters are resolved before the gender key is read.
            val tempString = temp3.mappers.value.let { gender?.key }
            if (tempString == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, tempString)
            }
            if (avatarUrl != null) {
                statement.bindString(9, avatarUrl)
            } else {
                statement.bindNull(9)
            }
            val temp_1 = if (isPrivate) 1 else 0
            statement.bindLong(10, temp_1.toLong())
            val temp_2 = if (newsletter) 1 else 0
            statement.bindLong(11, temp_2.toLong())
            val temp4 = tempList.value
            val tempString2 = eventSettings?.let {
                temp4.moshi.adapter(EventSettings::class.java).toJson(it) }

            if (tempString2 == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, tempString2)
            }
            val temp5 = tempList.value
            val tempString3 = participant?.let {
                temp5.moshi.adapter(Participant::class.java).toJson(it) }

            if (tempString3 == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, tempString3)
            }
            statement.bindLong(14, followingCount.toLong())
            statement.bindLong(15, followersCount.toLong())

        }
    }



    /**
     * Writes the 28-column participant row in the same order as indices 10 to 37 of
     * bindLivePassing. The two routines are written separately, so a change to one column layout
     * is not carried into the other by itself. The `with` makes the ParticipantDao the receiver,
     * so converters, sharedConverters and stateToString below are that DAO's members. The
     * participant's fields are reached through `participant.`.
     */
    private fun bindParticipant(statement: SupportSQLiteStatement, entity: Any) {
        val participant = entity as Participant
        // The id is bound before the holder is cast. A wrong holder type therefore throws after
        // index 1 has already been set on the statement.
        statement.bindLong(1, participant.id)

        with(holder as ParticipantDao){

            statement.bindString(2, participant.firstName)
            statement.bindString(3, participant.lastName)
            if (participant.chipCode != null) {
                statement.bindString(4, participant.chipCode)
            } else {
                statement.bindNull(4)
            }
            if (participant.startNumber != null) {
                statement.bindString(5, participant.startNumber)
            } else {
                statement.bindNull(5)
            }
            // Each date goes through the DAO's dateTimeToString. A null result binds NULL, so an
            // unfinished participant with no finishTime simply leaves column 8 empty.
            val _tmpStart: String? = converters.value.dateTimeToString(participant.start)
            if (_tmpStart == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, _tmpStart)
            }
            val _tmpRankingStart: String? =
                converters.value.dateTimeToString(participant.rankingStart)
            if (_tmpRankingStart == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, _tmpRankingStart)
            }
            val _tmpFinishTime: String? =
                converters.value.dateTimeToString(participant.finishTime)
            if (_tmpFinishTime == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, _tmpFinishTime)
            }
            statement.bindLong(9, participant.raceId)
            statement.bindDouble(10, participant.raceDistance)
            if (participant.currentPosition == null) {
                statement.bindNull(11)
            } else {
                statement.bindLong(11, participant.currentPosition.toLong())
            }
            // The shared converters are resolved before the gender key is read.
            val _tmpGender: String? = sharedConverters.value.let { participant.gender?.key }
            if (_tmpGender == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, _tmpGender)
            }
            // Here the state text comes from the DAO's stateToString, while bindLivePassing spells
            // out the nine names inline. The two tables hold the same text for a state only while
            // both produce the same names.
            val _tmpState: String = stateToString(participant.state)
            statement.bindString(13, _tmpState)
            val _tmpPositions: String? =
                converters.value.positionsToString(participant.positions)
            if (_tmpPositions == null) {
                statement.bindNull(14)
            } else {
                statement.bindString(14, _tmpPositions)
            }
            statement.bindDouble(15, participant.speed)
            val _tmp: Int = if (participant.isFollowing) 1 else 0
            statement.bindLong(16, _tmp.toLong())
            val _tmp_1: Int = if (participant.isLinkedParticipant) 1 else 0
            statement.bindLong(17, _tmp_1.toLong())
            val _tmpProfile: String? = participant.profile?.let {
                converters.value.moshi.adapter(ParticipantProfile::class.java).toJson(it)
            }
            if (_tmpProfile == null) {
                statement.bindNull(18)
            } else {
                statement.bindString(18, _tmpProfile)
            }
            val _tmpEvent: String? = participant.event?.let {
                converters.value.moshi.adapter(ParticipantEvent::class.java).toJson(it)
            }
            if (_tmpEvent == null) {
                statement.bindNull(19)
            } else {
                statement.bindString(19, _tmpEvent)
            }
            val _tmpRace: String? = participant.race?.let {
                converters.value.moshi.adapter(Race::class.java).toJson(it)
            }
            if (_tmpRace == null) {
                statement.bindNull(20)
            } else {
                statement.bindString(20, _tmpRace)
            }
            val _tmpLastPassing: String? = participant.lastPassing?.let {
                converters.value.moshi.adapter(LastPassing::class.java).toJson(it)
            }
            if (_tmpLastPassing == null) {
                statement.bindNull(21)
            } else {
                statement.bindString(21, _tmpLastPassing)
            }
            val _tmpPausedAt: String? =
                converters.value.dateTimeToString(participant.pausedAt)
            if (_tmpPausedAt == null) {
                statement.bindNull(22)
            } else {
                statement.bindString(22, _tmpPausedAt)
            }
            // order is nullable. The null check followed by order!! binds NULL for a missing order
            // and the widened integer otherwise.
            if (participant.order == null) {
                statement.bindNull(23)
            } else {
                statement.bindLong(23, participant.order!!.toLong())
            }
            // gpsEnabled, canBeFollowed and tracxPlus each map null to NULL, true to 1 and false
            // to 0.
            val _tmpGpsEnabled: Int? = participant.gpsEnabled?.let {
                if (it) 1 else 0
            }
            if (_tmpGpsEnabled == null) {
                statement.bindNull(24)
            } else {
                statement.bindLong(24, _tmpGpsEnabled.toLong())
            }
            val _tmpCanBeFollowed: Int? = participant.canBeFollowed?.let {
                if (it) 1 else 0
            }
            if (_tmpCanBeFollowed == null) {
                statement.bindNull(25)
            } else {
                statement.bindLong(25, _tmpCanBeFollowed.toLong())
            }
            val _tmpTracxPlus: Int? = participant.tracxPlus?.let {
                if (it) 1 else 0
            }
            if (_tmpTracxPlus == null) {
                statement.bindNull(26)
            } else {
                statement.bindLong(26, _tmpTracxPlus.toLong())
            }
            val _tmpPersonalUrl: String? = converters.value.stringToJson(participant.personalUrl)
            if (_tmpPersonalUrl == null) {
                statement.bindNull(27)
            } else {
                statement.bindString(27, _tmpPersonalUrl)
            }
            val _tmpLastGpsPing: String? = participant.lastGpsPing?.let {
                (converters.value).moshi.adapter(GpsPingEntity::
                        class.java).toJson(it)
            }
            if (_tmpLastGpsPing == null) {
                statement.bindNull(28)
            } else {
                statement.bindString(28, _tmpLastGpsPing)
            }

        }
    }

    /**
     * Fills the 14-column race row using the RaceDao's converters. Statistics, route and the list
     * of timing loops become JSON text, or NULL when they are absent. hasGpsTimelines is non-null
     * and always binds 1 or 0.
     */
    private fun bindRace(statement: SupportSQLiteStatement, entity: Any) {
        with(entity as Race) {
            statement.bindLong(1, id)
            statement.bindString(2, name)
            val temp = holder as RaceDao
            val temp2 = temp.converters
            val tempString = temp2.value.dateTimeToString(start)
            if (tempString == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, tempString)
            }
            statement.bindDouble(4, distance)
            // state is nullable, so its declared enum name is stored, or NULL when there is no
            // state.
            val tempString2 = state?.name
            if (tempString2 == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, tempString2)
            }
            // sport, startType and triggerType are all mapped by exhaustive when expressions that
            // return each constant's own name; for example, Sport.CANOE_KAYAK stores CANOE_KAYAK.
            // Because the results are used as values, adding a constant to any of these enums
            // stops compilation until it is given a text, and none of the three columns ever
            // receives NULL.
            val tempString3 = when (sport) {
                Sport.RUNNING -> "RUNNING"
                Sport.CYCLING -> "CYCLING"
                Sport.SWIMMING -> "SWIMMING"
                Sport.WALKING -> "WALKING"
                Sport.TRIATHLON -> "TRIATHLON"
                Sport.INLINE_SKATING -> "INLINE_SKATING"
                Sport.ICE_SKATING -> "ICE_SKATING"
                Sport.OBSTACLE_RUN -> "OBSTACLE_RUN"
                Sport.DUATHLON -> "DUATHLON"
                Sport.HANDCYCLE_RACE -> "HANDCYCLE_RACE"
                Sport.WHEELCHAIR_RACE -> "WHEELCHAIR_RACE"
                Sport.MOTOR_SPORTS -> "MOTOR_SPORTS"
                Sport.MOUNTAIN_BIKE -> "MOUNTAIN_BIKE"
                Sport.CROSS_COUNTRY_SKIING_BIATHLON -> "CROSS_COUNTRY_SKIING_BIATHLON"
                Sport.HORSE_RACING -> "HORSE_RACING"
                Sport.ALPINE_SKIING_SNOWBOARD -> "ALPINE_SKIING_SNOWBOARD"
                Sport.CANOE_KAYAK -> "CANOE_KAYAK"
                Sport.ROWING -> "ROWING"
                Sport.SNOWBOARDING -> "SNOWBOARDING"
                Sport.OTHER_SPORTS -> "OTHER_SPORTS"
                Sport.MELLAREL -> "MELLAREL"
                Sport.UNKNOWN -> "UNKNOWN"
            }
            statement.bindString(6, tempString3)
            val tempString4 = when (startType) {
                RaceStartType.GUNTIME -> "GUNTIME"
                RaceStartType.CHIPTIME -> "CHIPTIME"
            }
            statement.bindString(7, tempString4)
            val tempString5 = statistics?.let {
                temp2.value.moshi.adapter(RaceStats::class.java).toJson(it)
            }

            if (tempString5 == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, tempString5)
            }
            val tempString6 = route?.let {
                temp2.value.moshi.adapter(Route::class.java).toJson(it)
            }
            if (tempString6 == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, tempString6)
            }
            val tempBool =  if (hasGpsTimelines) 1 else 0
            statement.bindLong(10, tempBool.toLong())
            val tempString7 = timelines?.let {
                temp2.value.moshi.adapter<List<TimingLoop>>(
                    Types.newParameterizedType(
                        List::class.java, TimingLoop::class.java
                    )
                ).toJson(it)
            }
            if (tempString7 == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, tempString7)
            }
            // registerUrl is the only nullable plain string in this row.
            if (registerUrl != null) {
                statement.bindString(12, registerUrl)
            } else {
                statement.bindNull(12)
            }
            val tempString9 = when (triggerType) {
                PassingTriggerType.TIMELINE -> "TIMELINE"
                PassingTriggerType.DISTANCE -> "DISTANCE"
                PassingTriggerType.MIXED -> "MIXED"
            }
            statement.bindString(13, tempString9)
            statement.bindDouble(14, averageSpeed)
        }
    }

    /**
     * Writes raceId, the elevation points as a JSON array or NULL, and timestamp as a plain
     * integer, using the TrackingDao's converters. Moshi picks the element adapter from the
     * ElevationData type passed to newParameterizedType. The List<Any> type argument only fixes
     * what toJson accepts.
     */
    private fun bindRaceElevation(statement: SupportSQLiteStatement, entity: Any) {
        val raceElevationCache = entity as RaceElevationCache
        statement.bindLong(1, raceElevationCache.raceId)
        val temp = holder as TrackingDao
        val temp2 = temp.converters.value
        val tempString = raceElevationCache.elevationData?.let {
            temp2.moshi.adapter<List<Any>>(Types.newParameterizedType(List::class.java, ElevationData::class.java)).toJson(it)
        }

        if (tempString == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, tempString)
        }
        statement.bindLong(3, raceElevationCache.timestamp)
    }

    /**
     * Writes the ranking id, the event id, the name and the parameters map, using the
     * RankingFilterDao's converters. parameters has no null branch, so column 4 always receives
     * Moshi's JSON output and the name is always bound as text.
     */
    private fun bindRankingFilter(statement: SupportSQLiteStatement, entity: Any) {
        with(entity as RankingFilter) {
            statement.bindLong(1, rankingId)
            statement.bindLong(2, eventId)
            statement.bindString(3, name)
            val temp = holder as RankingFilterDao
            val temp2 = temp.converters
            val tempString = temp2.value.moshi.adapter<Map<String, Any?>>(
                Types.newParameterizedType(
                    Map::class.java, String::class.java, String::class.java
                )
            ).toJson(parameters)
            statement.bindString(4, tempString)
        }
    }


    /**
     * Stores one ranking page collection per eventId and rankingId pair as JSON text, or NULL when
     * rankings is null. The holder must be a DeleteCacheDao, and its converters are read once into
     * temp2.
     */
    private fun bindRankingsCache(statement: SupportSQLiteStatement, entity: Any) {
        with(entity as RankingsCache) {
            statement.bindLong(1, eventId)
            statement.bindLong(2, rankingId)
            val temp = holder as DeleteCacheDao
            val temp2 = temp.converters.value
            val tempString = rankings?.let {
                temp2.moshi.adapter(RankingPagedCollection::class.java).toJson(it)
            }
            if (tempString == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, tempString)
            }
        }
    }

    /**
     * The id is bound as given. The SQL's nullif then turns an id of 0 into NULL. Title and
     * description are nullable text, and items become a JSON array of Sponsor through the
     * converters in a WeatherDao's lazyCache.
     */
    private fun bindSponsorCategory(statement: SupportSQLiteStatement, entity: Any) {
        with(entity as SponsorCategory) {
            statement.bindLong(1, id)
            if (title != null) {
                statement.bindString(2, title)
            } else {
                statement.bindNull(2)
            }
            val temp = holder as WeatherDao
            val temp2 = temp.lazyCache.value
            val tempString = items?.let {
                temp2.moshi.adapter<List<Sponsor>>(
                    Types.newParameterizedType(
                        List::class.java, Sponsor::class.java
                    )
                ).toJson(it)
            }
            if (tempString == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, tempString)
            }
            if (description != null) {
                statement.bindString(4, description)
            } else {
                statement.bindNull(4)
            }
        }
    }

    /**
     * Writes eventId and raceId as integers and the points of interest as a JSON array, with NULL
     * for a null list. Converters come from the PoiCacheDao.
     */
    private fun bindPoiCache(statement: SupportSQLiteStatement, entity: Any) {
        with(entity as PoiCache) {
            statement.bindLong(1, eventId)
            statement.bindLong(2, raceId)
            val temp = holder as PoiCacheDao
            val temp2 = temp.converters.value
            val tempString = pois?.let {
                temp2.moshi.adapter<List<Poi>>(Types.newParameterizedType(List::class.java, Poi::class.java)).toJson(it)
            }
            if (tempString == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, tempString)
            }
        }
    }

    /**
     * Writes participantId and the sport splits as a JSON array, or NULL when splits is null. The
     * ParticipantDao3 converters value is cast to AppConverters before Moshi is read from it.
     */
    private fun bindParticipantSplits(statement: SupportSQLiteStatement, entity: Any) {
        with(entity as ParticipantSplits) {
            statement.bindLong(1, participantId)
            val temp = holder as ParticipantDao3
            val temp2 = temp.converters.value as AppConverters
            val tempString = splits?.let {
                temp2.moshi.adapter<List<Any>>(
                    Types.newParameterizedType(
                        List::class.java, SportSplits::class.java
                    )
                ).toJson(it)
            }
            if (tempString == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, tempString)
            }
        }
    }

    /**
     * Writes participantId and the replay passings as a JSON array of ReplayPassing, or NULL when
     * passings is null, using the ParticipantPassingsDao's converters.
     */
    private fun bindParticipantPassings(
        statement: SupportSQLiteStatement,
        entity: Any
    ) {
        with(entity as ParticipantPassings) {
            statement.bindLong(1, participantId)
            val temp = holder as ParticipantPassingsDao
            val temp2 = temp.converters.value
            val tempString = passings?.let {
                temp2.moshi.adapter<List<ReplayPassing>>(
                    Types.newParameterizedType(
                        List::class.java, ReplayPassing::class.java
                    )
                ).toJson(it)
            }
            if (tempString == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, tempString)
            }
        }
    }

    /**
     * Writes participantId and the stats list as JSON of MellaRelStatsItem elements, or NULL when
     * stats is null. The converters come from a ParticipantDao2.
     */
    private fun bindParticipantMellaRel(
        statement: SupportSQLiteStatement,
        entity: Any
    ) {
        with(entity as ParticipantMellaRelStats) {
            statement.bindLong(1, participantId)
            val temp = holder as ParticipantDao2
            val temp2 = temp.converters.value
            val tempString: String? =
                stats?.let {
                    temp2.moshi.adapter<List<MellaRelStatsItem>
                            >(Types.newParameterizedType(
                                List::class.java,
                                MellaRelStatsItem::class.java)).toJson(it)
                }
            if (tempString == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, tempString)
            }
        }
    }

    /**
     * Writes eventId and the notifications as a JSON array, or NULL when the list is null. The
     * holder must be the class imported here as NotificationsDao, whose lazyDao value is cast to
     * AppConverters.
     */
    private fun bindNotifications(
        statement: SupportSQLiteStatement,
        entity: Any
    ) {
        with(entity as NotificationsCache) {
            statement.bindLong(1, eventId)
            val temp = holder as NotificationsDao
            val temp2 = temp.lazyDao.value as AppConverters
            val tempString = notifications?.let {
                temp2.moshi.adapter<List<Notification>>(
                    Types.newParameterizedType(
                        List::class.java, Notification::class.java
                    )
                ).toJson(it)
            }
            if (tempString == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, tempString)
            }
        }
    }

    /**
     * Writes eventId and the shortcut items. The items go through stringToJson on the
     * ParticipantCacheDao's cacheLazy value, cast to AppConverters, and that method's result
     * decides NULL versus text.
     */
    private fun bindListShortcuts(
        statement: SupportSQLiteStatement,
        entity: Any
    ) {
        with(entity as ListShortcutsCache) {
            statement.bindLong(1, eventId)
            val _tmpItems = (holder as ParticipantCacheDao).cacheLazy.value.let { it as AppConverters }.stringToJson(items)
            if (_tmpItems == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, _tmpItems)
            }
        }
    }

    /**
     * Writes one GPS ping using the converters in the EventDetailsDao's detailsLazy. userId and
     * the serialized participant have no null branch and are always bound as text. speed is
     * widened to Double for bindDouble, and timestamp becomes text or NULL through
     * dateTimeToString.
     */
    private fun bindGpsPing(statement: SupportSQLiteStatement, entity: Any) {
        with(entity as GpsPingEntity) {
            statement.bindLong(1, id)
            statement.bindString(2, userId)
            val temp = holder as EventDetailsDao
            val temp2 = temp.detailsLazy
            val tempString = temp2.value.moshi.adapter(Participant::class.java).toJson(participant)

            statement.bindString(3, tempString)
            statement.bindDouble(4, latitude)
            statement.bindDouble(5, longitude)
            statement.bindDouble(6, speed.toDouble())
            val tempString3 = temp2.value.dateTimeToString(timestamp)
            if (tempString3 == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, tempString3)
            }
            statement.bindDouble(8, distanceFromStart)
        }
    }

    /**
     * Writes the cache row id, widened to Long, and the favourite events as a JSON array of Event,
     * or NULL when events is null. The FavouriteEventsDao's favouriteDaoLazy supplies Moshi.
     */
    private fun bindFavouriteEvents(statement: SupportSQLiteStatement, entity: Any) {
        with(entity as FavouriteEventsCache) {
            statement.bindLong(1, id.toLong())
            val temp = holder as FavouriteEventsDao
            val temp2 = temp.favouriteDaoLazy.value
            val tempString = events?.let {
                temp2.moshi.adapter<List<Event>>(
                    Types.newParameterizedType(
                        List::class.java, Event::class.java
                    )
                ).toJson(it)
            }
            if (tempString == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, tempString)
            }
        }
    }

    /**
     * Writes one events overview using the TimingDao's lazyCache. sports and countries become JSON
     * arrays, and today, upcoming and finished are each serialized by the same
     * EventCategoryCollection adapter type. Any of the five that is null is stored as NULL.
     */
    private fun bindEventsOverview(statement: SupportSQLiteStatement, entity: Any) {
        with(entity as EventsOverview) {
            statement.bindLong(1, id.toLong())
            val temp = holder as TimingDao
            val temp2 = temp.lazyCache
            val tempConverters = temp2.value
            val tempString = sports?.let {
                tempConverters.moshi.adapter<List<SportCount>>(
                    Types.newParameterizedType(
                        List::class.java, SportCount::class.java
                    )
                ).toJson(it)
            }
            if (tempString == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, tempString)
            }
            val tempString2 = today?.let {
                temp2.value.moshi.adapter(EventCategoryCollection::class.java).toJson(it)
            }
            if (tempString2 == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, tempString2)
            }
            val tempString3 = upcoming?.let {
                temp2.value.moshi.adapter(EventCategoryCollection::class.java).toJson(it)
            }
            if (tempString3 == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, tempString3)
            }
            val tempString4 = finished?.let {
                temp2.value.moshi.adapter(EventCategoryCollection::class.java).toJson(it)
            }
            if (tempString4 == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, tempString4)
            }
            val tempString5 = countries?.let {
                temp2.value.moshi.adapter<List<CountryCount>>(
                    Types.newParameterizedType(
                        List::class.java, CountryCount::class.java
                    )
                ).toJson(it)
            }
            if (tempString5 == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, tempString5)
            }
        }
    }

    /**
     * Fills the 11-column event filter using a LeaderboardDao. Its lazyCache converters handle the
     * sport, date range, date, distance list, race states, radius and sort keys, and the country
     * column stores only the two-letter alpha2 code. query is plain nullable text, and sortDesc is
     * a three-state boolean: NULL, 1 or 0.
     */
    private fun bindEventFilter(statement: SupportSQLiteStatement, entity: Any) {
        with(entity as EventFilter) {
            statement.bindLong(1, id.toLong())
            if (query != null) {
                statement.bindString(2, query)
            } else {
                statement.bindNull(2)
            }
            val temp = holder as LeaderboardDao
            val temp2 = temp.lazyCache
            // sport is converted by fromSports rather than Moshi. A null result from that method
            // binds NULL in column 3.
            val tempString = temp2.value.fromSports(sport)
            if (tempString == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, tempString)
            }
            val tempDateConverters = temp2.value
            val tempString2 = date?.let { tempDateConverters.moshi.adapter(DateRange::class.java).toJson(it) }

            if (tempString2 == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, tempString2)
            }
            // dateAfter is a single date sent through dateTimeToString, while `date` above is a
            // DateRange stored as Moshi JSON.
            val tempString3 = temp2.value.dateTimeToString(dateAfter)

            if (tempString3 == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, tempString3)
            }
            // The shared converters are resolved before the country code is read.
            val tempString4 = temp.sharedConverters.value.let { country?.alpha2 }
            if (tempString4 == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, tempString4)
            }
            // Int::class.javaObjectType names java.lang.Integer, the boxed type that list elements
            // have at runtime; Int::class.java would name the primitive int.
            val tempString5 = distance?.let {
                temp2.value.moshi.adapter<List<Int>>(
                    Types.newParameterizedType(
                        List::class.java, Int::class.javaObjectType
                    )
                ).toJson(it)
            }
            if (tempString5 == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, tempString5)
            }
            val tempString6 = state?.let {
                temp2.value.moshi.adapter<List<RaceState>>(
                    Types.newParameterizedType(
                        List::class.java, RaceState::class.java
                    )
                ).toJson(it)
            }
            if (tempString6 == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, tempString6)
            }
            val tempString7 = radius?.let {
                temp2.value.moshi.adapter(EventFilterRadius::class.java).toJson(it)
            }
            if (tempString7 == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, tempString7)
            }
            val tempString8 = sortBy?.let {
                temp2.value.moshi.adapter<List<String>>(
                    Types.newParameterizedType(
                        List::class.java, String::class.java
                    )
                ).toJson(it)
            }
            if (tempString8 == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, tempString8)
            }
            // null gives NULL, true gives 1 and false gives 0, so an unset sort direction is
            // stored apart from ascending.
            val tempBool = sortDesc?.let { if (it) 1 else 0 }

            if (tempBool == null) {
                statement.bindNull(11)
            } else {
                statement.bindLong(11, tempBool.toLong())
            }
        }
    }

    /**
     * Writes the contact row. description is non-null text; address and the social links list
     * become JSON through the ResultDao's converters, or NULL when absent. Phone number, email
     * address and website are nullable plain text.
     */
    private fun bindContact(statement: SupportSQLiteStatement, entity: Any) {
        with(entity as ContactInfo) {
            statement.bindLong(1, id)
            statement.bindString(2, description)
            val temp = holder as ResultDao
            // The cast checks only that __myCache is a Lazy. Its AppConverters type argument is
            // erased and is not checked until `value` is used.
            val temp2 = temp.__myCache as Lazy<AppConverters>
            val tempConverters = temp2.value
            val tempString = address?.let {
                tempConverters.moshi.adapter(Address::class.java).toJson(it)
            }
            if (tempString == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, tempString)
            }
            if (phoneNumber != null) {
                statement.bindString(4, phoneNumber)
            } else {
                statement.bindNull(4)
            }
            if (emailAddress != null) {
                statement.bindString(5, emailAddress)
            } else {
                statement.bindNull(5)
            }
            if (website != null) {
                statement.bindString(6, website)
            } else {
                statement.bindNull(6)
            }
            val tempConverters2 = temp2.value
            val tempString2 = socialLinks?.let {
                tempConverters2.moshi.adapter<List<SocialLink>>(
                    Types.newParameterizedType(
                        List::class.java, SocialLink::class.java
                    )
                ).toJson(it)
            }
            if (tempString2 == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, tempString2)
            }
        }
    }

    /**
     * Writes the article row using the ArticleDao's lazyCache. title, subtitle and contents are
     * non-null and always bound as text. imageUrl, btnText and btnUrl bind NULL when absent.
     * featured and sponsored become 1 or 0.
     */
    private fun bindArticle(statement: SupportSQLiteStatement, entity: Any) {
        with(entity as Article) {
            statement.bindLong(1, id)
            val temp = holder as ArticleDao
            val temp2 = temp.lazyCache
            // The exhaustive when stores GENERAL or FEATURED. A new ArticleType constant would
            // stop this from compiling until it is given a text.
            val tempString = when (type) {
                ArticleType.GENERAL -> "GENERAL"
                ArticleType.FEATURED -> "FEATURED"
            }
            statement.bindString(2, tempString)
            if (imageUrl != null) {
                statement.bindString(3, imageUrl)
            } else {
                statement.bindNull(3)
            }
            statement.bindString(4, title)
            statement.bindString(5, subtitle)
            statement.bindString(6, contents)
            if (btnText != null) {
                statement.bindString(7, btnText)
            } else {
                statement.bindNull(7)
            }
            if (btnUrl != null) {
                statement.bindString(8, btnUrl)
            } else {
                statement.bindNull(8)
            }
            // publishedFrom becomes text through dateTimeToString, or NULL when that method
            // returns null.
            val tempString2 = temp2.value.dateTimeToString(publishedFrom)
            if (tempString2 == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, tempString2)
            }
            val tempBool = if (featured) 1 else 0
            statement.bindLong(10, tempBool.toLong())
            val tempBool2 = if (sponsored) 1 else 0
            statement.bindLong(11, tempBool2.toLong())
        }
    }

    /**
     * Writes eventId and the event settings as JSON text, or NULL when there are none. The
     * converters come from a TransactionalEventDao's lazyCache, and that value is read even when
     * settings is null.
     */
    private fun bindAnonymous(statement: SupportSQLiteStatement, entity: Any) {
        with(entity as EventSettingsData) {
            statement.bindLong(1, eventId)
            val settingsString =
                (holder as TransactionalEventDao).lazyCache.value.let{
                    // Inside let, `it` is the converters, while `this` is still the
                    // EventSettingsData from the with block, so this.settings is the entity's own
                    // settings.
                    if (this.settings == null) {
                        null
                    } else {
                        val jsonAdapter = it.moshi.adapter(EventSettings::class.java)
                        jsonAdapter.toJson(this.settings)
                    }
                }
            if (settingsString == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, settingsString)
            }
        }
    }

    /**
     * Fills the nine-column user row. The cast inside the first bindLong also smart-casts the
     * parameter, so later lines read User properties directly off `entity`. The holder must be a
     * DependencyContainer whose providerLazy value is a GenderConverter. Here that converter only
     * supplies the Moshi adapter for the avatar.
     */
    private fun bindUser(statement: SupportSQLiteStatement, entity: Any) {
            statement.bindLong(1, (entity as User).id)
            statement.bindString(2, entity.first_name)
            statement.bindString(3, entity.last_name)
            val tempDate = entity.date_of_birth
            val temp = holder as DependencyContainer
            val temp2 = temp.providerLazy.value as GenderConverter
            // date_of_birth is stored as the integer from its `time` property, or NULL when there
            // is no date. This differs from the profile row, which stores its date of birth as
            // JSON text.
            val tempLong = tempDate.let { it?.time }
            if (tempLong == null) {
                statement.bindNull(4)
            } else {
                statement.bindLong(4, tempLong)
            }
            val tempEmail = entity.email
            if (tempEmail == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, tempEmail)
            }

            // country and gender are read straight from the entity: the alpha2 code and the gender
            // key are bound as text, or NULL when the field is null.
            val tempString = entity.country?.alpha2
            if (tempString == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, tempString)
            }
            val tempString2 = entity.gender?.key
            if (tempString2 == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, tempString2)
            }

            // nonNull() wraps the Images adapter so that a null avatar makes toJson throw instead
            // of writing the JSON text null. Column 8 therefore receives text or the insert fails.
            val _tmpImages = temp2.moshi.adapter(Images::class.java).nonNull().toJson(entity.avatar)
            statement.bindString(8, _tmpImages)

        // age is nullable. A missing age is stored as NULL rather than 0.
        val temp_2: Int? = entity.age
        if (temp_2 == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, temp_2.toLong())
        }

    }

    /**
     * Writes the 15-column shop product row. The holder is needed only for the last column, so a
     * wrong holder throws after indices 1 to 14 are bound. uuid is nullable even though it fills
     * the first column. Quantities and image counts are non-null Ints widened to Long.
     */
    private fun bindShopProduct(statement: SupportSQLiteStatement, entity: Any) {
        val product = entity as ShopProduct
        if (product.uuid == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, product.uuid)
        }
        statement.bindLong(2, product.typeCode)
        statement.bindLong(3, product.templateCode)
        statement.bindLong(4, product.numberOfImages.toLong())
        if (product.name == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, product.name)
        }

        if (product.description == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, product.description)
        }
        statement.bindLong(7, product.minimumQuantity.toLong())
        statement.bindLong(8, product.maximumQuantity.toLong())
        statement.bindLong(9, product.startQuantity.toLong())
        if (product.buyButtonText == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, product.buyButtonText)
        }
        if (product.currency == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, product.currency)
        }
        // price, tax and priceInclTax are nullable Ints. Each binds NULL when absent and the
        // widened integer otherwise.
        val tempPrice: Int? = product.price
        if (tempPrice == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, tempPrice.toLong())
        }
        val tempTax: Int? = product.tax
        if (tempTax == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, tempTax.toLong())
        }
        val tempPriceInclTax: Int? = product.priceInclTax
        if (tempPriceInclTax == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, tempPriceInclTax.toLong())
        }
        val temp2 = holder as ShopProductDao
        val temp = temp2.listConverter
        // The payment options are serialized by the ShopProductDao's listConverter and cast to
        // String. There is no NULL branch, so column 15 is always text.
        val tempString2 = temp.listAdapter.toJson(product.paymentOptions) as String
        statement.bindString(15, tempString2)

    }

    /**
     * Writes the eight-column chat row. The four numeric fields are bound as they are. The three
     * id and phone-number lists are serialized by the ChatDao's list converters with no NULL
     * branch, so columns 5 to 7 are always text. Only publicId can be NULL.
     */
    private fun bindChat(statement: SupportSQLiteStatement, entity: Any) {
        val chat = entity as Chat
        statement.bindLong(1, chat.id)
        statement.bindLong(2, chat.showId)
        statement.bindLong(3, chat.adminUserId)
        statement.bindLong(4, chat.unreadMessages)
        val tempDao = holder as ChatDao
        val tempListConverter = tempDao.stringListConverter
        val tempString = tempListConverter.listAdapter.toJson(chat.userIds)
        statement.bindString(5, tempString)

        // userIds and invitedUserIds share stringListConverter, while the invited phone numbers
        // use phoneNumberListConverter. The JSON format of column 7 can therefore differ from that
        // of the two id columns.
        val tempListConverter2 = tempDao.stringListConverter
        val tempString2 = tempListConverter2.listAdapter.toJson(chat.invitedUserIds)
        statement.bindString(6, tempString2)

        val tempListConverter3 = tempDao.phoneNumberListConverter
        val tempString3 =tempListConverter3.listAdapter.toJson(chat.invitedPhoneNumbers)
        statement.bindString(7, tempString3)

        val tempPublicId = chat.publicId
        if (tempPublicId == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, tempPublicId)
        }

    }

    /**
     * Fills the 26-column app user row. The holder must be an AppUserDao: its listConverter
     * serializes the preferred languages, and its permissionConverter turns each capability state
     * into text. Dates go through the static DateConverter.toTimestamp into integers. Nullable
     * strings bind NULL when absent, and the two trailing flags become 1 or 0.
     */
    private fun bindAppUser(statement: SupportSQLiteStatement, entity: Any) {
        with((entity as AppUser)){
            val temp = holder as AppUserDao
            val temp2 = temp.permissionConverter
        // internalAppUserId is widened to Long for bindLong. userId below is already a Long and is
        // bound as is when present.
        statement.bindLong(1, internalAppUserId.toLong())
        if (userId == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, userId!!)
        }
        if (nickname == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, nickname!!)
        }
        // DateConverter.toTimestamp is called on the class itself, not through the holder. Its
        // Long result decides NULL versus integer here and for the four permission-request times
        // at indices 13 to 16.
        val _tmpDateOfBirth: Long? = DateConverter.toTimestamp(dateOfBirth)
        if (_tmpDateOfBirth == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, _tmpDateOfBirth)
        }
        if (countryCode == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, countryCode!!)
        }
        if (phoneNumberCountryCode == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, phoneNumberCountryCode!!)
        }
        if (avatarUrl == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, avatarUrl!!)
        }
        val tempListConverter = temp.listConverter
        // preferredLanguages has no null branch. The listConverter's JSON output, cast to String,
        // always fills column 8.
        val _tmpPreferredLanguages: String =
            tempListConverter.listAdapter.toJson(preferredLanguages) as String
        statement.bindString(8, _tmpPreferredLanguages)
        if (apiToken == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, apiToken!!)
        }
        if (publicId == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, publicId!!)
        }
        if (deviceDescription == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, deviceDescription!!)
        }
        if (firebaseToken == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, firebaseToken!!)
        }
        val _tmpAskedForCamera: Long? = DateConverter.toTimestamp(askedForCameraPermission)
        if (_tmpAskedForCamera == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, _tmpAskedForCamera)
        }
        val _tmpAskedForContact: Long? = DateConverter.toTimestamp(askedForContactPermission)
        if (_tmpAskedForContact == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, _tmpAskedForContact)
        }
        val _tmpAskedForLocation: Long? = DateConverter.toTimestamp(askedForLocationPermission)
        if (_tmpAskedForLocation == null) {
            statement.bindNull(15)
        } else {
            statement.bindLong(15, _tmpAskedForLocation)
        }
        val _tmpAskedForStorage: Long? = DateConverter.toTimestamp(askedForReadExternalStoragePermission)
        if (_tmpAskedForStorage == null) {
            statement.bindNull(16)
        } else {
            statement.bindLong(16, _tmpAskedForStorage)
        }
        // The seven capability columns, indices 17 to 23, each hold the text that
        // permissionConverter.stateToString returns for that state, or NULL when it returns null.
        val _tmpPushNotifications: String? = temp2.stateToString(canReceivePushNotifications)
        if (_tmpPushNotifications == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, _tmpPushNotifications)
        }
        val _tmpLocationAlways: String? = temp2.stateToString(canUseLocationServicesAlways)
        if (_tmpLocationAlways == null) {
            statement.bindNull(18)
        } else {
            statement.bindString(18, _tmpLocationAlways)
        }
        val _tmpLocationWhenInUse: String? = temp2.stateToString(canUseLocationServicesWhenInUse)
        if (_tmpLocationWhenInUse == null) {
            statement.bindNull(19)
        } else {
            statement.bindString(19, _tmpLocationWhenInUse)
        }
        val _tmpContacts: String? = temp2.stateToString(canAccessContacts)
        if (_tmpContacts == null) {
            statement.bindNull(20)
        } else {
            statement.bindString(20, _tmpContacts)
        }
        val _tmpCamera: String? = temp2.stateToString(canAccessCamera)
        if (_tmpCamera == null) {
            statement.bindNull(21)
        } else {
            statement.bindString(21, _tmpCamera)
        }
        val _tmpMedia: String? = temp2.stateToString(canAccessMedia)
        if (_tmpMedia == null) {
            statement.bindNull(22)
        } else {
            statement.bindString(22, _tmpMedia)
        }
        val _tmpLocationEnabled: String? = temp2.stateToString(hasLocationServicesEnabled)
        if (_tmpLocationEnabled == null) {
            statement.bindNull(23)
        } else {
            statement.bindString(23, _tmpLocationEnabled)
        }
        if (appVersion == null) {
            statement.bindNull(24)
        } else {
            statement.bindString(24, appVersion!!)
        }
        // appUserDataChanged and deviceParametersChanged are non-null and always bind 1 or 0.
        val _tmp: Int = if (appUserDataChanged) 1 else 0
        statement.bindLong(25, _tmp.toLong())
        val _tmp_1: Int = if (deviceParametersChanged) 1 else 0
        statement.bindLong(26, _tmp_1.toLong())
        }
    }


    // The DAOs' list insert (Room's insert(Iterable)); the elements are bound as they come
    @Suppress("UNCHECKED_CAST")
    fun insertAll(entities: Iterable<Any?>) = insert(entities as Iterable<Any>)
}
