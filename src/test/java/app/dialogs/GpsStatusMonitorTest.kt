/*
 * Checks that GpsStatusMonitor reads the GPS provider's state when created and updates gpsEnabled
 * after a location-mode broadcast. Robolectric's shadow LocationManager switches the provider on
 * and off.
 */
package app.dialogs

import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The GPS on/off state that own GPS tracking watches while it runs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GpsStatusMonitorTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val locationManager = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    @Test
    fun followsTheGpsProviderThroughModeChanges() {
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val monitor = GpsStatusMonitor(context)
        // The initial value is present straight after construction, without idling the looper.
        assertEquals(true, monitor.gpsEnabled.value)

        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // The test sends the mode-changed broadcast itself, then idles the main looper so the
        // receiver runs before the check.
        context.sendBroadcast(Intent("android.location.MODE_CHANGED"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(false, monitor.gpsEnabled.value)
    }
}
