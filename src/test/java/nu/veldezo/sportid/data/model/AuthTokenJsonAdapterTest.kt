/*
 * Reads and writes the SportID token pair. "token" maps to accessToken and "refresh_token" to
 * refreshToken. An input "expires" key is accepted on reading but is not written back. A refresh
 * token that is absent or null makes reading throw JsonDataException.
 */
package nu.veldezo.sportid.data.model

import android.app.Application
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The SportID token pair as it is stored under "token" and sent by the sign-in service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthTokenJsonAdapterTest {

    private val adapter = Moshi.Builder().build().adapter(AuthToken::class.java)

    @Test
    fun readsAndWritesTheTokenPair() {
        val token = adapter.fromJson("""{"token":"abc","refresh_token":"def","expires":3600}""")!!
        assertEquals("abc", token.accessToken)
        assertEquals("def", token.refreshToken)
        // The output holds only the two keys, in this order, so "expires" does not survive a read
        // and write.
        assertEquals("""{"token":"abc","refresh_token":"def"}""", adapter.toJson(token))
    }

    @Test
    fun aTokenWithoutItsRefreshTokenIsRejected() {
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"token":"abc"}""") }
        // Null is rejected the same way as absent.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"token":"abc","refresh_token":null}""") }
    }
}
