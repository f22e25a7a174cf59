/*
 * Reads a single GpsLiveTrackingSession the same way as GpsSessionFinalizingCallable. Only the
 * cursor's first row is used, the participant, race and lastPassing text must decode to non-null
 * objects, and serviceType and state go through GpsSessionRepository converters. Unlike that
 * class, call() calls h() on _statement in its own finally block, so this happens once per call
 * rather than once for the life of the object.
 */
package app.database

import android.database.Cursor
import com.google.android.gms.internal.measurement.U1_2
import com.google.common.reflect.d_2
import X2.y_2
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.gps_tracking.LastGpsPassing
import app.display.GpsLiveTrackingSession

class `GpsSessionQueryCallable`(
    val `database`: GpsSessionRepository,
    val _statement: y_2
) : Callable<GpsLiveTrackingSession?> {
    /**
     * The result is null only when the query returns no row. A row with a missing participant,
     * race or last passing throws instead of yielding null.
     */
    override fun call(): GpsLiveTrackingSession? {
        val _cursor: Cursor = d_2.p0(`database`.database, _statement, false)
        try {
            val _cursorIndexOfId: Int = U1_2.b0(_cursor, "id")
            val _cursorIndexOfParticipant: Int =
                U1_2.b0(_cursor, "participant")
            val _cursorIndexOfRace: Int = U1_2.b0(_cursor, "race")
            val _cursorIndexOfLastPassing: Int =
                U1_2.b0(_cursor, "lastPassing")
            val _cursorIndexOfServiceType: Int =
                U1_2.b0(_cursor, "serviceType")
            val _cursorIndexOfState: Int = U1_2.b0(_cursor, "state")
            val _result: GpsLiveTrackingSession?
            if (_cursor.moveToFirst()) {
                val _tmpId: Long
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpParticipant: Participant?
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfParticipant)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfParticipant)
                }
                _tmpParticipant = `database`.gpsDaoLazy.value.toParticipant(_tmp)
                if (_tmpParticipant == null) {
                    throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Participant', but it was NULL.")
                }
                val _tmpRace: Race?
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfRace)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfRace)
                }
                // toRace receives null for a NULL race column. A null from it ends the read with
                // IllegalStateException before the later columns are touched.
                _tmpRace = `database`.gpsDaoLazy.value.toRace(_tmp_1)
                if (_tmpRace == null) {
                    throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Race', but it was NULL.")
                }
                val _tmpLastPassing: LastGpsPassing?
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfLastPassing)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfLastPassing)
                }
                val _converters = `database`.gpsDaoLazy.value
                // A NULL lastPassing column never reaches gson. It becomes null at once and is
                // rejected by the check that follows.
                _tmpLastPassing = if (_tmp_2 != null) {
                    _converters.gson.a(LastGpsPassing::class.java).b(_tmp_2) as LastGpsPassing?
                } else {
                    null
                }
                if (_tmpLastPassing == null) {
                    throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.gps_tracking.LastGpsPassing', but it was NULL.")
                }
                val _tmpServiceType: GpsTrackingService.Type
                val _tmp_3: String
                _tmp_3 = _cursor.getString(_cursorIndexOfServiceType)
                _tmpServiceType = GpsSessionRepository.toGpsTrackingType(`database`, _tmp_3)
                val _tmpState: GpsSessionState
                val _tmp_4: String
                _tmp_4 = _cursor.getString(_cursorIndexOfState)
                _tmpState = GpsSessionRepository.toGpsSessionState(`database`, _tmp_4)
                // Constructor arguments follow the order id, participant, race, lastPassing,
                // serviceType, state. This is the same order in which
                // GpsLiveTrackingSessionInsertionAdapter writes the columns.
                _result = GpsLiveTrackingSession(
                    _tmpId,
                    _tmpParticipant,
                    _tmpRace,
                    _tmpLastPassing,
                    _tmpServiceType,
                    _tmpState,
                )
            } else {
                _result = null
            }
            return _result
        } finally {
            // The cursor is closed before h() runs on _statement. Both happen after every call,
            // whether it returned a session, returned null or threw.
            _cursor.close()
            _statement.h()
        }
    }
}
