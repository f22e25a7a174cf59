/*
 * Checks which calls on Logger2 reach the client built from p_2, which a fresh @Before step stores
 * in l_2.b for each test, and counts those reports through client.errors. The first test mixes
 * server and client HTTP errors, a warning, an offline failure, a debug line and a formatted
 * error. The second plants a tree in AppLogger and expects the message once for each planted tree.
 */
package logging

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.bugsnag.android.Configuration
import com.bugsnag.android.l_2
import com.bugsnag.android.p_2
import logger.AppLogger
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException

/** Job 6, logging: the reporting tree sends real failures to the crash reporter and drops the rest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Logger2Test {

    private lateinit var client: p_2

    @Before
    fun startReporter() {
        client = p_2(RuntimeEnvironment.getApplication(), Configuration("key"))
        l_2.b = client
    }

    /**
     * Wraps an error response with an empty body; its message starts with "HTTP" and the code.
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    @Test
    fun reportsErrorsButNotClientStatusesOrDebugMessages() {
        // Seven calls go in and three are reported: the 500, the warning and the formatted
        // message. The 401 and 422 statuses, the UnknownHostException and the debug line are
        // dropped.
        val tree = Logger2(0)
        tree.logErrorException(http(500))
        tree.logErrorException(http(401))
        tree.logErrorException(http(422))
        tree.logWarnException(IllegalStateException("broken"))
        tree.logErrorException(UnknownHostException("offline"))
        tree.logDebug("only %s", "debug")
        tree.logErrorMessage("failed %d times", 3)

        val reported = client.errors.map { it.message }
        assertEquals(3, reported.size)
        // Only the prefix is checked, because the rest of the message comes from the response.
        assertTrue(reported[0]!!.startsWith("HTTP 500 "))
        assertEquals("broken", reported[1])
        // The format arguments are applied before reporting: "failed %d times" with 3.
        assertEquals("failed 3 times", reported[2])
    }

    @Test
    fun theForestHandsEveryCallToThePlantedTrees() {
        // Adds one more tree to AppLogger.loggers, so the expected list below grows by one.
        AppLogger.plant(Logger2(0))
        Logger2(1).logErrorMessage("from the forest")
        // Every planted reporting tree gets the call once (an EventApplication started earlier in
        // this test process planted its own tree too).
        assertEquals(AppLogger.loggers.map { "from the forest" }, client.errors.map { it.message })
    }
}
