/*
 * Checks what EventApplication.onCreate leaves behind on the application that Robolectric creates.
 * It expects exactly three notification channels with the given name and importance, and an
 * anonymous identifier stored under "unique_identifier" in "should_backup" that equals the value
 * read through U1_2.h. It also expects a published Koin container and the initialized flag set.
 */
package nu.veldezo.eventapp

import android.app.NotificationManager
import android.content.Context
import com.bugsnag.android.l_2
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.gms.internal.measurement.s1_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** App start (job 1): what EventApplication.onCreate leaves in place for the rest of the app. */
@RunWith(RobolectricTestRunner::class)
class EventApplicationTest {

    @Test
    fun onCreateCreatesTheChannelsAndAUniqueIdentifier() {
        val app = RuntimeEnvironment.getApplication() as EventApplication
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channels = manager.notificationChannels.associateBy { it.id }
        // Set equality fails on any missing or extra channel id.
        assertEquals(setOf("general", "live_tracking", "gps_tracking"), channels.keys)
        assertEquals("General", channels.getValue("general").name)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channels.getValue("gps_tracking").importance)

        // No one is signed in, so the anonymous identifier is made and kept in "should_backup".
        val stored = app.getSharedPreferences("should_backup", Context.MODE_PRIVATE)
            .getString("unique_identifier", null)
        assertNotNull(stored)
        // Both reads must give the same identifier, not just two non-null values.
        assertEquals(stored, U1_2.h.getString("unique_identifier", null))

        assertEquals("183", s1_2.g)
        assertNotNull("the crash reporter client is started", l_2.b)
        // getOrNull returns null until a Koin context has been started.
        assertNotNull("the dependency container is published", GlobalContext.getOrNull())
        assertTrue(app.initialized)
    }
}
