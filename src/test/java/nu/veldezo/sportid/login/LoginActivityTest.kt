/*
 * Drives the login screen under Robolectric against a local SportIdServer. setUp fixes the country
 * data, points SportIdEnvironment at the server, restarts Koin with the app modules and registers
 * one account through AuthRepository. signIn launches LoginActivity, fills the email and password
 * fields, clicks submit and polls the main looper until the activity finishes or the polling runs
 * out. tearDown stops Koin before it closes the server, and each test reads the outcome from
 * isFinishing and the result code.
 */
package nu.veldezo.sportid.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import app.auth.IndexedIntArray
import app.auth3.AuthRepository
import app.country.Countries
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import country.Country
import di2.AppModules
import kotlinx.coroutines.runBlocking
import nl.quanoro.country_data.model.Continent
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.SportIdEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import sportid.SportIdServer

/**
 * The SportID login screen (its default Veldezo form), with the app's SportID Koin modules, signing
 * in against the stand-in service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginActivityTest {

    private lateinit var server: SportIdServer

    @Before
    fun setUp() {
        // Countries holds process-wide lists, so every test starts from the same two entries and
        // an empty map.
        Countries.countryList = listOf(Countries.WORLD, Country("Netherlands", "nl", "nld", Continent.UNIVERSE, 0))
        Countries.countryMap = LinkedHashMap()
        server = SportIdServer()
        // This must run before startKoin below, because the modules reach the service through this
        // URL.
        SportIdEnvironment.baseUrl = server.baseUrl
        // The app's own SportID Koin modules, reaching the service at SportIdEnvironment.baseUrl
        // (an earlier EventApplication in this test process may have started Koin already).
        stopKoin()
        val koin = startKoin { modules(AppModules.modules) }.koin
        val repository = koin.get<AuthRepository>()
        // register is a suspend call, so runBlocking makes the account exist before any test signs
        // in. Its password "secret1" is the one the passing test uses.
        runBlocking { repository.register("ann@example.com", "secret1", "1990-05-01", null, null, "Ann", "Runner") }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    /**
     * Returns the activity as soon as it finishes, or unfinished once the polling runs out.
     */
    private fun signIn(password: String): LoginActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra("extra_customization", IndexedIntArray(0xFF00796B.toInt(), null))
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val form = activity.supportFragmentManager.findFragmentById(R.id.content)
        // If the default form were not the Veldezo fragment, the view lookups below would have no
        // fields to fill.
        assertTrue(form is VeldezoLoginFragment)
        val view = form!!.requireView()
        val email = view.findViewById<VeldezoInput>(R.id.email)!!
        val passwordField = view.findViewById<VeldezoInput>(R.id.password)!!
        email.editText.setText("ann@example.com")
        passwordField.editText.setText(password)
        view.findViewById<View>(R.id.submitButton)!!.performClick()
        // Runs up to 60 rounds of 50 ms, about 3 seconds. Each round runs the pending main-looper
        // tasks, so a reply posted back to the main thread gets handled.
        repeat(60) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) return activity
            Thread.sleep(50)
        }
        // Reached only on timeout, so the wrong-password test always waits the full 60 rounds.
        return activity
    }

    @Test
    fun theRightPasswordClosesTheScreenWithOk() {
        val activity = signIn("secret1")
        assertTrue(activity.isFinishing)
        // The shadow exposes the result code the activity set before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aWrongPasswordKeepsTheScreenOpen() {
        val activity = signIn("wrong-password")
        assertFalse(activity.isFinishing)
    }
}
