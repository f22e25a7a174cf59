/*
 * Builds FollowerRepository from a Retrofit FollowerApi that uses a plain Moshi and
 * RestApiStandIn's URL as its base. It then runs the use cases FetchFollowerById,
 * FollowerRangeSync and FetchFollowerByIdentifier through it. The tests check the parsed page, the
 * method and path recorded in server.requests, and that a DELETE removes the stored path. They
 * also check that an unserved path raises retrofit's HttpException with code 404.
 */
package app.sync

import android.app.Application
import app.api.FollowerApi
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.RestApiStandIn

/** The follower calls of the REST API, through the repository and its use cases, against the local stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FollowerApiCallTest {

    private val server = RestApiStandIn()
    /**
     * A plain Moshi.Builder() with no added adapters, unlike the shared ApiMoshi used by the other
     * repositories here.
     */
    private val repository = FollowerRepository(
        Retrofit.Builder()
            .baseUrl(server.url())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(FollowerApi::class.java)
    )

    @After
    fun stopServer() = server.close()

    @Test
    fun fetchesTheFollowersOfAnEvent() = runBlocking {
        server.put(
            "events/7/followers",
            """{"pagination":null,"items":[{"id":1,"first_name":"Ada","last_name":null,"avatar_url":null,"event_name":"City Run"}]}"""
        )
        val page = FetchFollowerById(repository, 7).invoke()
        assertNull(page.pagination)
        // fullName is built from the first and last names, and a null last name still gives just
        // the first name here.
        assertEquals(listOf("Ada"), page.items.map { it.fullName })
        // requests records each call as method and path; single() also shows that no other call
        // was made.
        assertEquals("GET events/7/followers", server.requests.single())
    }

    @Test
    fun removesAFollowerAndReportsServerErrors() = runBlocking {
        server.put("events/7/followers/3", """{"id":3}""")
        // With event 7 and follower 3 the use case sends a DELETE on that path, after which the
        // path serves nothing.
        FollowerRangeSync(repository, 7, 3).invoke()
        assertEquals("DELETE events/7/followers/3", server.requests.last())
        assertNull(server.get("events/7/followers/3"))
        // The use case throws instead of returning an error result, and runBlocking is needed
        // inside the lambda because assertThrows takes a plain function.
        val error = assertThrows(HttpException::class.java) {
            runBlocking { FetchFollowerByIdentifier(repository, "events/8/followers").invoke() }
        }
        assertEquals(404, error.code())
    }
}
