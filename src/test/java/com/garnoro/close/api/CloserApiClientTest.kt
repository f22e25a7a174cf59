/*
 * Runs CloserApiClient.getShopProduct against a local chat backend on a free port. setUp registers
 * an unverified user through a bare API from CloserApiCreator, stores the returned token in g_2.g
 * and only then builds the client from the same config. Results come back through a success and a
 * failure callback, which await polls while draining the main looper.
 */
package com.garnoro.close.api

import android.app.Application
import android.os.Looper
import androidx.camera.core.impl.utils.executor.g_2
import com.garnoro.close.api.base.ApiFailure
import com.garnoro.close.api.dto.GetShopProductResponseDto
import com.garnoro.close.api.request.AddUnverifiedUserRequest
import com.garnoro.close.api.request.AddUnverifiedUserRequestDto
import com.garnoro.close.api.request.GetShopProductRequestDto
import com.garvizo.close.channel.sdk.CloseChannelConfig
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.CloserStandIn

/** The chat's API client (CloserApiClient) against the chat backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloserApiClientTest {

    private lateinit var backend: CloserStandIn
    private lateinit var client: CloserApiClient

    @Before
    fun setUp() {
        // Port 0 lets the backend pick a free port; url() reports it for the config.
        backend = CloserStandIn(port = 0)
        // The config is parsed from JSON with Gson, with its base URL pointing at this backend.
        val config = Gson().fromJson(
            """{"api_base_url":"${backend.url()}","api_access_token":"local-close-token"}""",
            CloseChannelConfig::class.java
        )
        // The registration runs synchronously through execute; the !! on the body and its data
        // fails setUp at once if either is missing.
        val user = CloserApiCreator.createApi(config.api_base_url, config.api_access_token)
            .addUnverifiedUser(AddUnverifiedUserRequest(null, AddUnverifiedUserRequestDto("device-1", "Ann", "test")))
            .execute().body()!!.data!!
        g_2.g = user.apiToken!!
        client = CloserApiClient(config)
    }

    @After
    fun tearDown() {
        backend.close()
    }

    /**
     * Polls for up to 10 seconds, draining the main looper before each check and returning the
     * first non-null value; if none arrives it throws an AssertionError.
     */
    private fun <T> await(value: () -> T?): T {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer from the chat backend")
    }

    /** Job 58: the product offered in a chat message is fetched with the app user's token. */
    @Test
    fun getShopProductHandsTheOfferedProductToTheSuccessCallback() {
        // The product hangs on message msg-1, the id the request names; its price is the integer
        // 2500.
        backend.addShopProduct("msg-1", "prod-1", "Finisher shirt", "EUR", 2500)

        var answer: GetShopProductResponseDto? = null
        var failure: ApiFailure? = null
        client.getShopProduct(GetShopProductRequestDto("msg-1"), { answer = it }, { failure = it })

        val product = await { answer }.shopProductDto!!
        assertEquals("Finisher shirt", product.name)
        assertEquals(2500, product.price)
        assertNull(failure)
    }

    /** An answer whose context code is not 1000 goes to the failure callback with that code. */
    @Test
    fun anUnknownMessageEndsInTheFailureCallbackWithTheBackendCode() {
        var answer: GetShopProductResponseDto? = null
        var failure: ApiFailure? = null
        client.getShopProduct(GetShopProductRequestDto("no-such-message"), { answer = it }, { failure = it })

        // The backend answers an unknown message with code 4004, which reaches the failure
        // callback unchanged while the success callback stays unused.
        assertEquals(4004L, await { failure }.code)
        assertNull(answer)
    }
}
