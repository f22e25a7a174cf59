/*
 * Writes a GpsLiveTrackingSession into the gps_live_tracking_session table. c() supplies the SQL
 * with six placeholders, and m() hands each field to the statement at the position of its column.
 * Participant, race and last passing are turned into text through the gson held by gpsDaoLazy, and
 * the two enum fields are written as fixed names.
 */
package app.database

import X2.k_2
import X2.w_2
import d3.j_2
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.gps_tracking.LastGpsPassing
import app.display.GpsLiveTrackingSession

class `GpsLiveTrackingSessionInsertionAdapter`(
  db: w_2,
  val `database`: GpsSessionRepository
) : k_2<GpsLiveTrackingSession>(db, 0) {
  /**
   * INSERT OR REPLACE means that a row clashing with an existing row on a unique or primary key
   * replaces that row instead of failing.
   */
  override fun c(): String =
      "INSERT OR REPLACE INTO `gps_live_tracking_session` (`id`,`participant`,`race`,`lastPassing`,`serviceType`,`state`) VALUES (?,?,?,?,?,?)"

  // Participant, race and last passing are stored as JSON text.
  override fun m(statement: j_2, entity: GpsLiveTrackingSession) {
    statement.z(1, entity.id.toLong())
    val _tmp: String? = database.gpsDaoLazy.value.gson.a(Participant::class.java).f(entity.participant)
    statement.n(2, _tmp)
    val _tmp_1: String? = database.gpsDaoLazy.value.gson.a(Race::class.java).f(entity.race)
    statement.n(3, _tmp_1)
    val _tmp_2: String? = database.gpsDaoLazy.value.gson.a(LastGpsPassing::class.java).f(entity.lastPassing)
    statement.n(4, _tmp_2)
    // There is no else branch, so adding a new Type value breaks compilation until it is given a
    // name here.
    val _tmp_3: String = when (entity.serviceType) {
      GpsTrackingService.Type.TIMELINE -> "TIMELINE"
      GpsTrackingService.Type.DISTANCE -> "DISTANCE"
    }
    statement.n(5, _tmp_3)
    val _tmp_4: String = when (entity.state) {
      GpsSessionState.Started -> "Started"
      GpsSessionState.Paused -> "Paused"
    }
    statement.n(6, _tmp_4)
  }
}
