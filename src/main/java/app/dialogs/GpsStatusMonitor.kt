package app.dialogs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData

/**
 * Receiver to check GPS mode changes on device
 */
internal class GpsStatusMonitor(val context: Context) {
    /**
     * Expose current GPS status to allow us to instantly
     * respond to status changes.
     */
    val gpsEnabled = MutableLiveData<Boolean>()

    /** The GPS state under the name the GPS tracking service reads it by. */
    val gpsState get() = gpsEnabled

    // This will be re-used to propagate GPS mode changes to our LiveData; the GPS tracking service
    // unregisters it and sets it to null when it stops
    var receiver: GpsModeReceiver? = GpsModeReceiver()

    /**
     * Check if GPS is active and start listening for mode changes
     */
    init {
        // The receiver is registered for the life of this monitor, and nothing shown here
        // unregisters it.
        context.registerReceiver(
            receiver,
            IntentFilter("android.location.MODE_CHANGED")
        )

        // Reading the state at start gives the LiveData a value before any mode change is
        // broadcast. This uses setValue, so it must run on the main thread.
        gpsEnabled.value = checkLocationMode()
    }

    /**
     * Pull current status and propagate
     */
    private fun checkLocationMode() =
        readGpsState(context)

    /**
     * Check GPS status and update status live data
     *
     * @return True if GPS is active
     */
    fun readGpsState(context: Context): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsActive = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)

        return gpsActive.also {
            // This uses setValue, so it must run on the main thread. Broadcast receivers are
            // called on the main thread by default.
            gpsEnabled.value = gpsActive
        }
    }

    /** [readGpsState] under the name the GPS tracking service calls. */
    fun isGpsEnabled(context: Context): Boolean = readGpsState(context)

    /**
     * Inner class for receiving updates on GPS mode
     *
     * Listen for changes to the system location mode and update our live data accordingly, so
     * observers are notified in case the state changes while the app is open.
     */
    inner class GpsModeReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            readGpsState(context)
        }
    }
}
