/*
 * Implements EventDatabase for Room: it builds each DAO on first use, clears and observes a fixed
 * set of 31 tables, and declares which provided type converters each DAO needs. It also wires the
 * open helper that creates and checks the schema. Each DAO field is a lazy holding an *_Impl
 * constructed with this database, so no DAO exists until its accessor is called. Room calls
 * createOpenHelper and createInvalidationTracker while initialising the database, and at that
 * point it checks getRequiredTypeConverters against the converters given to the builder. The
 * auto-migration hooks return empty collections.
 */
package nu.veldezo.event_core.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import converters.DateConverter
import dao.AccountDao
import dao.AccountDao_Impl
import dao.ArticleDao
import dao.ArticleDao_Impl
import dao.CacheDao
import dao.CacheDao_Impl
import dao.ContactInfoDao
import dao.ContactInfoDao_Impl
import dao.EventDao
import dao.EventDaoProvider
import dao.EventDaoProvider_Impl
import dao.EventDao_Impl
import dao.EventFilterDao
import dao.EventFilterDao_Impl
import dao.FavouriteDao
import dao.FavouriteDao_Impl
import dao.GPSPingDao
import dao.GPSPingDao_Impl
import dao.LiveTrackingDao
import dao.LiveTrackingDao_Impl
import dao.NotificationDao
import dao.NotificationDao_Impl
import dao.ParticipantDao
import dao.ParticipantDao_Impl
import dao.PassingDao
import dao.PassingDao_Impl
import dao.PoiDao
import dao.PoiDao_Impl
import dao.ProfileDao
import dao.ProfileDao_Impl
import dao.RaceDao
import dao.RaceDao_Impl
import dao.RacePassingDao
import dao.RacePassingDao_Impl
import dao.RankingFilterDao
import dao.RankingFilterDao_Impl
import dao.RankingsCacheDao
import dao.RankingsCacheDao_Impl
import dao.RankingsDao
import dao.RankingsDao_Impl
import dao.SettingsDao
import dao.SettingsDao_Impl
import dao.ShortcutDao
import dao.ShortcutDao_Impl
import dao.SplitsDao
import dao.SplitsDao_Impl
import dao.SponsorDao
import dao.SponsorDao_Impl
import dao.TimelineDao
import dao.TimelineDao_Impl
import dao.TimetableDao
import dao.TimetableDao_Impl
import dao.WeatherAlertDao
import dao.WeatherAlertDao_Impl
import dao.WeatherDao
import dao.WeatherDao_Impl
import json.GenderConverter
import app.database.schema.RoomSchemaDelegate

/**
 * Room's builders locate this class by adding the _Impl suffix to EventDatabase's class name, so
 * renaming either class breaks EventDatabase.create.
 */
class EventDatabase_Impl : EventDatabase() {
    /**
     * lazy uses Kotlin's default synchronized mode, so each DAO is built at most once even if two
     * threads call its accessor at the same time. The DAO then lives as long as this database
     * object.
     */
    private val _eventDao = lazy { EventDao_Impl(this) }
    private val _articleDao = lazy { ArticleDao_Impl(this) }
    private val _participantDao = lazy { ParticipantDao_Impl(this) }
    private val _raceDao = lazy { RaceDao_Impl(this) }
    private val _cacheDao = lazy { CacheDao_Impl(this) }
    private val _timetableDao = lazy { TimetableDao_Impl(this) }
    private val _contactInfoDao = lazy { ContactInfoDao_Impl(this) }
    private val _sponsorDao = lazy { SponsorDao_Impl(this) }
    private val _profileDao = lazy { ProfileDao_Impl(this) }
    /**
     * This single RankingsDao_Impl backs rankingDao, and through EventDatabase.rankingsDao it
     * backs the second name as well.
     */
    private val _rankingDao = lazy { RankingsDao_Impl(this) }
    private val _rankingFilterDao = lazy { RankingFilterDao_Impl(this) }
    private val _rankingsCacheDao = lazy { RankingsCacheDao_Impl(this) }
    private val _poiDao = lazy { PoiDao_Impl(this) }
    private val _eventFilterDao = lazy { EventFilterDao_Impl(this) }
    private val _favouriteDao = lazy { FavouriteDao_Impl(this) }
    private val _shortcutDao = lazy { ShortcutDao_Impl(this) }
    private val _settingsDao = lazy { SettingsDao_Impl(this) }
    private val _liveTrackingDao = lazy { LiveTrackingDao_Impl(this) }
    private val _passingDao = lazy { PassingDao_Impl(this) }
    private val _racePassingDao = lazy { RacePassingDao_Impl(this) }
    private val _weatherDao = lazy { WeatherDao_Impl(this) }
    private val _accountDao = lazy { AccountDao_Impl(this) }
    private val _weatherAlertDao = lazy { WeatherAlertDao_Impl(this) }
    private val _splitsDao = lazy { SplitsDao_Impl(this) }
    private val _eventDaoProvider = lazy { EventDaoProvider_Impl(this) }
    private val _timelineDao = lazy { TimelineDao_Impl(this) }
    private val _notificationDao = lazy { NotificationDao_Impl(this) }
    private val _gpsPingDao = lazy { GPSPingDao_Impl(this) }

