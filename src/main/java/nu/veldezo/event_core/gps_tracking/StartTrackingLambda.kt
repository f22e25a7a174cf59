/*
 * Runs the service's start: loads the stored live tracking session, configures the service, enters
 * the foreground, requests fixes and registers observers, then returns the start mode for
 * onStartCommand. Without a stored session it still enters the foreground, then stops and returns
 * START_NOT_STICKY. If GPS is off or permission is missing after setup, it launches
 * StartTrackingParticipantLambda on GlobalScope and stops tracking.
 */
package nu.veldezo.event_core.gps_tracking

import adapter.ObserverAdapter
import android.app.Service
import android.os.Build
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import distance.DistanceCalculator
import foreground.ForegroundHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger2
import observer.GpsTrackingServiceObserverStub
import location.LocationPermissions
import timeline.TimelineCalculator
import tracking.GpsStateChangedLambda
import tracking.StartTrackingParticipantLambda

/**
 * Starts GPS tracking for the stored live tracking session.
 */
class StartTrackingLambda(private val service: GpsTrackingService) : suspend (CoroutineScope) -> Int {
    @OptIn(DelicateCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope): Int {
        val gpsLiveTrackingSession = service.gpsLiveTrackingRepository.getGpsLiveTrackingSession()

        if (gpsLiveTrackingSession == null) {
            Logger2.e("GpsLiveTrackingSession needs to be created before starting GpsTrackingService.")
            // From Q on, ForegroundHelper starts the foreground; older versions call
            // startForeground directly with id 1337.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ForegroundHelper.startForeground(service, service.createNotification())
            else service.startForeground(1337, service.createNotification())
            service.stopTracking()
            return Service.START_NOT_STICKY
        }

        val race = gpsLiveTrackingSession.race
        val participantId = gpsLiveTrackingSession.participant.id
        // The calculator and the session are both set before updates are requested, so
        // onLocationUpdate finds both in place.
        service.passingCalculator = when (gpsLiveTrackingSession.serviceType) {
            GpsTrackingService.Type.DISTANCE -> DistanceCalculator(
                race.sport,
                race.timingLoops
            )
            // Only the timeline calculator also receives the race's first timing loop.
            GpsTrackingService.Type.TIMELINE -> TimelineCalculator(
                race.sport,
                race.getFirstTimingLoop(),
                race.timingLoops
            )
        }
        service.gpsTrackingSession = gpsLiveTrackingSession

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ForegroundHelper.startForeground(service, service.createNotification())
        else service.startForeground(1337, service.createNotification())

        // Listen for location updates immediately when location permission is granted.
        if (LocationPermissions.isGranted(service, true)) {
            // High accuracy at most once every 5000 ms, delivered on the main looper, so
            // onLocationUpdate runs on the main thread.
            service.fusedLocationClient.value
                .requestLocationUpdates(
                    LocationRequest.Builder(5000 * 1L).apply {
                        setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                        setMinUpdateIntervalMillis(5000 * 1L)
                    }.build(),
                    service.locationCallback,
                    Looper.getMainLooper()
                )
        }

        // Observers bound to the service's lifecycle are removed once it is destroyed.
        service.participantsRepository
            .getLiveParticipant(participantId)
            .observe(service, GpsTrackingServiceObserverStub(7, service))

        service.receiverHolder.value.gpsState
            .observe(service, ObserverAdapter(GpsStateChangedLambda(service, participantId), 3))

        // When this is true because permission is missing, no location updates were requested
        // above.
        if (!service.receiverHolder.value.isGpsEnabled(service) || !LocationPermissions.isGranted(service, true)) {
            GlobalScope.launch(block = StartTrackingParticipantLambda(service, participantId))
            service.stopTracking()
        }

        // Returned even when stopTracking has just been called above.
        return Service.START_STICKY
    }
}
