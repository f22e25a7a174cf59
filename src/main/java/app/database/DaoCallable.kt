/*
 * Runs one of a fixed set of database operations, picked by an integer code, so the work can be
 * handed to anything that accepts a Callable. Read codes take a DAO as target and a SqlQuery as
 * argument. They open a cursor with d_2.p0, map the first row or all rows to a model object,
 * decode JSON columns with the DAO's Moshi instance, and close the cursor in a finally block.
 * Write codes wrap one insert, insertAll or update call in a transaction. Codes 9 and 21 swap the
 * roles: they take an id list as target and the DAO as argument, and delete every row whose id is
 * not in that list.
 */
package app.database

import com.google.android.gms.internal.measurement.U1_2
import com.google.common.reflect.d_2
import app.display.CurrentWeatherEntity
import app.display.ParticipantMellaRelStats
import app.display.ParticipantPassings
import app.display.ParticipantSplits
import app.display.RankingsCache
import app.display.RaceElevationCache
import app.display.TimetableCache
import app.entity.RaceEntity
import app.jsontypes.ChatDao
import app.jsonutil.JsonAdapterFactory
import app.sql.SqlQuery
import app.sqlutil.SqlPlaceholders
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.MellaRelStatsItem
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.data.remote.response.ElevationData
import nu.veldezo.shared.data.model.Pagination
import java.util.concurrent.Callable

/**
 * Holds the operation code and its two operands, and does nothing until call runs. Results are not
 * kept, so each call repeats the full work, and each read opens a new cursor.
 */
