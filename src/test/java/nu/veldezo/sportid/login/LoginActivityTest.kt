package nu.veldezo.sportid.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.lifecycle.SavedStateHandle
import app.analytics.Analytics
import app.auth.AuthViewModel
import app.auth.IndexedIntArray
import app.auth2.LocationImageApi
import app.auth2.UserAuthApi
import app.auth3.AuthRepository
import app.config.ConfigBridge
import app.country.Countries
import app.database.UserDao
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import country.Country
import kotlinx.coroutines.runBlocking
import nl.quanoro.country_data.model.Continent
import nu.veldezo.shared.components.VeldezoInput
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import sportid.SportIdServer
import java.util.Date

/** The SportID login screen (its default Veldezo form) signing in against the stand-in service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginActivityTest {

    private lateinit var server: SportIdServer

    object CountryCodeAdapter {
        @ToJson fun toJson(country: Country): String = country.alpha2
        @FromJson fun fromJson(code: String): Country? = null
    }

    @Before
    fun setUp() {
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
        runBlocking { repository.register("ann@example.com", "secret1", "1990-05-01", null, null, "Ann", "Runner") }
        startKoin { modules(module { viewModel { AuthViewModel(get<SavedStateHandle>(), repository, Analytics()) } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun signIn(password: String): LoginActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra("extra_customization", IndexedIntArray(0xFF00796B.toInt(), null))
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val form = activity.supportFragmentManager.findFragmentById(R.id.content)
        assertTrue(form is VeldezoLoginFragment)
        val view = form!!.requireView()
        val email = view.findViewById<VeldezoInput>(R.id.email)!!
        val passwordField = view.findViewById<VeldezoInput>(R.id.password)!!
        email.editText.setText("ann@example.com")
        passwordField.editText.setText(password)
        view.findViewById<View>(R.id.submitButton)!!.performClick()
        repeat(60) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) return activity
            Thread.sleep(50)
        }
        return activity
    }

    @Test
    fun theRightPasswordClosesTheScreenWithOk() {
        val activity = signIn("secret1")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aWrongPasswordKeepsTheScreenOpen() {
        val activity = signIn("wrong-password")
        assertFalse(activity.isFinishing)
    }
}
