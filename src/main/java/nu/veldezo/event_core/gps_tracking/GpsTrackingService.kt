/*
 * A foreground service that turns GPS fixes into a running distance and, through a passing
 * calculator, into timing-loop passings for one participant. onStartCommand either stops tracking
 * on the stop action or blocks on StartTrackingLambda, which loads the stored session, picks the
 * calculator, sets gpsTrackingSession and requests location updates when permission is granted.
 * onLocationUpdate depends on that setup: it filters candidate passings by speed through
 * LastGpsPassing and hands accepted ones to SubmitPassingLambda, which saves and uploads them and
 * calls handleTimingLoop, so a finish loop stops the service.
 */
package nu.veldezo.event_core.gps_tracking

import android.app.Notification
import android.content.Intent
import android.location.Location
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkBuilder
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import datasource.GpsLiveTrackingDataSource
import dates.DateFormatter
import app.dialogs.GpsStatusMonitor
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.Logger2
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingLoopType
import repository.GpsSessionRepository
import repository.ParticipantPassesRepository
import repository.ParticipantRepository
import app.display.GpsLiveTrackingSession
import tracking.PassingCalculator
import tracking.TrackingServiceBase

class GpsTrackingService : TrackingServiceBase() {
    companion object {
        const val INITIAL_ID: Int = 0
    }

    /**
     * Chooses the calculator StartTrackingLambda builds: DISTANCE gives DistanceCalculator,
     * TIMELINE gives TimelineCalculator.
     */
    enum class Type {
        DISTANCE,
        TIMELINE,
    }

    @Inject
    lateinit var passingRepository: ParticipantPassesRepository

    @Inject
    lateinit var gpsLiveTrackingRepository: GpsSessionRepository

    @Inject
    lateinit var participantsRepository: ParticipantRepository

    @Inject
    lateinit var gpsDataSource: GpsLiveTrackingDataSource

    /**
     * Set by StartTrackingLambda and later replaced by SubmitPassingLambda with a copy that
     * carries the newest last passing; reading it before the first assignment throws.
     */
    lateinit var gpsTrackingSession: GpsLiveTrackingSession

    /**
     * Stays null until StartTrackingLambda picks a calculator; while null, fixes still add
     * distance but no passings are searched.
     */
    var passingCalculator: PassingCalculator? = null

    /**
     * Lazy, so the monitor is only created on first use; onDestroy reads value and so creates it
     * if nothing else had.
     */
    internal val receiverHolder = lazy { GpsStatusMonitor(this) }

    var lastLocation: Location? = null

    /**
     * Sum of the straight-line distances between consecutive fixes, for example fixes 12 m and
     * then 8 m apart give 20.0.
     */
    var distanceMeters = 0.0


    fun createNotification(): Notification {
        // Opens the main navigation graph when the notification is tapped
        val resultPendingIntent = NavDeepLinkBuilder(this)
            .setGraph(R.navigation.main_nav_graph)
            .setDestination(R.id.main_nav_graph)
            .createPendingIntent()

        return NotificationCompat.Builder(this, "gps_tracking")
            .setSmallIcon(R.drawable.push_logo)
            .setColor(getColor(R.color.notification_color))
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.notification_gps_tracking_text))
            .setStyle(NotificationCompat.BigTextStyle())
            .setContentIntent(resultPendingIntent)
            .setSilent(true)
            .build()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        if (intent?.action == "action_stop_service") {
            stopTracking()
            return START_NOT_STICKY
        }

        // runBlocking holds the calling thread until setup finishes, so the start mode returned
        // here is the one StartTrackingLambda chose.
        return runBlocking(EmptyCoroutineContext, StartTrackingLambda(this))
    }

    /**
     * Stops the service once the finish timing loop has been passed.
     */
    fun handleTimingLoop(timingLoop: TimingLoop) {
        if (timingLoop.type == TimingLoopType.FINISH) {
            Logger2.d("Timeline is type FINISH. Stopping service.")
            // Runs on the service's lifecycle scope, so it is cancelled if the service is
            // destroyed first.
            lifecycleScope.launch { stopTracking() }
        }
    }

    /**
     * Each position adds to the distance covered and is checked for the next timing-loop passing;
     * a passing whose speed since the previous one is not plausible for the sport is dropped.
     */
    override fun onLocationUpdate(location: Location) {
        // The first fix only sets lastLocation; distance is added between consecutive fixes.
        lastLocation?.let { distanceMeters += it.distanceTo(location) }
        lastLocation = location
        val calculator = passingCalculator ?: return
        val lastPassing = gpsTrackingSession.lastPassing
        // Passing the last passing's loop lets the calculator look beyond it; it is null before
        // the first passing.
        val loop = calculator.findPassing(location, distanceMeters, lastPassing?.timeline) ?: return
        val time = DateFormatter.now()
        // The first passing has nothing to compare against, so it is always accepted.
        if (lastPassing != null && !lastPassing.isSpeedValid(loop, time, calculator.sport)) return
        // The stored speed is the average since the previous passing or, for the first one, the
        // speed the fix reports in m/s.
        val passing = LastGpsPassing(loop, time, lastPassing?.speedSince(loop, time) ?: location.speed.toDouble())
        // The last passing is updated only when this coroutine runs, so a fix arriving before then
        // still compares against the older one.
        lifecycleScope.launch(block = SubmitPassingLambda(this, passing, loop, gpsTrackingSession.participant.id, time))
    }

    override fun onDestroy() {
        super.onDestroy()
        val monitor = receiverHolder.value
        // Nulling the receiver keeps a second call from unregistering it again.
        monitor.receiver?.let { monitor.context.unregisterReceiver(it) }
        monitor.receiver = null
    }

}