class DaoCallable(
    val operation: Int,
    val target: Any?,
    val argument: Any?,
) : Callable<Any?> {
    /**
     * Returns the mapped object, a list, null when a single-row query finds no row, the updater's
     * result for code 10, or Unit for the other writes.
     */
    override fun call(): Any? = when (operation) {
        // Reads at most one row: the first row's participantId, plus its stats column decoded from
        // JSON into a list of MellaRelStatsItem. Later rows are ignored, and an empty result gives
        // null.
        0 -> {
            val dao = target as ParticipantDao2
            val sqlQuery = argument as SqlQuery
            val cursor = d_2.p0(dao.database, sqlQuery, false)
            try {
                // The values from U1_2.b0 are used as the column indexes for the getLong, isNull
                // and getString reads below. They are looked up once, before the cursor moves.
                val participantId = U1_2.b0(cursor, "participantId")
                val stats = U1_2.b0(cursor, "stats")
                if (cursor.moveToFirst()) {
                    ParticipantMellaRelStats(
                        participantId = cursor.getLong(participantId),
                        stats = run {
                            // SQL NULL becomes a Kotlin null here, so it reaches the non-null
                            // check below instead of being passed to the adapter.
                            val json = if (cursor.isNull(stats)) null else cursor.getString(stats)

                            // The element type is supplied here because the cast on the decoded
                            // value only checks that it is a List, not what its elements are.
                            val listType = ChatDao.newParameterizedType(List::class.java, MellaRelStatsItem::class.java)
                            var temporaryResult: List<MellaRelStatsItem>? = null
                            if (json != null) {
                                val adapter = dao.converters.value.moshi.adapter<Any>(
                                    listType,
                                    JsonAdapterFactory.NO_ANNOTATIONS,
                                    null
                                )
                                // fromJson can also return null for the JSON literal null, and the
                                // check below treats that the same as a NULL column.
                                temporaryResult = adapter.fromJson(json) as List<MellaRelStatsItem>?
                            }
                            // stats must be present. For example, a row whose stats column is NULL
                            // leaves temporaryResult null, so call throws IllegalStateException,
                            // and the finally block still closes the cursor.
                            temporaryResult ?: throw IllegalStateException(
                                "Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.MellaRelStatsItem>', but it was NULL."
                            )
                        }
                    )
                } else {
                    null
                }
            } finally {
                // The cursor is closed on every path, but the SqlQuery is not released here;
                // finalize handles it for this code.
                cursor.close()
            }
        }

        // Inserts one ParticipantMellaRelStats. If insert throws, setTransactionSuccessful is
        // skipped, so endTransaction ends the transaction without committing and the exception
        // propagates out of call.
        1 -> {
            val dao = target as ParticipantDao2
            dao.database.beginTransaction()
            try {
                dao.insertAdapter.insert(argument as ParticipantMellaRelStats)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            // Unit is the branch value so that every plain write returns the same thing through
            // call.
            Unit
        }

        // Reads every row into a list of ParticipantPassings, each with its passings column
        // decoded from JSON. A query with no rows yields an empty list, never null.
        2 -> {
            val dao = target as ParticipantPassingsDao
            val sqlQuery = argument as SqlQuery
            val cursor = d_2.p0(dao.database, sqlQuery, false)
            try {
                val participantId = U1_2.b0(cursor, "participantId")
                val passings = U1_2.b0(cursor, "passings")
				// Sized from cursor.count, so with 3 rows the list holds 3 entries after the loop
				// without growing.
				val resultList = ArrayList<ParticipantPassings>(cursor.count)
                // The cursor starts before the first row, so the first moveToNext lands on row
                // one, and the loop stops after the last row.
                while (cursor.moveToNext()) {
                    val participantPassing = ParticipantPassings(
                        participantId = cursor.getLong(participantId),
                        passings = run {
                            val json = if (cursor.isNull(passings)) null else cursor.getString(passings)

                            val listType = ChatDao.newParameterizedType(List::class.java, ReplayPassing::class.java)
                            var temporaryResult: List<ReplayPassing>? = null
                            if (json != null) {
                                // The adapter is fetched inside the loop, once for each row whose
                                // passings column is not NULL.
                                val adapter = dao.converters.value.moshi.adapter<Any>(
                                    listType,
                                    JsonAdapterFactory.NO_ANNOTATIONS,
                                    null
                                )
                                temporaryResult = adapter.fromJson(json) as List<ReplayPassing>?
                            }
                            // A single row with NULL passings makes the whole read throw, and the
                            // rows already collected are discarded.
                            temporaryResult ?: throw IllegalStateException(
                                "Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ReplayPassing>', but it was NULL."
                            )
                        }
                    )
                    resultList.add(participantPassing)
                }
				resultList
            } finally {
                // As with code 0, the query is left for finalize to release.
                cursor.close()
            }
        }

        // Same transaction pattern as code 1, here for ParticipantPassings.
        3 -> {
            val dao = target as ParticipantPassingsDao
            dao.database.beginTransaction()
            try {
                dao.insertAdapter.insert(argument as ParticipantPassings)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            Unit
        }

        // Inserts a ParticipantSplits through the DAO's inserter field rather than an
        // insertAdapter.
        4 -> {
            val dao = target as ParticipantDao3
            dao.database.beginTransaction()
            try {
                dao.inserter.insert(argument as ParticipantSplits)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            Unit
        }

        // Stores a PoiCache in its own transaction.
        5 -> {
            val dao = target as PoiCacheDao
            dao.database.beginTransaction()
            try {
                dao.inserter.insert(argument as PoiCache)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            Unit
        }

        // Stores a Profile through RankingDao's inserter.
        6 -> {
            val dao = target as RankingDao
            dao.database.beginTransaction()
            try {
                dao.inserter.insert(argument as Profile)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            Unit
        }

        // Inserts a single Race, while code 8 below takes a whole list.
        7 -> {
            val dao = target as RaceDao
            dao.database.beginTransaction()
            try {
                dao.inserter.insert(argument as Race)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            Unit
        }

        // The whole list goes through one transaction: either all rows are committed, or, if
        // insertAll throws, none are.
        8 -> {
            val dao = target as RaceDao
            dao.database.beginTransaction()
            try {
                dao.inserter.insertAll(argument as List<Race>)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            Unit
        }

        // Deletes every race whose id is not in the target list. Here target holds the ids and
        // argument holds the RaceDao, the reverse of the other codes.
        9 -> {
            val raceIds = target as java.util.ArrayList<Number>
            // The number of placeholders follows the list size, so the SQL text changes with each
            // list and is compiled anew on every call.
            val sqlQuery = buildString {
                append("DELETE FROM race WHERE id NOT IN (")
                val size = raceIds.size
                SqlPlaceholders.appendPlaceholders(size, this)
                append(")")
            }
            val dao = argument as RaceDao
            val statement = dao.database.compileStatement(sqlQuery)
            // Bind indexes start at 1, as SQLite statement parameters do. For ids [4, 9, 12], the
            // values are bound at 1, 2 and 3 in list order.
            var argumentIndex = 1

            for (raceId in raceIds) {
                // toLong accepts any Number, so Int and Long ids both bind as integers; a
                // fractional value would be truncated toward zero.
                statement.bindLong(argumentIndex, raceId.toLong())
                argumentIndex++
            }
            // Compiling and binding happen before the transaction begins; only the delete itself
            // runs inside it.
            dao.database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
                // The statement is closed in the same finally block after endTransaction, so it is
                // closed whether or not the delete succeeded.
                statement.close()
            }
            Unit
        }

        // Unlike the other writes, returns the value from updater.update as the result of call.
        // The finally block still ends the transaction before that value leaves the branch.
        10 -> {
            val dao = target as RaceDao
            dao.database.beginTransaction()
            try {
                val rowId = dao.updater.update(argument as RaceEntity)
                dao.database.setTransactionSuccessful()
                rowId
            } finally {
                dao.database.endTransaction()
            }
        }

        // Reads the first row into a RaceElevationCache, or returns null when there is none.
        11 -> {
            val dao = target as TrackingDao
            val sqlQuery = argument as SqlQuery
            val cursor = d_2.p0(dao.database, sqlQuery, false)
            try {
                val raceId = U1_2.b0(cursor, "raceId")
                val elevationData = U1_2.b0(cursor, "elevationData")
                val timestamp = U1_2.b0(cursor, "timestamp")
                if (cursor.moveToFirst()) {
                    RaceElevationCache(
                        raceId = cursor.getLong(raceId),
                        elevationData = run {
                            val json = if (cursor.isNull(elevationData)) null else cursor.getString(elevationData)

                            // The element type ElevationData is given explicitly, for the same
                            // reason as in code 0.
                            val listType = ChatDao.newParameterizedType(List::class.java, ElevationData::class.java)
                            var temporaryResult: List<ElevationData>? = null
                            if (json != null) {
                                val adapter = dao.converters.value.moshi.adapter<Any>(
                                    listType,
                                    JsonAdapterFactory.NO_ANNOTATIONS,
                                    null
                                )
                                temporaryResult = adapter.fromJson(json) as List<ElevationData>?
                            }
                            temporaryResult ?: throw IllegalStateException(
                                "Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.remote.response.ElevationData>', but it was NULL."
                            )
                        },
                        timestamp = cursor.getLong(timestamp)
                    )
                } else {
                    null
                }
            } finally {
                cursor.close()
                // This code releases its query itself, right after closing the cursor, which is
                // why finalize leaves it out.
                sqlQuery.release()
            }
        }

        // Stores a RaceElevationCache in one transaction.
        12 -> {
            val dao = target as TrackingDao
            dao.database.beginTransaction()
            try {
                dao.inserter.insert(argument as RaceElevationCache)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            Unit
        }

        // Stores a RankingFilter in one transaction.
        13 -> {
            val dao = target as RankingFilterDao
            dao.database.beginTransaction()
            try {
                dao.inserter.insert(argument as RankingFilter)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            Unit
        }

        // Reads the first row's eventId and rankingId, plus rankings decoded as one
        // RankingPagedCollection object.
        14 -> {
            val dao = target as DeleteCacheDao
            val sqlQuery = argument as SqlQuery
            val cursor = d_2.p0(dao.database, sqlQuery, false)
            try {
                val eventId = U1_2.b0(cursor, "eventId")
                val rankingId = U1_2.b0(cursor, "rankingId")
                val rankings = U1_2.b0(cursor, "rankings")
                if (cursor.moveToFirst()) {
                    RankingsCache(
                        eventId = cursor.getLong(eventId),
                        rankingId = cursor.getLong(rankingId),
                        rankings = run {
                            val json = if (cursor.isNull(rankings)) null else cursor.getString(rankings)

                            var temporaryResult: RankingPagedCollection? = null
                            if (json != null) {
                                // A plain class is enough here because the column holds a single
                                // object, not a list, so no parameterized type is built.
                                val adapter =
                                    dao.converters.value.moshi.adapterFor(RankingPagedCollection::class.java)
                                temporaryResult = adapter.fromJson(json)
                            }
                            temporaryResult ?: throw IllegalStateException(
                                "Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RankingPagedCollection', but it was NULL."
                            )
                        }
                    )
                } else {
                    null
                }
            } finally {
                cursor.close()
                // Released here for the same reason as in code 11, so finalize skips this code.
                sqlQuery.release()
            }
        }

        // Stores a RankingsCache in one transaction.
        15 -> {
            val dao = target as DeleteCacheDao
            dao.database.beginTransaction()
            try {
                dao.inserter.insert(argument as RankingsCache)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            Unit
        }

        // Inserts a whole list through EnumConverters' insertAdapter in one transaction.
        16 -> {
            val dao = target as EnumConverters
            dao.database.beginTransaction()
            try {
                dao.insertAdapter.insertAll(argument as List<Any?>)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            Unit
        }

        // Reads the first row into a Shortcut, or returns null when there is none.
        17 -> {
            val dao = target as StandingDao
            val sqlQuery = argument as SqlQuery
            val cursor = d_2.p0(dao.database, sqlQuery, false)
            try {
                val id = U1_2.b0(cursor, "id")
                val name = U1_2.b0(cursor, "name")
                val subtitle = U1_2.b0(cursor, "subtitle")
                val description = U1_2.b0(cursor, "description")
                val btnUrl = U1_2.b0(cursor, "btn_url")
                val btnText = U1_2.b0(cursor, "btn_text")
                // name and subtitle are read without an isNull check, while description, btn_url
                // and btn_text map SQL NULL to null.
                if (cursor.moveToFirst()) {
                    Shortcut(
                        id = cursor.getLong(id),
                        name = cursor.getString(name),
                        subtitle = cursor.getString(subtitle),
                        description = if (cursor.isNull(description)) null else cursor.getString(description),
                        btn_url = if (cursor.isNull(btnUrl)) null else cursor.getString(btnUrl),
                        btn_text = if (cursor.isNull(btnText)) null else cursor.getString(btnText)
                    )
                } else {
                    null
                }
            } finally {
                cursor.close()
            }
        }

        // Stores a Shortcut in one transaction.
        18 -> {
            val dao = target as StandingDao
            dao.database.beginTransaction()
            try {
                dao.insertAdapter.insert(argument as Shortcut)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            Unit
        }

        // Reads all rows into SponsorCategory objects. WeatherDao decodes its JSON through
        // lazyCache instead of the converters used by the DAOs above.
        19 -> {
            val dao = target as WeatherDao
            val sqlQuery = argument as SqlQuery
            val cursor = d_2.p0(dao.database, sqlQuery, false)
            try {
                val id = U1_2.b0(cursor, "id")
                val title = U1_2.b0(cursor, "title")
                val items = U1_2.b0(cursor, "items")
                val description = U1_2.b0(cursor, "description")
				val resultList = ArrayList<SponsorCategory>(cursor.count)
                while (cursor.moveToNext()) {
                    val categoryWithSponsors = SponsorCategory(
                        id = cursor.getLong(id),
                        title = if (cursor.isNull(title)) null else cursor.getString(title),
                        items = run {
                            val json = if (cursor.isNull(items)) null else cursor.getString(items)

                            val listType = ChatDao.newParameterizedType(List::class.java, Sponsor::class.java)
                            var temporaryResult: List<Sponsor>? = null
                            if (json != null) {
                                val adapter = dao.lazyCache.value.moshi.adapter<Any>(
                                    listType,
                                    JsonAdapterFactory.NO_ANNOTATIONS,
                                    null
                                )
                                temporaryResult = adapter.fromJson(json) as List<Sponsor>?
                            }
                            // title and description may be NULL, but items must decode to a list
                            // or the whole read throws.
                            temporaryResult ?: throw IllegalStateException(
                                "Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Sponsor>', but it was NULL."
                            )
                        },
                        description = if (cursor.isNull(description)) null else cursor.getString(description)
                    )
                    resultList.add(categoryWithSponsors)
                }
				resultList
            } finally {
                cursor.close()
            }
        }

        // Inserts a list of sponsor categories in one transaction.
        20 -> {
            val dao = target as WeatherDao
            dao.database.beginTransaction()
            try {
                dao.insertAdapter.insertAll(argument as List<Any?>)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            Unit
        }

        // Same shape as code 9, but for the sponsor_category table: target holds the ids to keep
        // and argument is the WeatherDao.
        21 -> {
            val ids = target as ArrayList<Number>
            val sqlQuery = buildString {
                append("DELETE FROM sponsor_category WHERE id NOT IN (")
                val size = ids.size
                SqlPlaceholders.appendPlaceholders(size, this)
                append(")")
            }
            val dao = argument as WeatherDao
            val statement = dao.database.compileStatement(sqlQuery)
            var argumentIndex = 1

            for (id in ids) {
                statement.bindLong(argumentIndex, id.toLong())
                argumentIndex++
            }
            dao.database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
                // Closed after endTransaction, whether or not the delete succeeded.
                statement.close()
            }
            Unit
        }

        // Reads the first row into a Timeline with four JSON columns; an empty result gives null.
        22 -> {
            val dao = target as ForecastDao
            val sqlQuery = argument as SqlQuery
            val cursor = d_2.p0(dao.database, sqlQuery, false)
            try {
                val id = U1_2.b0(cursor, "id")
                val pagination = U1_2.b0(cursor, "pagination")
                val header = U1_2.b0(cursor, "header")
                val shortcuts = U1_2.b0(cursor, "shortcuts")
                val updates = U1_2.b0(cursor, "updates")
                if (cursor.moveToFirst()) {
                    Timeline(
                        id = cursor.getLong(id),
                        pagination = run {
                            val json = if (cursor.isNull(pagination)) null else cursor.getString(pagination)
                            var temporaryResult: Pagination? = null
                            if (json != null) {
                                temporaryResult =
                                    dao.lazyCache.value.moshi.adapterFor(Pagination::class.java)
                                        .fromJson(json)
                            }
                            // pagination is the only JSON field here allowed to stay null: a NULL
                            // column or a JSON null passes through without throwing.
                            temporaryResult
                        },
						header = run {
							val json = if (cursor.isNull(header)) null else cursor.getString(header)

							val listType = ChatDao.newParameterizedType(List::class.java, TimelineHeaderComponent::class.java)
							var temporaryResult: List<TimelineHeaderComponent>? = null
							if (json != null) {
								val adapter = dao.lazyCache.value.moshi.adapter<Any>(
									listType,
									JsonAdapterFactory.NO_ANNOTATIONS,
									null
								)
								temporaryResult = adapter.fromJson(json) as List<TimelineHeaderComponent>?
							}
							temporaryResult ?: throw IllegalStateException(
								"Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimelineHeaderComponent>', but it was NULL."
							)
						},
						shortcuts = run {
							val json = if (cursor.isNull(shortcuts)) null else cursor.getString(shortcuts)

							// json is passed to shortcutsFromJson even when it is null; the
							// exception is thrown only when that method returns null.
							val temporaryResult = dao.lazyCache.value.shortcutsFromJson(json)
							temporaryResult ?: throw IllegalStateException(
								"Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL."
							)
						}, updates = run {
							val json = if (cursor.isNull(updates)) null else cursor.getString(updates)

							val listType = ChatDao.newParameterizedType(List::class.java, ListUpdate::class.java)
							var temporaryResult: List<ListUpdate>? = null
							if (json != null) {
								val adapter = dao.lazyCache.value.moshi.adapter<Any>(
									listType,
									JsonAdapterFactory.NO_ANNOTATIONS,
									null
								)
								temporaryResult = adapter.fromJson(json) as List<ListUpdate>?
							}
							temporaryResult ?: throw IllegalStateException(
								"Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListUpdate>', but it was NULL."
							)
						}
                    )
                } else {
                    null
                }
            } finally {
                // The query for this code is released by finalize.
                cursor.close()
            }
        }

        // Stores a Timeline in one transaction.
        23 -> {
            val dao = target as ForecastDao
            dao.database.beginTransaction()
            try {
                dao.insertAdapter.insert(argument as Timeline)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            Unit
        }

        // Stores a TimetableCache through EventDaoProvider's insertAdapter.
        24 -> {
            val dao = target as EventDaoProvider
            dao.database.beginTransaction()
            try {
                dao.insertAdapter.insert(argument as TimetableCache)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            Unit
        }

        // Inserts a CurrentWeatherEntity through secondDao, inside a transaction on
        // WeatherDatabase's database.
        25 -> {
            val dao = target as WeatherDatabase
            dao.database.beginTransaction()
            try {
                dao.secondDao.insert(argument as CurrentWeatherEntity)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            Unit
        }

        else -> {
            // Reached by code 26 and by every other value outside 0 to 25. It inserts the list
            // through fourthDao.
            val dao = target as WeatherDatabase
            dao.database.beginTransaction()
            try {
                dao.fourthDao.insertAll(argument as List<Any?>)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            Unit
        }
    }

    // Releases the query of the read operations that do not release it themselves.
    @Throws(Throwable::class)
    fun finalize() {
        // Codes 11 and 14 are left out because call already releases their queries in its finally
        // block, so listing them here would release those queries twice. The listed queries are
        // released whether or not call ever ran. The remaining codes hold no SqlQuery, so the cast
        // must not run for them.
        when (operation) {
            0, 2, 17, 19, 22 -> (argument as SqlQuery).release()
            else -> Unit
        }
    }
}
