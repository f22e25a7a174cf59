package tracking

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * Base of the location tracking service: a Service that is its own LifecycleOwner (so live data
 * can be observed and lifecycleScope used, as with AndroidX's LifecycleService), holding the fused
 * location client and the callback its location updates arrive on.
 */
abstract class TrackingServiceBase : Service(), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /** Created on first use, after the service has a context. */
    val fusedLocationClient = lazy { LocationServices.getFusedLocationProviderClient(this) }

    /** Every update is handed on location by location, oldest first. */
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            result.locations.forEach { onLocationUpdate(it) }
        }
    }

    /** Called with each new position while tracking. */
    open fun onLocationUpdate(location: android.location.Location) {}

    /**
     * Ends tracking: no further location updates, out of the foreground (notification removed),
     * and the service stops itself.
     */
    fun stopTracking() {
        if (fusedLocationClient.isInitialized()) {
            fusedLocationClient.value.removeLocationUpdates(locationCallback)
        }
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onCreate() {
        // The GPS service's fields come from the application's component before it starts (the
        // role of Hilt's generated service base).
        (this as? nu.veldezo.event_core.gps_tracking.GpsTrackingService)?.let { service ->
            val component = (application as components.GeneratedComponentHolder).generatedComponent() as injection.SingletonComponentImpl
            service.passingRepository = component.livePassingSyncerProvider.get()
            service.gpsLiveTrackingRepository = component.gpsSessionRepositoryProvider.get()
            service.participantsRepository = component.participantsRepositoryProvider.get()
            service.gpsDataSource = component.gpsPingRepositoryProvider.get()
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        super.onCreate()
    }

    override fun onBind(intent: Intent): IBinder? {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        return null
    }

    @Deprecated("Deprecated in Java")
    override fun onStart(intent: Intent?, startId: Int) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        @Suppress("DEPRECATION")
        super.onStart(intent, startId)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Service.onStartCommand calls onStart, which moves the lifecycle to STARTED.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        fusedLocationClient.value.removeLocationUpdates(locationCallback)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }
}
