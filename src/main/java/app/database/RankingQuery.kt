/*
 * Runs a ranking query against `this$0`.database and maps cursor rows to Ranking objects from six
 * columns: id, name, race_id, status, filterable and timingType. Columns are located by name
 * through b0 before any row is read, so the order of the selected columns does not matter. The
 * status and timingType text is turned into enums by toRankingStatus and toTimingType on the same
 * EnumConverters. Both modes close the cursor in a finally block. The list mode also calls
 * `$query`.h() there, while mode 0 calls it only from finalize.
 */
package app.database

import X2.y_2
import android.database.Cursor
import com.google.android.gms.internal.measurement.U1_2
import com.google.common.reflect.d_2
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingStatus
import nu.veldezo.event_core.data.model.TimingType

// Mode 0 reads the first row as a single Ranking; any other mode reads every row into a list.
class RankingQuery(
    val `this$0`: EnumConverters,
    val `$query`: y_2,
    val mode: Int,
) : Callable<Any?> {
    /**
     * Each branch opens its own cursor with d_2.p0 and returns from inside try, so the cursor is
     * still closed if mapping a row throws.
     */
    public override fun call(): Any? {
        when (mode) {
            0 -> {
                val cursor: Cursor = d_2.p0(`this$0`.database, `$query`, false)
                try {
                    val columnIndexOrThrow: Int = U1_2.b0(cursor, "id")
                    val columnIndexOrThrow2: Int = U1_2.b0(cursor, "name")
                    val columnIndexOrThrow3: Int = U1_2.b0(cursor, "race_id")
                    val columnIndexOrThrow4: Int = U1_2.b0(cursor, "status")
                    val columnIndexOrThrow5: Int = U1_2.b0(cursor, "filterable")
                    val columnIndexOrThrow6: Int = U1_2.b0(cursor, "timingType")
                    val _result: Ranking?
                    if (cursor.moveToFirst()) {
                        val _tmpId: Long = cursor.getLong(columnIndexOrThrow)
                        val _tmpName: String = cursor.getString(columnIndexOrThrow2)
                        val _tmpRaceId: Long = cursor.getLong(columnIndexOrThrow3)
                        val _tmp: String = cursor.getString(columnIndexOrThrow4)
                        val _tmpStatus: RankingStatus = `this$0`.toRankingStatus(_tmp)
                        val _tmp_1: Int = cursor.getInt(columnIndexOrThrow5)
                        // Any non-zero integer counts as true: 1 or 5 gives true, and only 0 gives
                        // false.
                        val _tmpFilterable: Boolean = _tmp_1 != 0
                        val _tmp_2: String = cursor.getString(columnIndexOrThrow6)
                        val _tmpTimingType: TimingType = `this$0`.toTimingType(_tmp_2)
                        _result = Ranking(
                            _tmpId,
                            _tmpName,
                            _tmpRaceId,
                            _tmpStatus,
                            _tmpFilterable,
                            _tmpTimingType,
                        )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    cursor.close()
                }
            }
            else -> {
                val cursor: Cursor = d_2.p0(`this$0`.database, `$query`, false)
                try {
                    val columnIndexOrThrow: Int = U1_2.b0(cursor, "id")
                    val columnIndexOrThrow2: Int = U1_2.b0(cursor, "name")
                    val columnIndexOrThrow3: Int = U1_2.b0(cursor, "race_id")
                    val columnIndexOrThrow4: Int = U1_2.b0(cursor, "status")
                    val columnIndexOrThrow5: Int = U1_2.b0(cursor, "filterable")
                    val columnIndexOrThrow6: Int = U1_2.b0(cursor, "timingType")
                    // The list is sized to the cursor's row count up front. Zero rows yields an
                    // empty list, not null.
                    val _result = ArrayList<Ranking>(cursor.count)
                    while (cursor.moveToNext()) {
                        val _tmpId: Long = cursor.getLong(columnIndexOrThrow)
                        val _tmpName: String = cursor.getString(columnIndexOrThrow2)
                        val _tmpRaceId: Long = cursor.getLong(columnIndexOrThrow3)
                        val _tmp: String = cursor.getString(columnIndexOrThrow4)
                        val _tmpStatus: RankingStatus = `this$0`.toRankingStatus(_tmp)
                        val _tmp_1: Int = cursor.getInt(columnIndexOrThrow5)
                        val _tmpFilterable: Boolean = _tmp_1 != 0
                        val _tmp_2: String = cursor.getString(columnIndexOrThrow6)
                        val _tmpTimingType: TimingType = `this$0`.toTimingType(_tmp_2)
                        _result.add(
                            Ranking(
                                _tmpId,
                                _tmpName,
                                _tmpRaceId,
                                _tmpStatus,
                                _tmpFilterable,
                                _tmpTimingType,
                            )
                        )
                    }
                    return _result
                } finally {
                    cursor.close()
                    // h runs after the cursor is closed, and only in this list mode; mode 0 leaves
                    // it to finalize.
                    `$query`.h()
                }
            }
        }
    }

    /**
     * Only mode 0 calls h here, since the list branch has already called it in its finally block.
     */
    fun finalize() {
        when (mode) {
            0 -> `$query`.h()
            else -> Unit
        }
    }
}
