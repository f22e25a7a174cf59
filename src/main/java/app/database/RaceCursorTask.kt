/*
 * Runs a query against repository.database and builds Race objects from the rows, with queryType
 * choosing both the result shape and who releases the query. Type 0 and every value other than 1
 * or 2 return the first row as a Race, or null when no rows come back; types 1 and 2 return a
 * MutableList<Race>. Every branch maps the columns the same way, through
 * repository.converters.value and repository's parse methods. Types 0 and 1 only close the cursor,
 * while the other types also release the query inside call(). Because call() returns Any?, callers
 * must cast to Race? or List<Race> to match the queryType they passed.
 */
package app.database

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import p2room.CursorUtil
import p2room.DBUtil
import java.time.ZonedDateTime
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.PassingTriggerType
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop
import route.Route

/**
 * Holds the DAO that supplies the database, the converters and the parse methods, the query to
 * run, and the integer that selects a branch in call() and in finalize(). The same queryType must
 * drive both methods, since together they decide whether the query is released exactly once.
 */
class RaceCursorTask(
    val repository: RaceDao,
    val query: X2.y_2,
    val queryType: Int,
) : Callable<Any?> {
    /**
     * Each branch runs the query, resolves column positions, reads rows and builds Race values.
     * The branches differ in only two ways: whether one row or all rows are read, and whether the
     * query is released here. Any queryType outside 0, 1 and 2, negative values included, takes
     * the final branch.
     */
    override fun call(): Any? = when (queryType) {
        // Single-row read whose cursor is closed by use, both on return and when a converter or
        // parse call throws. The query itself stays unreleased here.
        0 -> DBUtil.query(
            repository.database, query,
            false
        ).use { _cursor ->
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfStart: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start")
            val _cursorIndexOfDistance: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "distance")
            val _cursorIndexOfState: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfSport: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sport")
            val _cursorIndexOfStartType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_type")
            val _cursorIndexOfStatistics: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics")
            val _cursorIndexOfRoute: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "route")
            val _cursorIndexOfHasGpsTimelines: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "has_gps_timelines")
            val _cursorIndexOfTimelines: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "timelines")
            val _cursorIndexOfRegisterUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "register_url")
            val _cursorIndexOfTriggerType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_type")
            val _cursorIndexOfAverageSpeed: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "average_speed")
            // Declared without a value and assigned exactly once in either arm of the if, so the
            // compiler can prove it is set before the block returns it.
            val _result: Race?
            if (_cursor.moveToFirst()) {
                val _tmpId: Long
                // id, distance and average_speed are read as plain numbers with no isNull check,
                // unlike the text columns below.
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpName: String
                // _tmpName is declared non-null, so a NULL name in the row makes this assignment
                // throw NullPointerException instead of building a Race with a null name.
                _tmpName = _cursor.getString(_cursorIndexOfName)
                val _tmpStart: ZonedDateTime
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfStart)) {
                    _tmp = null
                } else {
                    // The isNull check keeps the database NULL distinct before the value reaches
                    // the converter, which then receives a Kotlin null.
                    _tmp = _cursor.getString(_cursorIndexOfStart)
                }
                // A null from converters.value.x, whether the column was NULL or the converter
                // gave nothing back, ends the read with IllegalStateException through error(), so
                // a Race is never built without a start.
                _tmpStart = repository.converters.value.x(_tmp)
                    ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                val _tmpDistance: Double
                // Distance comes straight from the column with no conversion.
                _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance)
                val _tmpState: RaceState
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfState)
                }
                // State follows the same rule as start: the text goes to converters.value.p and a
                // null result throws IllegalStateException.
                _tmpState = repository.converters.value.p(_tmp_1)
                    ?: error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
                val _tmpSport: Sport
                val _tmp_2: String
                _tmp_2 = _cursor.getString(_cursorIndexOfSport)
                // Sport text is read without an isNull check and handed to repository.parseSport.
                // A NULL here fails the non-null assignment to _tmp_2 before the parse method
                // runs.
                _tmpSport = repository.parseSport(_tmp_2)
                val _tmpStartType: RaceStartType
                val _tmp_3: String
                _tmp_3 = _cursor.getString(_cursorIndexOfStartType)
                // Start type is handled like sport, through repository.parseRaceStartType.
                _tmpStartType = repository.parseRaceStartType(_tmp_3)
                val _tmpStatistics: RaceStats
                val _tmp_4: String?
                if (_cursor.isNull(_cursorIndexOfStatistics)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfStatistics)
                }
                // Statistics must also resolve to a value; converters.value.v returning null
                // throws, as with start and state.
                _tmpStatistics = repository.converters.value.v(_tmp_4)
                    ?: error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceStats', but it was NULL.")
                // Route is the one converted column allowed to stay null: the result of
                // converters.value.c is assigned with no error() fallback.
                val _tmpRoute: Route?
                val _tmp_5: String?
                if (_cursor.isNull(_cursorIndexOfRoute)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfRoute)
                }
                _tmpRoute = repository.converters.value.c(_tmp_5)
                val _tmpHasGpsTimelines: Boolean
                val _tmp_6: Int
                _tmp_6 = _cursor.getInt(_cursorIndexOfHasGpsTimelines)
                // The integer column is turned into a Boolean by comparing with zero: 1 gives
                // true, 0 gives false, and any other value such as 2 also gives true.
                _tmpHasGpsTimelines = _tmp_6 != 0
                val _tmpTimelines: List<TimingLoop>
                val _tmp_7: String?
                if (_cursor.isNull(_cursorIndexOfTimelines)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfTimelines)
                }
                // Timelines must convert to a list; a null from converters.value.w throws, so a
                // Race always carries a list, even if it is empty.
                _tmpTimelines = repository.converters.value.w(_tmp_7)
                    ?: error("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimingLoop>', but it was NULL.")
                // Register URL is the only text column copied without conversion, and it keeps
                // NULL as null.
                val _tmpRegisterUrl: String?
                if (_cursor.isNull(_cursorIndexOfRegisterUrl)) {
                    _tmpRegisterUrl = null
                } else {
                    _tmpRegisterUrl = _cursor.getString(_cursorIndexOfRegisterUrl)
                }
                val _tmpTriggerType: PassingTriggerType
                val _tmp_8: String
                _tmp_8 = _cursor.getString(_cursorIndexOfTriggerType)
                // Trigger type is parsed by repository.parsePassingTriggerType from text read
                // without an isNull check, like sport and start type.
                _tmpTriggerType = repository.parsePassingTriggerType(_tmp_8)
                val _tmpAverageSpeed: Double
                _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed)
                // Arguments are passed by position, so their order must follow the Race
                // constructor's parameter order. A reordering that keeps the types the same would
                // compile and put values in the wrong fields.
                _result = Race(_tmpId, _tmpName, _tmpStart, _tmpDistance, _tmpState, _tmpSport, _tmpStartType, _tmpStatistics, _tmpRoute, _tmpHasGpsTimelines, _tmpTimelines, _tmpRegisterUrl, _tmpTriggerType, _tmpAverageSpeed)
            } else {
                // A cursor with no rows gives null rather than an exception. Rows after the first
                // are never read.
                _result = null
            }
            // This value becomes the result of use and so of call(); the cursor is closed by then.
            _result
        }
        // List read with the same cursor handling as type 0: use closes the cursor, and the query
        // is not released here.
        1 -> DBUtil.query(
            repository.database, query, false).use { _cursor ->
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            // Same index lookup as in type 0, repeated for this cursor.
            val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfStart: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start")
            val _cursorIndexOfDistance: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "distance")
            val _cursorIndexOfState: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfSport: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sport")
            val _cursorIndexOfStartType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_type")
            val _cursorIndexOfStatistics: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics")
            val _cursorIndexOfRoute: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "route")
            val _cursorIndexOfHasGpsTimelines: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "has_gps_timelines")
            val _cursorIndexOfTimelines: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "timelines")
            val _cursorIndexOfRegisterUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "register_url")
            val _cursorIndexOfTriggerType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_type")
            val _cursorIndexOfAverageSpeed: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "average_speed")
            // The list is pre-sized to the cursor's row count, so adding each row does not grow
            // the backing array.
            val _result: MutableList<Race> = ArrayList<Race>(_cursor.count)
            // A fresh cursor starts before the first row, so moveToNext reaches every row in order
            // and returns false after the last one; with no rows the loop never runs and an empty
            // list is returned.
            while (_cursor.moveToNext()) {
                val _item: Race
                val _tmpId: Long
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpName: String
                _tmpName = _cursor.getString(_cursorIndexOfName)
                val _tmpStart: ZonedDateTime
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfStart)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfStart)
                }
                // Each row applies the same null rules as type 0, so a single row with a NULL
                // start, state, statistics or timelines aborts the whole list.
                _tmpStart = repository.converters.value.x(_tmp)
                    ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                val _tmpDistance: Double
                _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance)
                val _tmpState: RaceState
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfState)
                }
                _tmpState = repository.converters.value.p(_tmp_1)
                    ?: error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
                val _tmpSport: Sport
                val _tmp_2: String
                _tmp_2 = _cursor.getString(_cursorIndexOfSport)
                _tmpSport = repository.parseSport(_tmp_2)
                val _tmpStartType: RaceStartType
                val _tmp_3: String
                _tmp_3 = _cursor.getString(_cursorIndexOfStartType)
                _tmpStartType = repository.parseRaceStartType(_tmp_3)
                val _tmpStatistics: RaceStats
                val _tmp_4: String?
                if (_cursor.isNull(_cursorIndexOfStatistics)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfStatistics)
                }
                _tmpStatistics = repository.converters.value.v(_tmp_4)
                    ?: error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceStats', but it was NULL.")
                val _tmpRoute: Route?
                val _tmp_5: String?
                if (_cursor.isNull(_cursorIndexOfRoute)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfRoute)
                }
                // Null routes are kept per row, so one list can mix races with and without a
                // route.
                _tmpRoute = repository.converters.value.c(_tmp_5)
                val _tmpHasGpsTimelines: Boolean
                val _tmp_6: Int
                _tmp_6 = _cursor.getInt(_cursorIndexOfHasGpsTimelines)
                _tmpHasGpsTimelines = _tmp_6 != 0
                val _tmpTimelines: List<TimingLoop>
                val _tmp_7: String?
                if (_cursor.isNull(_cursorIndexOfTimelines)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfTimelines)
                }
                _tmpTimelines = repository.converters.value.w(_tmp_7)
                    ?: error("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimingLoop>', but it was NULL.")
                val _tmpRegisterUrl: String?
                if (_cursor.isNull(_cursorIndexOfRegisterUrl)) {
                    _tmpRegisterUrl = null
                } else {
                    _tmpRegisterUrl = _cursor.getString(_cursorIndexOfRegisterUrl)
                }
                val _tmpTriggerType: PassingTriggerType
                val _tmp_8: String
                _tmp_8 = _cursor.getString(_cursorIndexOfTriggerType)
                _tmpTriggerType = repository.parsePassingTriggerType(_tmp_8)
                val _tmpAverageSpeed: Double
                _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed)
                // Positional constructor call that must stay aligned with the one in type 0.
                _item = Race(_tmpId, _tmpName, _tmpStart, _tmpDistance, _tmpState, _tmpSport, _tmpStartType, _tmpStatistics, _tmpRoute, _tmpHasGpsTimelines, _tmpTimelines, _tmpRegisterUrl, _tmpTriggerType, _tmpAverageSpeed)
                // Rows are appended in cursor order, so the list keeps the ordering the query
                // produced.
                _result.add(_item)
            }
            // Returned after use has closed the cursor.
            _result
        }
        // List read that also releases the query. It uses try/finally instead of use so that the
        // release can share the same cleanup step.
        2 -> {
            val _cursor: Cursor = DBUtil.query(
                repository.database, query,
                false
            )
            // Everything that can throw, from the index lookups to the converters and parse
            // methods, sits inside this try, so the finally block runs on every path.
            try {
                val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
                val _cursorIndexOfStart: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start")
                val _cursorIndexOfDistance: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "distance")
                val _cursorIndexOfState: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "state")
                val _cursorIndexOfSport: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sport")
                val _cursorIndexOfStartType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_type")
                val _cursorIndexOfStatistics: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics")
                val _cursorIndexOfRoute: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "route")
                val _cursorIndexOfHasGpsTimelines: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "has_gps_timelines")
                val _cursorIndexOfTimelines: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "timelines")
                val _cursorIndexOfRegisterUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "register_url")
                val _cursorIndexOfTriggerType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_type")
                val _cursorIndexOfAverageSpeed: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "average_speed")
                // Pre-sized and filled exactly as in type 1.
                val _result: MutableList<Race> = ArrayList<Race>(_cursor.count)
                // Row order and empty-result handling are the same as in type 1.
                while (_cursor.moveToNext()) {
                    val _item: Race
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpName: String
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                    val _tmpStart: ZonedDateTime
                    val _tmp: String?
                    if (_cursor.isNull(_cursorIndexOfStart)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfStart)
                    }
                    // The converter null checks match the other branches; an IllegalStateException
                    // here still passes through the finally block below.
                    _tmpStart = repository.converters.value.x(_tmp)
                        ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                    val _tmpDistance: Double
                    _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance)
                    val _tmpState: RaceState
                    val _tmp_1: String?
                    if (_cursor.isNull(_cursorIndexOfState)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfState)
                    }
                    _tmpState = repository.converters.value.p(_tmp_1)
                        ?: error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
                    val _tmpSport: Sport
                    val _tmp_2: String
                    _tmp_2 = _cursor.getString(_cursorIndexOfSport)
                    _tmpSport = repository.parseSport(_tmp_2)
                    val _tmpStartType: RaceStartType
                    val _tmp_3: String
                    _tmp_3 = _cursor.getString(_cursorIndexOfStartType)
                    _tmpStartType = repository.parseRaceStartType(_tmp_3)
                    val _tmpStatistics: RaceStats
                    val _tmp_4: String?
                    if (_cursor.isNull(_cursorIndexOfStatistics)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfStatistics)
                    }
                    _tmpStatistics = repository.converters.value.v(_tmp_4)
                        ?: error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceStats', but it was NULL.")
                    val _tmpRoute: Route?
                    val _tmp_5: String?
                    if (_cursor.isNull(_cursorIndexOfRoute)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfRoute)
                    }
                    _tmpRoute = repository.converters.value.c(_tmp_5)
                    val _tmpHasGpsTimelines: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _cursor.getInt(_cursorIndexOfHasGpsTimelines)
                    _tmpHasGpsTimelines = _tmp_6 != 0
                    val _tmpTimelines: List<TimingLoop>
                    val _tmp_7: String?
                    if (_cursor.isNull(_cursorIndexOfTimelines)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = _cursor.getString(_cursorIndexOfTimelines)
                    }
                    _tmpTimelines = repository.converters.value.w(_tmp_7)
                        ?: error("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimingLoop>', but it was NULL.")
                    val _tmpRegisterUrl: String?
                    if (_cursor.isNull(_cursorIndexOfRegisterUrl)) {
                        _tmpRegisterUrl = null
                    } else {
                        _tmpRegisterUrl = _cursor.getString(_cursorIndexOfRegisterUrl)
                    }
                    val _tmpTriggerType: PassingTriggerType
                    val _tmp_8: String
                    _tmp_8 = _cursor.getString(_cursorIndexOfTriggerType)
                    _tmpTriggerType = repository.parsePassingTriggerType(_tmp_8)
                    val _tmpAverageSpeed: Double
                    _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed)
                    _item = Race(_tmpId, _tmpName, _tmpStart, _tmpDistance, _tmpState, _tmpSport, _tmpStartType, _tmpStatistics, _tmpRoute, _tmpHasGpsTimelines, _tmpTimelines, _tmpRegisterUrl, _tmpTriggerType, _tmpAverageSpeed)
                    _result.add(_item)
                }
                // The list is returned only after the finally block has closed the cursor and
                // released the query.
                _result
            } finally {
                // The cursor is closed before the query is released, so the query is not released
                // while its cursor is still open.
                _cursor.close()
                // After this call, query has been released, so it is not handed back to anything
                // else from this task.
                query.release()
            }
        }
        else -> {
            // Single-row read that also releases the query, the counterpart of type 0 in the same
            // way that type 2 is the counterpart of type 1.
            val _cursor: Cursor = DBUtil.query(
                repository.database, query,
                false
            )
            try {
                val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
                val _cursorIndexOfStart: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start")
                val _cursorIndexOfDistance: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "distance")
                val _cursorIndexOfState: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "state")
                val _cursorIndexOfSport: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sport")
                val _cursorIndexOfStartType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_type")
                val _cursorIndexOfStatistics: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics")
                val _cursorIndexOfRoute: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "route")
                val _cursorIndexOfHasGpsTimelines: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "has_gps_timelines")
                val _cursorIndexOfTimelines: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "timelines")
                val _cursorIndexOfRegisterUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "register_url")
                val _cursorIndexOfTriggerType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_type")
                val _cursorIndexOfAverageSpeed: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "average_speed")
                // As in type 0, only the first row is used, and its fields are read under the same
                // null rules.
                val _result: Race?
                if (_cursor.moveToFirst()) {
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpName: String
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                    val _tmpStart: ZonedDateTime
                    val _tmp: String?
                    if (_cursor.isNull(_cursorIndexOfStart)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfStart)
                    }
                    // A null start still throws here; the finally block closes the cursor and
                    // releases the query before the exception leaves call().
                    _tmpStart = repository.converters.value.x(_tmp)
                        ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                    val _tmpDistance: Double
                    _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance)
                    val _tmpState: RaceState
                    val _tmp_1: String?
                    if (_cursor.isNull(_cursorIndexOfState)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfState)
                    }
                    _tmpState = repository.converters.value.p(_tmp_1)
                        ?: error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
                    val _tmpSport: Sport
                    val _tmp_2: String
                    _tmp_2 = _cursor.getString(_cursorIndexOfSport)
                    _tmpSport = repository.parseSport(_tmp_2)
                    val _tmpStartType: RaceStartType
                    val _tmp_3: String
                    _tmp_3 = _cursor.getString(_cursorIndexOfStartType)
                    _tmpStartType = repository.parseRaceStartType(_tmp_3)
                    val _tmpStatistics: RaceStats
                    val _tmp_4: String?
                    if (_cursor.isNull(_cursorIndexOfStatistics)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfStatistics)
                    }
                    _tmpStatistics = repository.converters.value.v(_tmp_4)
                        ?: error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceStats', but it was NULL.")
                    val _tmpRoute: Route?
                    val _tmp_5: String?
                    if (_cursor.isNull(_cursorIndexOfRoute)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfRoute)
                    }
                    // Route may again be null without error.
                    _tmpRoute = repository.converters.value.c(_tmp_5)
                    val _tmpHasGpsTimelines: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _cursor.getInt(_cursorIndexOfHasGpsTimelines)
                    _tmpHasGpsTimelines = _tmp_6 != 0
                    val _tmpTimelines: List<TimingLoop>
                    val _tmp_7: String?
                    if (_cursor.isNull(_cursorIndexOfTimelines)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = _cursor.getString(_cursorIndexOfTimelines)
                    }
                    _tmpTimelines = repository.converters.value.w(_tmp_7)
                        ?: error("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimingLoop>', but it was NULL.")
                    val _tmpRegisterUrl: String?
                    if (_cursor.isNull(_cursorIndexOfRegisterUrl)) {
                        _tmpRegisterUrl = null
                    } else {
                        _tmpRegisterUrl = _cursor.getString(_cursorIndexOfRegisterUrl)
                    }
                    val _tmpTriggerType: PassingTriggerType
                    val _tmp_8: String
                    _tmp_8 = _cursor.getString(_cursorIndexOfTriggerType)
                    _tmpTriggerType = repository.parsePassingTriggerType(_tmp_8)
                    val _tmpAverageSpeed: Double
                    _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed)
                    // Kept in the same argument order as the other three constructor calls.
                    _result = Race(_tmpId, _tmpName, _tmpStart, _tmpDistance, _tmpState, _tmpSport, _tmpStartType, _tmpStatistics, _tmpRoute, _tmpHasGpsTimelines, _tmpTimelines, _tmpRegisterUrl, _tmpTriggerType, _tmpAverageSpeed)
                } else {
                    // No rows gives null, and the finally block still runs.
                    _result = null
                }
                _result
            } finally {
                // Cleanup order matches type 2: the cursor first, then the query.
                _cursor.close()
                query.release()
            }
        }
    }

    // Queries that call() does not release are released when the task is collected.
    protected fun finalize() {
        // Only 0 and 1 are listed because the other types release the query in call()'s finally
        // block. Adding one of those types here would release its query twice.
        when (queryType) {
            0 -> query.release()
            1 -> query.release()
        }
    }
}
