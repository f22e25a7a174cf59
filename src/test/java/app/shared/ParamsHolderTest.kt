/*
 * Fills ParamsHolder(8)'s primary map with one PendingResult flagged true and one flagged false,
 * and its secondary map with a PendingRequest flagged true. It then calls failPending with a
 * Status of code 8. The flagged result receives that status and the flagged request receives a
 * failure, while the unflagged result keeps a null status. The unchecked casts let the test write
 * into both maps through a mutable Any?-to-Boolean view.
 */
package app.shared

import android.app.Application
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import requests.PendingRequest
import requests.PendingResult

/** The two maps of pending results and requests (kind 8) that failPending fails. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParamsHolderTest {

    @Test
    fun failPendingFailsTheFlaggedResultsAndRequests() {
        val holder = ParamsHolder(8)
        val result = PendingResult()
        val untouched = PendingResult()
        val request = PendingRequest()
        @Suppress("UNCHECKED_CAST")
        (holder.primary as MutableMap<Any?, Boolean>).putAll(mapOf(result to true, untouched to false))
        @Suppress("UNCHECKED_CAST")
        (holder.secondary as MutableMap<Any?, Boolean>)[request] = true

        holder.failPending(false, Status(8, "closed"))

        assertEquals(8, result.status?.statusCode)
        assertNull(untouched.status)
        assertNotNull(request.failure)
    }
}
