/*
 * Declares the Room database for event data: one accessor per DAO plus a factory that opens it.
 * create picks either a file-backed or an in-memory builder and registers the date and gender
 * converters. It also allows destructive migration and main-thread queries, builds the database,
 * and then stores an AppConverters instance in k under the converters.AppConverters class.
 * EventDatabase_Impl supplies every accessor, each backed by a DAO that is built lazily.
 */
package nu.veldezo.event_core.data.db

import X2.w_2 as RoomDatabase
import dao.AccountDao
import dao.ArticleDao
import dao.CacheDao
import dao.ContactInfoDao
import dao.EventDao
import dao.EventDaoProvider
import dao.EventFilterDao
import dao.FavouriteDao
import dao.GPSPingDao
import dao.LiveTrackingDao
import dao.NotificationDao
import dao.ParticipantDao
import dao.PassingDao
import dao.PoiDao
import dao.ProfileDao
import dao.RaceDao
import dao.RacePassingDao
import dao.RankingFilterDao
import dao.RankingsCacheDao
import dao.RankingsDao
import dao.SettingsDao
import dao.ShortcutDao
import dao.SplitsDao
import dao.SponsorDao
import dao.TimelineDao
import dao.TimetableDao
import dao.WeatherAlertDao
import dao.WeatherDao

/**
 * The class is abstract so that EventDatabase_Impl can supply each DAO accessor and Room's schema
 * hooks; a DAO added here needs a matching override there.
 */
abstract class EventDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao
    abstract fun articleDao(): ArticleDao
    abstract fun participantDao(): ParticipantDao
    abstract fun raceDao(): RaceDao
    abstract fun cacheDao(): CacheDao
    abstract fun timetableDao(): TimetableDao
    abstract fun contactInfoDao(): ContactInfoDao
    abstract fun sponsorDao(): SponsorDao
    abstract fun profileDao(): ProfileDao
    abstract fun rankingDao(): RankingsDao
    abstract fun rankingFilterDao(): RankingFilterDao
    abstract fun rankingsCacheDao(): RankingsCacheDao
    abstract fun poiDao(): PoiDao
    abstract fun eventFilterDao(): EventFilterDao
    abstract fun favouriteDao(): FavouriteDao
    abstract fun shortcutDao(): ShortcutDao
    abstract fun settingsDao(): SettingsDao
    abstract fun liveTrackingDao(): LiveTrackingDao
    abstract fun passingDao(): PassingDao
    abstract fun racePassingDao(): RacePassingDao
    abstract fun weatherDao(): WeatherDao
    abstract fun accountDao(): AccountDao
    abstract fun weatherAlertDao(): WeatherAlertDao
    abstract fun splitsDao(): SplitsDao
    abstract fun eventDaoProvider(): EventDaoProvider
    abstract fun timelineDao(): TimelineDao
    abstract fun notificationDao(): NotificationDao
    abstract fun gpsPingDao(): GPSPingDao

    // The join of the event cache database (once dao.EventCacheDatabase): its DAOs too
    abstract fun participantMellaRelStatsDao(): dao.ParticipantMellaRelStatsDao
    /**
     * Both of these accessors are implemented at the end of EventDatabase_Impl in the same lazy
     * way as the rest.
     */
    abstract fun elevationDao(): dao.ElevationDao
    /** [rankingDao] under the name the ranking repository's provider calls. */
    fun rankingsDao(): RankingsDao = rankingDao()

    companion object {
        /** The database file's name. */
        const val NAME = "database_event.db"

        /**
         * Opens (creating it when needed) the database file [name]; null gives an in-memory
         * database. The weather helpers (app.database.WeatherDatabase) read the schema's JSON
         * converters off the database and query from the view model's main-thread coroutine.
         */
        @JvmStatic
        fun create(context: android.content.Context, name: String? = NAME): EventDatabase {
            // A null name selects the in-memory builder, whose data lasts only as long as the
            // instance, while NAME or any other string opens that file among the app's databases.
            // fallbackToDestructiveMigration lets Room drop and recreate the tables when the
            // schema version changes without a migration, which loses stored rows.
            // allowMainThreadQueries stops Room from rejecting queries made on the main thread.
            val database = (if (name == null) androidx.room.Room.inMemoryDatabaseBuilder(context, EventDatabase::class.java)
            else androidx.room.Room.databaseBuilder(context, EventDatabase::class.java, name))
                .addTypeConverter(app.converter.DateConverter())
                .addTypeConverter(gender.GenderConverter)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
            // This runs after build and before the return, so the AppConverters entry is already
            // in k when any caller receives the database.
            database.k[converters.AppConverters::class.java] = app.converters.AppConverters()
            return database
        }
    }
}
