/*
 * Checks that ContactViewModel, built from SingletonComponentImpl's view-model map, loads event
 * 183's contact from a RestApiStandIn server and publishes it on contactState. The test fills the
 * global state that app code reads (AppPreferences' Moshi, preferences and selected event, and
 * BaseUrls.api) before building the component. It then observes the LiveData and polls the main
 * looper until a value arrives.
 */
package contact

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.api.ApiMoshi
import app.app.component.BaseUrls
import app.prefs.AppPreferences
import injection.SingletonComponentImpl
import modules.AppModule
import nu.veldezo.event_core.data.model.ContactInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.RestApiStandIn

/**
 * The organiser's contact (job 68): the view model, made by the app component's view-model map,
 * syncs the event's contact from the REST stand-in when it is created and shows what was stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactViewModelTest {

    private val server = RestApiStandIn()

    @After
    fun tearDown() = server.close()

    @Test
    fun theContactIsFetchedStoredAndShown() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.moshi = ApiMoshi.moshi
        AppPreferences.defaultPreferences = app.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // 183 matches the events/183/contact path seeded below, so the contact request hits a path
        // the server can answer.
        AppPreferences.selectedEventId = 183L
        // Set before the component is built, so the API client it creates uses the server's
        // address.
        BaseUrls.api = server.url()
        server.put(
            "events/183/contact",
            """{"id":183,"description":"Race office","address":{"organization":"Running Club","street":"Harbour Rd",
               "house_number":"1","postal_code":"2000","city":"Sydney","country":"AU"},
               "phone_number":"+61 2 0000 0000","email_address":"info@example.org","website":null,"social_links":[]}"""
        )
        val component = SingletonComponentImpl(AppModule(app))

        // getValue throws if the map has no factory for ContactViewModel; the factory takes a
        // SavedStateHandle and its result is cast.
        val viewModel = component.viewModelProviders.getValue(ContactViewModel::class.java)(SavedStateHandle()) as ContactViewModel

        var contact: ContactInfo? = null
        // observeForever keeps the LiveData active without a lifecycle owner, so the loaded
        // contact reaches this local.
        viewModel.contactState.observeForever { contact = it }
        // Up to 200 rounds of idle plus a 25 ms sleep, about 5 s. return@repeat only skips the
        // rest of a round, so once contact arrives the remaining rounds still idle but stop
        // sleeping.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (contact != null) return@repeat
            Thread.sleep(25)
        }
        // If nothing arrived, contact is still null and these assertions fail on null values
        // instead of a timeout.
        assertEquals("Race office", contact?.description)
        assertEquals("info@example.org", contact?.emailAddress)
        assertEquals("Running Club", contact?.address?.organization)
    }
}
