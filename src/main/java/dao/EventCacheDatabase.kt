package dao

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The app's event database, with the DAOs of the repositories that are in the build so far. Its
 * schema is the event schema of the first commit (RoomSchemaDelegate's event branch: the same
 * tables and SQL, version 249, the same identity hash), so it opens the same file that
 * nu.veldezo.event_core.data.db.EventDatabase would. That class and its _Impl can't compile yet:
 * the _Impl hands out dao.*_Impl where EventDatabase declares the final decompiled app.database
 * classes, and the shared RoomSchemaDelegate also builds the chat database (P9).
 */
abstract class EventCacheDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao
    abstract fun cacheDao(): CacheDao
    abstract fun favouriteDao(): FavouriteDao
    abstract fun participantDao(): ParticipantDao
    abstract fun profileDao(): ProfileDao
    abstract fun settingsDao(): SettingsDao
    abstract fun notificationDao(): NotificationDao
    abstract fun splitsDao(): SplitsDao
    abstract fun participantMellaRelStatsDao(): ParticipantMellaRelStatsDao
    abstract fun passingDao(): PassingDao
    abstract fun gpsPingDao(): GPSPingDao
    abstract fun timelineDao(): TimelineDao
    abstract fun contactInfoDao(): ContactInfoDao
    abstract fun sponsorDao(): SponsorDao
    abstract fun raceDao(): RaceDao
    abstract fun poiDao(): PoiDao
    abstract fun rankingsDao(): RankingsDao
    abstract fun rankingsCacheDao(): RankingsCacheDao
    abstract fun rankingFilterDao(): RankingFilterDao
    abstract fun liveTrackingDao(): LiveTrackingDao
    abstract fun articleDao(): ArticleDao
    abstract fun shortcutDao(): ShortcutDao
    abstract fun timetableDao(): TimetableDao
    abstract fun eventFilterDao(): EventFilterDao
    abstract fun elevationDao(): ElevationDao

    companion object {
        /** The database file's name. */
        const val NAME = "database_event.db"

        /** Opens (creating it when needed) the database file [name]; null gives an in-memory database. */
        @JvmStatic
        fun create(context: Context, name: String? = NAME): EventCacheDatabase =
            (if (name == null) Room.inMemoryDatabaseBuilder(context, EventCacheDatabase::class.java)
            else Room.databaseBuilder(context, EventCacheDatabase::class.java, name))
                .fallbackToDestructiveMigration()
                .build()
    }
}

/**
 * Room's implementation of [EventCacheDatabase], written by hand as the annotation processor
 * would generate it (no processor runs in this build), on the served Room 2.6 runtime.
 */
