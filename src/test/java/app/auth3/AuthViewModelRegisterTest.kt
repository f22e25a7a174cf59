/*
 * Tests registration through AuthViewModel against a SportIdServer. setUp builds the same Retrofit
 * and Moshi chain as the login test but registers nothing, so server.accounts starts empty. One
 * test submits an almost empty form and checks the field errors and that no account was sent. The
 * other fills the form and waits with awaitIdle for registrationResult. It sets some fields
 * through public setters and writes others straight into the view model's private SavedStateHandle
 * by reflection.
 */
package app.auth3

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.analytics.Analytics
import app.auth.AuthViewModel
import app.auth2.LocationImageApi
import app.auth2.UserAuthApi
import app.config.ConfigBridge
import app.country.Countries
import app.database.UserDao
import app.registration.RegistrationResult
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import country.Country
import nl.quanoro.country_data.model.Continent
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** Registration through AuthViewModel: the form is checked, then the account is made and its e-mail is to be verified first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthViewModelRegisterTest {

    private lateinit var server: SportIdServer
    private lateinit var viewModel: AuthViewModel

    object CountryCodeAdapter {
        @ToJson fun toJson(country: Country): String = country.alpha2
        @FromJson fun fromJson(code: String): Country? = null
    }

    @Before
    fun setUp() {
        // The global country list holds WORLD and a Netherlands entry with alpha2 "nl", which the
        // complete-form test picks.
        Countries.countryList = listOf(Countries.WORLD, Country("Netherlands", "nl", "nld", Continent.UNIVERSE, 0))
        Countries.countryMap = LinkedHashMap()
        server = SportIdServer()
        val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).add(CountryCodeAdapter).build()
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl).client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val repository = AuthRepository(
            ConfigBridge(), retrofit.create(UserAuthApi::class.java), retrofit.create(LocationImageApi::class.java),
            UserDao(), Analytics(),
        )
        viewModel = AuthViewModel(SavedStateHandle(), repository, Analytics())
    }

    @After
    fun tearDown() = server.close()

    /**
     * Idles the main looper and sleeps 50 ms up to 50 times, returning as soon as
     * registrationResult holds any value. A timeout returns silently and leaves the assertion to
     * fail.
     */
    private fun awaitIdle() {
        repeat(50) {
            ShadowLooper.idleMainLooper()
            if (viewModel.registrationResult.value != null) return
            Thread.sleep(50)
        }
    }

    @Test
    fun anIncompleteFormSendsNothing() {
        // Only an invalid email is set. The empty first name and password therefore get "required"
        // errors, while the email gets "invalid".
        viewModel.setEmail("not-an-email")
        viewModel.register()
        assertEquals(R.string.register_first_name_error_required, viewModel.firstNameError.value)
        assertEquals(R.string.register_email_error_invalid, viewModel.emailError.value)
        assertEquals(R.string.register_password_error_required, viewModel.passwordError.value)
        // An empty account list on the server shows that validation stopped the request before it
        // was sent.
        assertTrue(server.accounts.isEmpty())
    }

    @Test
    fun aCompleteFormRegistersAndAsksForTheEmailToBeVerified() {
        // The screen observes the chosen country, as the registration form does.
        viewModel.country.observeForever {}
        viewModel.fillInTheForm()
        viewModel.register()
        awaitIdle()
        // The expected result carries the email the server stored; single() also fails if the
        // server holds more or fewer than one account.
        assertEquals(RegistrationResult.EmailVerificationRequired(server.accounts.single().email), viewModel.registrationResult.value)
        val account = server.accounts.single()
        // The form takes the date as day-month-year and it reaches the server as year-month-day:
        // "01-05-1990" becomes "1990-05-01".
        assertEquals("1990-05-01", account.dateOfBirth)
        // The country sent is "nl", the alpha2 of the Netherlands entry seeded in setUp and what
        // CountryCodeAdapter writes for a Country.
        assertEquals("nl", account.country)
    }

    /**
     * Password, names and country go straight into the handle under these keys. They must match
     * the keys the view model reads, or validation treats the fields as empty.
     */
    private fun AuthViewModel.fillInTheForm() {
        setEmail("ann@example.com")
        setTermsConditions(true)
        handle()["password"] = "secret1"
        handle()["first_name"] = "Ann"
        handle()["last_name"] = "Runner"
        handle()["country"] = "nl"
        dateOfBirth.value = "01-05-1990"
    }

    /**
     * Reads the private field "savedStateHandle" by reflection, so renaming that field makes every
     * call throw NoSuchFieldException at run time.
     */
    private fun AuthViewModel.handle(): SavedStateHandle =
        AuthViewModel::class.java.getDeclaredField("savedStateHandle").apply { isAccessible = true }.get(this) as SavedStateHandle
}