    /**
     * Deletes every row from the listed tables but keeps the schema. The true argument tells
     * performClear that the schema has foreign keys, so Room relaxes constraint checks while it
     * deletes inside one transaction. A table left off this list keeps its rows.
     */
    override fun clearAllTables() {
        performClear(
            true, *arrayOf(
                "event",
                "timeline",
                "live_passing",
                "race",
                "participant",
                "participant_splits",
                "participant_mellarel_stats",
                "ranking_filter",
                "timetable_cache",
                "contact_info",
                "sponsor_category",
                "profile",
                "notifications_cache",
                "ranking",
                "rankings_cache",
                "poi_cache",
                "events_overview",
                "favourite_events_cache",
                "event_filter",
                "article",
                "list_shortcuts_cache",
                "shortcuts",
                "anonymous_settings",
                "gps_live_tracking_session",
                "participant_passings",
                "weather_day",
                "weather_hourly",
                "current_weather",
                "weather_alerts",
                "race_elevation",
                "gps_ping"
            )
        )
    }

    /**
     * No auto migrations are declared. With the builder in EventDatabase.create, a version change
     * with no migration therefore falls back to rebuilding the tables.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    /**
     * The set is empty because no auto migration names a spec class, so the builder needs no spec
     * instances.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // The two empty maps mean no shadow tables and no views. The name list is the same 31
        // tables in the same order as clearAllTables, and registering an observer on a table
        // missing from it fails with IllegalArgumentException, so both lists must follow the
        // schema together.
        return InvalidationTracker(
            this,
            HashMap<String, String>(0),
            HashMap<String, Set<String>>(0),
            *arrayOf(
                "event",
                "timeline",
                "live_passing",
                "race",
                "participant",
                "participant_splits",
                "participant_mellarel_stats",
                "ranking_filter",
                "timetable_cache",
                "contact_info",
                "sponsor_category",
                "profile",
                "notifications_cache",
                "ranking",
                "rankings_cache",
                "poi_cache",
                "events_overview",
                "favourite_events_cache",
                "event_filter",
                "article",
                "list_shortcuts_cache",
                "shortcuts",
                "anonymous_settings",
                "gps_live_tracking_session",
                "participant_passings",
                "weather_day",
                "weather_hourly",
                "current_weather",
                "weather_alerts",
                "race_elevation",
                "gps_ping"
            )
        )
    }

    /**
     * Room reads this map while initialising. Each listed converter class must have an instance
     * handed to the builder through addTypeConverter, or initialisation fails with
     * IllegalArgumentException. For example, EventDao lists DateConverter and GenderConverter, so
     * both must be provided, while ArticleDao needs only DateConverter.
     */
    override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> {
        return HashMap<Class<*>, List<Class<*>>>().apply {
            // Five DAOs need both converters: EventDao here, then ParticipantDao, CacheDao,
            // RankingsCacheDao and PassingDao. The others list DateConverter alone or nothing.
            put(
                /* key = */ EventDao::class.java, /* value = */
                listOf<Class<*>>(
                    DateConverter::class.java,
                    GenderConverter::class.java
                )
            )
            // A list typed Class<out DateConverter> still fits the List<Class<*>> value type,
            // because Kotlin's List is covariant.
            put(
                /* key = */ ArticleDao::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
            put(
                /* key = */ ParticipantDao::class.java, /* value = */
                listOf<Class<*>>(
                    DateConverter::class.java,
                    GenderConverter::class.java
                )
            )
            put(
                /* key = */ RaceDao::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
            put(
                /* key = */ CacheDao::class.java, /* value = */
                listOf<Class<*>>(
                    DateConverter::class.java,
                    GenderConverter::class.java
                )
            )
            put(
                /* key = */ TimetableDao::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
            put(
                /* key = */ ContactInfoDao::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
            put(
                /* key = */ SponsorDao::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
            put(
                /* key = */ ProfileDao::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
            put(
                /* key = */ RankingsDao::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
            put(
                /* key = */ RankingFilterDao::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
            put(
                /* key = */ RankingsCacheDao::class.java, /* value = */
                listOf<Class<*>>(
                    DateConverter::class.java,
                    GenderConverter::class.java
                )
            )
            put(
                /* key = */ PoiDao::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
            // The empty list records that EventFilterDao needs no provided converter; AccountDao
            // further down is the only other such entry.
            put(
                /* key = */ EventFilterDao::class.java, /* value = */
                listOf()
            )
            put(
                /* key = */ FavouriteDao::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
            put(
                /* key = */ ShortcutDao::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
            put(
                /* key = */ SettingsDao::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
            put(
                /* key = */ LiveTrackingDao::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
            put(
                /* key = */ PassingDao::class.java, /* value = */
                listOf<Class<*>>(
                    DateConverter::class.java,
                    GenderConverter::class.java
                )
            )
            put(
                /* key = */ RacePassingDao::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
            put(
                /* key = */ WeatherDao::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
            put(
                /* key = */ AccountDao::class.java, /* value = */
                listOf()
            )
            put(
                /* key = */ WeatherAlertDao::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
            put(
                /* key = */ SplitsDao::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
            put(
                /* key = */ EventDaoProvider::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
            put(
                /* key = */ TimelineDao::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
            put(
                /* key = */ NotificationDao::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
            // GPSPingDao is the last entry. No converter requirement is checked at initialisation
            // for a DAO absent from this map.
            put(
                /* key = */ GPSPingDao::class.java, /* value = */
                listOf<Class<out DateConverter>>(
                    DateConverter::class.java
                )
            )
        }
    }

    /**
     * Each accessor reads its lazy's value: the first call constructs the *_Impl, and later calls
     * return that same object.
     */
    override fun eventDao(): EventDao {
        return _eventDao.value
    }

    override fun articleDao(): ArticleDao {
        return _articleDao.value
    }

    override fun participantDao(): ParticipantDao {
        return _participantDao.value
    }

    override fun raceDao(): RaceDao {
        return _raceDao.value
    }

    override fun cacheDao(): CacheDao {
        return _cacheDao.value
    }

    override fun timetableDao(): TimetableDao {
        return _timetableDao.value
    }

    override fun contactInfoDao(): ContactInfoDao {
        return _contactInfoDao.value
    }

    override fun sponsorDao(): SponsorDao {
        return _sponsorDao.value
    }

    override fun profileDao(): ProfileDao {
        return _profileDao.value
    }

    override fun rankingDao(): RankingsDao {
        return _rankingDao.value
    }

    override fun rankingFilterDao(): RankingFilterDao {
        return _rankingFilterDao.value
    }

    override fun rankingsCacheDao(): RankingsCacheDao {
        return _rankingsCacheDao.value
    }

    override fun poiDao(): PoiDao {
        return _poiDao.value
    }

    override fun eventFilterDao(): EventFilterDao {
        return _eventFilterDao.value
    }

    override fun favouriteDao(): FavouriteDao {
        return _favouriteDao.value
    }

    override fun shortcutDao(): ShortcutDao {
        return _shortcutDao.value
    }

    override fun settingsDao(): SettingsDao {
        return _settingsDao.value
    }

    override fun liveTrackingDao(): LiveTrackingDao {
        return _liveTrackingDao.value
    }

    override fun passingDao(): PassingDao {
        return _passingDao.value
    }

    override fun racePassingDao(): RacePassingDao {
        return _racePassingDao.value
    }

    override fun weatherDao(): WeatherDao {
        return _weatherDao.value
    }

    override fun accountDao(): AccountDao {
        return _accountDao.value
    }

    override fun weatherAlertDao(): WeatherAlertDao {
        return _weatherAlertDao.value
    }

    override fun splitsDao(): SplitsDao {
        return _splitsDao.value
    }

    override fun eventDaoProvider(): EventDaoProvider {
        return _eventDaoProvider.value
    }

    override fun timelineDao(): TimelineDao {
        return _timelineDao.value
    }

    override fun notificationDao(): NotificationDao {
        return _notificationDao.value
    }

    override fun gpsPingDao(): GPSPingDao {
        return _gpsPingDao.value
    }

    /**
     * RoomOpenHelper hands the create, upgrade and open callbacks to RoomSchemaDelegate. On open
     * it compares the identity hash stored in the file with these two strings and throws
     * IllegalStateException when neither matches, so the strings must change along with the schema
     * the delegate builds.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = RoomOpenHelper(
            /* configuration = */ config,
            /* delegate = */ RoomSchemaDelegate(this),
            /* identityHash = */ "ce8d9e46ec5c0980e0073e24cb25be8b",
            /* legacyHash = */ "f3fd07354392c8e35df8c653dbc06a7a"
        )

        // The factory carried in config builds the actual helper. config.name is the file name
        // from Room.databaseBuilder, or null from the in-memory builder, which gives a database
        // with no file.
        return config.sqliteOpenHelperFactory.create(
            /* configuration = */ SupportSQLiteOpenHelper.Configuration.builder(context = config.context)
                .name(name = config.name)
                .callback(callback = delegate)
                .build()
        )
    }

    // The join of the event cache database
    private val _participantMellaRelStatsDao = lazy { dao.ParticipantMellaRelStatsDao_Impl(this) }
    /**
     * These are lazy like the other DAO fields, so their place after createOpenHelper does not
     * matter: nothing is built until participantMellaRelStatsDao or elevationDao is called.
     */
    private val _elevationDao = lazy { dao.ElevationDao_Impl(this) }

    override fun participantMellaRelStatsDao(): dao.ParticipantMellaRelStatsDao = _participantMellaRelStatsDao.value

    override fun elevationDao(): dao.ElevationDao = _elevationDao.value
}
