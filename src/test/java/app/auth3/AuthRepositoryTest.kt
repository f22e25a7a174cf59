/*
 * Runs AuthRepository's account calls over real HTTP against a local SportIdServer that is started
 * for each test. setUp points SportIdEnvironment at that server. It then builds a Moshi instance
 * with an envelope factory, a date adapter and a country adapter. It also builds a Retrofit client
 * whose interceptor adds a bearer token once a test sets one. tearDown closes the server. The
 * tests check the results, the accounts and mails the server stores, and the effects on UserDao
 * and Analytics.
 */
package app.auth3

import android.app.Application
import app.analytics.Analytics
import app.auth2.LocationImageApi
import app.auth2.UserAuthApi
import app.config.ConfigBridge
import app.database.UserDao
import app.network.data
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import nu.veldezo.shared.data.network.Enveloped
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import country.Country
import kotlinx.coroutines.runBlocking
import nu.veldezo.shared.data.network.Status
import nu.veldezo.sportid.SportIdEnvironment
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import sportid.SportIdServer
import java.util.Date

/** The SportID account calls of AuthRepository against the stand-in sign-in service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositoryTest {

    private lateinit var server: SportIdServer
    private lateinit var repository: AuthRepository
    private val userDao = UserDao()
    private val analytics = Analytics()
    /**
     * JUnit creates a new instance for each test, so this starts null every time. While it is
     * null, the interceptor sends no Authorization header.
     */
    private var bearer: String? = null

    // Countries travel as their ISO code; none is sent in these calls.
    object CountryCodeAdapter {
        @ToJson fun toJson(country: Country): String = country.alpha2
        /**
         * Writing sends the country's alpha2 code. Reading always yields null, so any country in a
         * response is dropped.
         */
        @FromJson fun fromJson(code: String): Country? = null
    }

    // The service wraps @Enveloped answers as {"data": ...}.
    private val envelopes = object : JsonAdapter.Factory {
        override fun create(type: java.lang.reflect.Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // For types without @Enveloped the factory returns null, so Moshi tries its other
            // adapters. For enveloped types the qualifier is stripped, so the inner adapter is the
            // plain one for the type.
            val qualifier = annotations.firstOrNull { it is Enveloped } ?: return null
            val inner = moshi.nextAdapter<Any>(this, type, annotations - qualifier)
            return object : JsonAdapter<Any>() {
                override fun fromJson(reader: JsonReader): Any? {
                    var value: Any? = null
                    reader.beginObject()
                    while (reader.hasNext()) {
                        // Any field other than data is skipped. For example,
                        // {"meta":1,"data":{...}} yields the data value, and an object without
                        // data yields null.
                        if (reader.nextName() == "data") value = inner.fromJson(reader) else reader.skipValue()
                    }
                    reader.endObject()
                    return value
                }

                override fun toJson(writer: JsonWriter, value: Any?) {
                    // Writing wraps the value the same way, as {"data": value}.
                    writer.beginObject().name("data")
                    inner.toJson(writer, value)
                    writer.endObject()
                }
            }
        }
    }

    @Before
    fun setUp() {
        server = SportIdServer()
        // Set before Retrofit is built, because the builder below reads this base URL.
        SportIdEnvironment.baseUrl = server.baseUrl
        val moshi = Moshi.Builder()
            .add(envelopes)
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .add(CountryCodeAdapter)
            .build()
        // The interceptor reads bearer on every request, so a token set later in a test applies to
        // the calls after it.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            bearer?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build()
        val retrofit = Retrofit.Builder()
            .baseUrl(SportIdEnvironment.baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        repository = AuthRepository(
            ConfigBridge(),
            retrofit.create(UserAuthApi::class.java),
            retrofit.create(LocationImageApi::class.java),
            userDao,
            analytics,
        )
    }

    @After
    fun tearDown() = server.close()

    private fun register(email: String = "ann@example.com") = runBlocking {
        // The password has spaces on both sides. The first test expects the server to store
        // "secret1", so the repository must trim it before sending.
        repository.register(email, " secret1 ", "1990-05-01", null, "nl", "Ann", "Runner")
    }

    @Test
    fun registersAndSignsInWithTheTrimmedPassword() = runBlocking {
        val registered = register()
        assertEquals(Status.SUCCESS, registered.status)
        assertEquals("Ann", registered.data!!.user.first_name)
        assertEquals("secret1", server.accounts.single().password)

        // The email has a leading space, yet login succeeds against the registered address.
        val login = repository.login(" ann@example.com", "secret1")
        assertEquals(Status.SUCCESS, login.status)
        // The access token must be one the server issued and still accepts.
        assertTrue(server.isValid(login.data!!.apiToken!!.accessToken))
        assertEquals("Ann", userDao.user!!.first_name)
        // Analytics receives the signed-in user's id as a string.
        assertEquals(login.data!!.user.id.toString(), analytics.userId)
    }

    @Test
    fun aWrongPasswordOrATakenEmailIsAnError() = runBlocking {
        register()
        val login = repository.login("ann@example.com", "wrong-password")
        assertEquals(Status.ERROR, login.status)
        assertNull(login.data)
        // A failed login gives no data and carries the HTTP status in error.
        assertEquals(401, login.error!!.status)

        // The same address in a different case is refused with 422, so the server compares emails
        // without regard to case.
        val again = register("ANN@example.com")
        assertEquals(Status.ERROR, again.status)
        assertEquals(422, again.error!!.status)
        assertEquals("The email has already been taken.", again.error!!.message)
    }

    @Test
    fun changesThePasswordOnlyWithTheCurrentOne() = runBlocking {
        register()
        // Storing the token makes the interceptor authorize the changePassword calls that follow.
        bearer = repository.login("ann@example.com", "secret1").data!!.apiToken!!.accessToken
        // A wrong current password must fail before the correct one is tried.
        assertEquals(Status.ERROR, repository.changePassword("nope", "newpass1").status)
        val changed = repository.changePassword("secret1", "newpass1")
        assertEquals(Status.SUCCESS, changed.status)
        // After the change the old password no longer signs in, and the new one does.
        assertFalse(repository.login("ann@example.com", "secret1").status == Status.SUCCESS)
        assertEquals(Status.SUCCESS, repository.login("ann@example.com", "newpass1").status)
    }

    @Test
    fun resetAndVerificationMailsGoToTheirOwnRequests() = runBlocking {
        register()
        // Registering may already have queued a mail, so the list is cleared to keep only the two
        // requests under test.
        server.mails.clear()
        assertNotNull(repository.resetPassword("ann@example.com").data)
        assertNotNull(repository.resendVerification("ann@example.com").data)
        // Order matters: the reset request comes before the verification one. Each carries
        // ConfigBridge's appVerification value.
        assertEquals(
            listOf(
                SportIdServer.MailRequest("reset", "ann@example.com", ConfigBridge().appVerification),
                SportIdServer.MailRequest("verification", "ann@example.com", ConfigBridge().appVerification),
            ),
            server.mails,
        )
    }

    @Test
    fun logoutEndsTheTokenAndClearsTheUser() = runBlocking {
        register()
        val token = repository.login("ann@example.com", "secret1").data!!.apiToken!!
        // logout takes both tokens. Afterwards the server no longer accepts the access token.
        assertEquals(Status.SUCCESS, repository.logout(token.accessToken, token.refreshToken).status)
        assertFalse(server.isValid(token.accessToken))
        // clear is the call that empties UserDao. The test does not check whether logout alone
        // does so.
        repository.clear()
        assertNull(userDao.user)
    }
}