class EventCacheDatabase_Impl : EventCacheDatabase() {
    private val _eventDao = lazy { EventDao_Impl(this) }
    private val _cacheDao = lazy { CacheDao_Impl(this) }
    private val _favouriteDao = lazy { FavouriteDao_Impl(this) }
    private val _participantDao = lazy { ParticipantDao_Impl(this) }
    private val _profileDao = lazy { ProfileDao_Impl(this) }
    private val _settingsDao = lazy { SettingsDao_Impl(this) }
    private val _notificationDao = lazy { NotificationDao_Impl(this) }
    private val _splitsDao = lazy { SplitsDao_Impl(this) }
    private val _participantMellaRelStatsDao = lazy { ParticipantMellaRelStatsDao_Impl(this) }
    private val _passingDao = lazy { PassingDao_Impl(this) }
    private val _gpsPingDao = lazy { GPSPingDao_Impl(this) }
    private val _timelineDao = lazy { TimelineDao_Impl(this) }
    private val _contactInfoDao = lazy { ContactInfoDao_Impl(this) }
    private val _sponsorDao = lazy { SponsorDao_Impl(this) }
    private val _raceDao = lazy { RaceDao_Impl(this) }
    private val _poiDao = lazy { PoiDao_Impl(this) }
    private val _liveTrackingDao = lazy { LiveTrackingDao_Impl(this) }
    private val _articleDao = lazy { ArticleDao_Impl(this) }
    private val _shortcutDao = lazy { ShortcutDao_Impl(this) }
    private val _timetableDao = lazy { TimetableDao_Impl(this) }
    private val _eventFilterDao = lazy { EventFilterDao_Impl(this) }
    private val _elevationDao = lazy { ElevationDao_Impl(this) }
    private val _rankingsDao = lazy { RankingsDao_Impl(this) }
    private val _rankingsCacheDao = lazy { RankingsCacheDao_Impl(this) }
    private val _rankingFilterDao = lazy { RankingFilterDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(249) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                for (sql in CREATE_STATEMENTS) db.execSQL(sql)
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce8d9e46ec5c0980e0073e24cb25be8b')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                for (sql in DROP_STATEMENTS) db.execSQL(sql)
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
                RoomOpenHelper.ValidationResult(true, null)
        }, "ce8d9e46ec5c0980e0073e24cb25be8b", "f3fd07354392c8e35df8c653dbc06a7a")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        )
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), *TABLES)

    override fun clearAllTables() {
        val _db = openHelper.writableDatabase
        try {
            beginTransaction()
            for (table in TABLES) _db.execSQL("DELETE FROM `$table`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) _db.execSQL("VACUUM")
        }
    }

    override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> = HashMap()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    override fun eventDao(): EventDao = _eventDao.value
    override fun cacheDao(): CacheDao = _cacheDao.value
    override fun favouriteDao(): FavouriteDao = _favouriteDao.value
    override fun participantDao(): ParticipantDao = _participantDao.value
    override fun profileDao(): ProfileDao = _profileDao.value
    override fun settingsDao(): SettingsDao = _settingsDao.value
    override fun notificationDao(): NotificationDao = _notificationDao.value
    override fun splitsDao(): SplitsDao = _splitsDao.value
    override fun participantMellaRelStatsDao(): ParticipantMellaRelStatsDao = _participantMellaRelStatsDao.value
    override fun passingDao(): PassingDao = _passingDao.value
    override fun gpsPingDao(): GPSPingDao = _gpsPingDao.value
    override fun timelineDao(): TimelineDao = _timelineDao.value
    override fun contactInfoDao(): ContactInfoDao = _contactInfoDao.value
    override fun sponsorDao(): SponsorDao = _sponsorDao.value
    override fun raceDao(): RaceDao = _raceDao.value
    override fun poiDao(): PoiDao = _poiDao.value
    override fun liveTrackingDao(): LiveTrackingDao = _liveTrackingDao.value
    override fun articleDao(): ArticleDao = _articleDao.value
    override fun shortcutDao(): ShortcutDao = _shortcutDao.value
    override fun timetableDao(): TimetableDao = _timetableDao.value
    override fun eventFilterDao(): EventFilterDao = _eventFilterDao.value
    override fun elevationDao(): ElevationDao = _elevationDao.value
    override fun rankingsDao(): RankingsDao = _rankingsDao.value
    override fun rankingsCacheDao(): RankingsCacheDao = _rankingsCacheDao.value
    override fun rankingFilterDao(): RankingFilterDao = _rankingFilterDao.value

    private companion object {
        val TABLES = arrayOf("event", "timeline", "live_passing", "race", "participant", "participant_splits", "participant_mellarel_stats", "ranking_filter", "timetable_cache", "contact_info", "sponsor_category", "profile", "notifications_cache", "ranking", "rankings_cache", "poi_cache", "events_overview", "favourite_events_cache", "event_filter", "article", "list_shortcuts_cache", "shortcuts", "anonymous_settings", "gps_live_tracking_session", "participant_passings", "weather_day", "weather_hourly", "current_weather", "weather_alerts", "race_elevation", "gps_ping")

        /** The event schema's tables, as RoomSchemaDelegate creates them. */
        val CREATE_STATEMENTS = arrayOf(
            "CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `logo_url` TEXT, `timeline_welcome_image_url` TEXT, `timeline_welcome_title` TEXT, `timeline_welcome_text` TEXT, `tracking_image_url` TEXT, `live_tracking_title` TEXT, `live_tracking_text` TEXT, `date_from` TEXT, `date_to` TEXT, `color_primary` TEXT, `color_secondary` TEXT, `color_primary_dark` TEXT, `color_secondary_dark` TEXT, `city` TEXT, `country` TEXT, `latitude` REAL, `longitude` REAL, `description` TEXT, `all_sports` TEXT NOT NULL, `state` TEXT NOT NULL, `register_url` TEXT, `website` TEXT, `active_runner_count` INTEGER, `application` TEXT, `is_favorite` INTEGER NOT NULL, `privacy_policy_url` TEXT, `terms_conditions_url` TEXT, `selfie_overlay_type` TEXT, `results_url` TEXT, `features` TEXT NOT NULL, `access_denied` INTEGER NOT NULL, `hide_country_option` INTEGER NOT NULL, `external_link` TEXT, `close_code` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `timeline` (`id` INTEGER NOT NULL, `pagination` TEXT, `header` TEXT NOT NULL, `shortcuts` TEXT NOT NULL, `updates` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `live_passing` (`id` INTEGER NOT NULL, `passing_time` TEXT NOT NULL, `speed` REAL NOT NULL, `timeline` TEXT NOT NULL, `timeline_name` TEXT, `race_id` INTEGER NOT NULL, `distance_from_start` REAL NOT NULL, `lap` INTEGER NOT NULL, `delayed_time` INTEGER, `participant_id` INTEGER NOT NULL, `participant_first_name` TEXT NOT NULL, `participant_last_name` TEXT NOT NULL, `participant_chip_code` TEXT, `participant_start_number` TEXT, `participant_start` TEXT NOT NULL, `participant_ranking_start` TEXT, `participant_finish_time` TEXT, `participant_race_id` INTEGER NOT NULL, `participant_race_distance` REAL NOT NULL, `participant_current_position` INTEGER, `participant_gender` TEXT, `participant_state` TEXT NOT NULL, `participant_positions` TEXT NOT NULL, `participant_speed` REAL NOT NULL, `participant_is_following` INTEGER NOT NULL, `participant_is_linked_participant` INTEGER NOT NULL, `participant_profile` TEXT, `participant_event` TEXT, `participant_race` TEXT, `participant_last_passing` TEXT, `participant_paused_at` TEXT, `participant_order` INTEGER, `participant_gps_enabled` INTEGER, `participant_can_be_followed` INTEGER, `participant_tracx_plus` INTEGER, `participant_personalUrl` TEXT NOT NULL, `participant_lastGpsPing` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `race` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `start` TEXT NOT NULL, `distance` REAL NOT NULL, `state` TEXT NOT NULL, `sport` TEXT NOT NULL, `start_type` TEXT NOT NULL, `statistics` TEXT NOT NULL, `route` TEXT, `has_gps_timelines` INTEGER NOT NULL, `timelines` TEXT NOT NULL, `register_url` TEXT, `trigger_type` TEXT NOT NULL, `average_speed` REAL NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `participant` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `chip_code` TEXT, `start_number` TEXT, `start` TEXT NOT NULL, `ranking_start` TEXT, `finish_time` TEXT, `race_id` INTEGER NOT NULL, `race_distance` REAL NOT NULL, `current_position` INTEGER, `gender` TEXT, `state` TEXT NOT NULL, `positions` TEXT NOT NULL, `speed` REAL NOT NULL, `is_following` INTEGER NOT NULL, `is_linked_participant` INTEGER NOT NULL, `profile` TEXT, `event` TEXT, `race` TEXT, `last_passing` TEXT, `paused_at` TEXT, `order` INTEGER, `gps_enabled` INTEGER, `can_be_followed` INTEGER, `tracx_plus` INTEGER, `personalUrl` TEXT NOT NULL, `lastGpsPing` TEXT, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `Order` ON `participant` (`order`)",
            "CREATE INDEX IF NOT EXISTS `Start number` ON `participant` (`start_number`)",
            "CREATE INDEX IF NOT EXISTS `Following` ON `participant` (`is_following`)",
            "CREATE INDEX IF NOT EXISTS `Following + Race ID` ON `participant` (`is_following`, `race_id`)",
            "CREATE TABLE IF NOT EXISTS `participant_splits` (`participantId` INTEGER NOT NULL, `splits` TEXT NOT NULL, PRIMARY KEY(`participantId`))",
            "CREATE TABLE IF NOT EXISTS `participant_mellarel_stats` (`participantId` INTEGER NOT NULL, `stats` TEXT NOT NULL, PRIMARY KEY(`participantId`))",
            "CREATE TABLE IF NOT EXISTS `ranking_filter` (`rankingId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `parameters` TEXT NOT NULL, PRIMARY KEY(`rankingId`, `eventId`))",
            "CREATE TABLE IF NOT EXISTS `timetable_cache` (`raceId` INTEGER NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`raceId`))",
            "CREATE TABLE IF NOT EXISTS `contact_info` (`id` INTEGER NOT NULL, `description` TEXT NOT NULL, `address` TEXT NOT NULL, `phone_number` TEXT, `email_address` TEXT, `website` TEXT, `social_links` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `sponsor_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `items` TEXT NOT NULL, `description` TEXT)",
            "CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `date_of_birth` TEXT, `email` TEXT, `country` TEXT, `pincode` TEXT, `gender` TEXT, `avatar_url` TEXT, `is_private` INTEGER NOT NULL, `newsletter` INTEGER NOT NULL, `event_settings` TEXT, `participant` TEXT, `following_count` INTEGER NOT NULL, `followers_count` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `notifications_cache` (`eventId` INTEGER NOT NULL, `notifications` TEXT NOT NULL, PRIMARY KEY(`eventId`))",
            "CREATE TABLE IF NOT EXISTS `ranking` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `race_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `filterable` INTEGER NOT NULL, `timingType` TEXT NOT NULL, PRIMARY KEY(`id`, `race_id`))",
            "CREATE TABLE IF NOT EXISTS `rankings_cache` (`eventId` INTEGER NOT NULL, `rankingId` INTEGER NOT NULL, `rankings` TEXT NOT NULL, PRIMARY KEY(`eventId`, `rankingId`))",
            "CREATE TABLE IF NOT EXISTS `poi_cache` (`eventId` INTEGER NOT NULL, `raceId` INTEGER NOT NULL, `pois` TEXT NOT NULL, PRIMARY KEY(`eventId`, `raceId`))",
            "CREATE TABLE IF NOT EXISTS `events_overview` (`id` INTEGER NOT NULL, `sports` TEXT NOT NULL, `today` TEXT NOT NULL, `upcoming` TEXT NOT NULL, `finished` TEXT NOT NULL, `countries` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `favourite_events_cache` (`id` INTEGER NOT NULL, `events` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `event_filter` (`id` INTEGER NOT NULL, `query` TEXT, `sport` TEXT, `date` TEXT, `date_after` TEXT, `country` TEXT, `distance` TEXT, `state` TEXT, `radius` TEXT, `sort_by` TEXT, `sort_desc` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `article` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `image_url` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `contents` TEXT NOT NULL, `btn_text` TEXT, `btn_url` TEXT, `published_from` TEXT NOT NULL, `featured` INTEGER NOT NULL, `sponsored` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `list_shortcuts_cache` (`eventId` INTEGER NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`eventId`))",
            "CREATE TABLE IF NOT EXISTS `shortcuts` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `description` TEXT, `btn_url` TEXT, `btn_text` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `anonymous_settings` (`eventId` INTEGER NOT NULL, `settings` TEXT NOT NULL, PRIMARY KEY(`eventId`))",
            "CREATE TABLE IF NOT EXISTS `gps_live_tracking_session` (`id` INTEGER NOT NULL, `participant` TEXT NOT NULL, `race` TEXT NOT NULL, `lastPassing` TEXT NOT NULL, `serviceType` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `participant_passings` (`participantId` INTEGER NOT NULL, `passings` TEXT NOT NULL, PRIMARY KEY(`participantId`))",
            "CREATE TABLE IF NOT EXISTS `weather_day` (`date` TEXT NOT NULL, `temperatureMax` REAL NOT NULL, `temperatureMin` REAL NOT NULL, `conditionCode` TEXT NOT NULL, `windSpeedAvg` REAL NOT NULL, `humidity` REAL NOT NULL, `precipitationChance` REAL NOT NULL, `precipitationAmount` REAL NOT NULL, `maxUvIndex` INTEGER NOT NULL, `windSpeed` REAL NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL, PRIMARY KEY(`date`))",
            "CREATE TABLE IF NOT EXISTS `weather_hourly` (`dateTime` TEXT NOT NULL, `dayDate` TEXT NOT NULL, `temperature` REAL NOT NULL, `humidity` REAL NOT NULL, `windSpeed` REAL NOT NULL, `precipitationAmount` REAL NOT NULL, `uvIndex` INTEGER NOT NULL, `conditionCode` TEXT NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL, PRIMARY KEY(`dateTime`))",
            "CREATE INDEX IF NOT EXISTS `index_weather_hourly_dayDate` ON `weather_hourly` (`dayDate`)",
            "CREATE TABLE IF NOT EXISTS `current_weather` (`id` TEXT NOT NULL, `conditionCode` TEXT NOT NULL, `daylight` INTEGER NOT NULL, `humidity` REAL NOT NULL, `name` TEXT NOT NULL, `precipitationIntensity` REAL NOT NULL, `pressure` REAL NOT NULL, `pressureTrend` TEXT NOT NULL, `temperature` REAL NOT NULL, `temperatureApparent` REAL NOT NULL, `temperatureDewPoint` REAL NOT NULL, `uvIndex` INTEGER NOT NULL, `visibility` REAL NOT NULL, `windDirection` INTEGER NOT NULL, `windGust` REAL NOT NULL, `windSpeed` REAL NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `weather_alerts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attributionURL` TEXT, `certainty` TEXT, `countryCode` TEXT, `description` TEXT NOT NULL, `detailsUrl` TEXT NOT NULL, `eventSource` TEXT, `expireTime` TEXT, `importance` TEXT, `issuedTime` TEXT, `severity` TEXT NOT NULL, `source` TEXT NOT NULL, `urgency` TEXT, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `race_elevation` (`raceId` INTEGER NOT NULL, `elevationData` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`raceId`))",
            "CREATE TABLE IF NOT EXISTS `gps_ping` (`id` INTEGER NOT NULL, `userId` TEXT NOT NULL, `participant` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `speed` REAL NOT NULL, `timestamp` TEXT NOT NULL, `distanceFromStart` REAL NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
        )

        val DROP_STATEMENTS = arrayOf(
            "DROP TABLE IF EXISTS `event`",
            "DROP TABLE IF EXISTS `timeline`",
            "DROP TABLE IF EXISTS `live_passing`",
            "DROP TABLE IF EXISTS `race`",
            "DROP TABLE IF EXISTS `participant`",
            "DROP TABLE IF EXISTS `participant_splits`",
            "DROP TABLE IF EXISTS `participant_mellarel_stats`",
            "DROP TABLE IF EXISTS `ranking_filter`",
            "DROP TABLE IF EXISTS `timetable_cache`",
            "DROP TABLE IF EXISTS `contact_info`",
            "DROP TABLE IF EXISTS `sponsor_category`",
            "DROP TABLE IF EXISTS `profile`",
            "DROP TABLE IF EXISTS `notifications_cache`",
            "DROP TABLE IF EXISTS `ranking`",
            "DROP TABLE IF EXISTS `rankings_cache`",
            "DROP TABLE IF EXISTS `poi_cache`",
            "DROP TABLE IF EXISTS `events_overview`",
            "DROP TABLE IF EXISTS `favourite_events_cache`",
            "DROP TABLE IF EXISTS `event_filter`",
            "DROP TABLE IF EXISTS `article`",
            "DROP TABLE IF EXISTS `list_shortcuts_cache`",
            "DROP TABLE IF EXISTS `shortcuts`",
            "DROP TABLE IF EXISTS `anonymous_settings`",
            "DROP TABLE IF EXISTS `gps_live_tracking_session`",
            "DROP TABLE IF EXISTS `participant_passings`",
            "DROP TABLE IF EXISTS `weather_day`",
            "DROP TABLE IF EXISTS `weather_hourly`",
            "DROP TABLE IF EXISTS `current_weather`",
            "DROP TABLE IF EXISTS `weather_alerts`",
            "DROP TABLE IF EXISTS `race_elevation`",
            "DROP TABLE IF EXISTS `gps_ping`",
        )
    }
}
