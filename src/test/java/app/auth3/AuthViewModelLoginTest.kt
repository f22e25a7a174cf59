/*
 * Tests signing in with AuthViewModel.login2FA against a SportIdServer, over real HTTP through
 * Retrofit and Moshi. setUp seeds the global country lists and points Retrofit at the server's
 * baseUrl. It then registers one account through the repository and only after that creates the
 * view model. Each sign-in test calls login2FA and polls the main looper with awaitIdle before
 * reading LiveData. The short-password test reads its errors straight after the call, which shows
 * they are set synchronously.
 */
package app.auth3

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.analytics.Analytics
import app.auth.AuthViewModel
import app.auth2.LocationImageApi
import app.auth2.UserAuthApi
import app.config.ConfigBridge
import app.database.UserDao
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import country.Country
import app.country.Countries
import nl.quanoro.country_data.model.Continent
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import sportid.SportIdServer
import java.util.Date

/** Signing in through the login form's submit (AuthViewModel.login2FA) against the stand-in service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthViewModelLoginTest {

    private lateinit var server: SportIdServer
    private lateinit var repository: AuthRepository
    private lateinit var viewModel: AuthViewModel

    /**
     * Writes a Country as its alpha2 code; reading any code yields null, so a Country never comes
     * back from JSON as an object.
     */
    object CountryCodeAdapter {
        @ToJson fun toJson(country: Country): String = country.alpha2
        @FromJson fun fromJson(code: String): Country? = null
    }

    @Before
    fun setUp() {
        // Countries is global state, so its list and map are replaced before every test so that
        // lookups see only these two entries.
        Countries.countryList = listOf(Countries.WORLD, Country("Netherlands", "nl", "nld", Continent.UNIVERSE, 0))
        Countries.countryMap = LinkedHashMap()
        server = SportIdServer()
        // nullSafe lets a JSON null date read as null instead of failing the RFC 3339 parse.
        val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).add(CountryCodeAdapter).build()
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl).client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        repository = AuthRepository(
            ConfigBridge(), retrofit.create(UserAuthApi::class.java), retrofit.create(LocationImageApi::class.java),
            UserDao(), Analytics(),
        )
        // The account must exist on the server before any login, so runBlocking holds setUp until
        // registration finishes.
        runBlocking { repository.register("ann@example.com", "secret1", "1990-05-01", null, null, "Ann", "Runner") }
        viewModel = AuthViewModel(SavedStateHandle(), repository, Analytics())
    }

    @After
    fun tearDown() = server.close()

    /**
     * Login results arrive on the main looper from background work, so this idles and sleeps 50 ms
     * up to 50 times, about 2.5 s. It stops once loginSuccess is set, or once loading is false
     * after the sixth round; && binds tighter than ||. The delay lets a failed login, which leaves
     * loginSuccess null, end the wait without stopping before loading could turn true.
     */
    private fun awaitIdle() {
        repeat(50) {
            ShadowLooper.idleMainLooper()
            if (viewModel.loginSuccess.value != null || viewModel.loading.value == false && it > 5) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theRightPasswordSignsIn() {
        viewModel.login2FA("ann@example.com", "secret1")
        awaitIdle()
        assertEquals(true, viewModel.loginSuccess.value)
        // A successful login also stores the user in the repository's UserDao.
        assertEquals("ann@example.com", repository.userDao.user?.email)
    }

    @Test
    fun aWrongPasswordDoesNotSignIn() {
        viewModel.login2FA("ann@example.com", "wrong-password")
        awaitIdle()
        // A refused login leaves loginSuccess null rather than setting it to false.
        assertNull(viewModel.loginSuccess.value)
    }

    @Test
    fun aShortPasswordIsRefusedBeforeAnyCall() {
        // "  ab  " is six characters but two once trimmed. The min-6 error therefore shows the
        // length is checked after trimming, while the valid email raises no error.
        viewModel.login2FA("ann@example.com", "  ab  ")
        assertEquals(R.string.register_password_error_min_6_chars, viewModel.passwordError.value)
        assertNull(viewModel.emailError.value)
        assertNull(viewModel.loginSuccess.value)
    }
}
