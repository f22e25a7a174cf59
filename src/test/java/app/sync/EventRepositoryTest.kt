/*
 * Builds EventRepository from a Retrofit EventApi aimed at RestApiStandIn with the shared
 * ApiMoshi, plus the event, cache and favourite DAOs of a fresh EventDatabase. The database and
 * server are closed after each test. Tests seed responses with put, call the repository, and read
 * back through its getters or the DAOs. A refreshed event is stored, a 404 refresh gives an error
 * and leaves the cached row, deleteEvent removes that row, a page fetch stores its items, and
 * following fills the favourites cache.
 */
package app.sync

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.api.ApiMoshi
import app.api.EventApi
import app.api.dataOrNull
import app.country.Countries
import country.Country
import nl.quanoro.country_data.model.Continent
import nu.veldezo.event_core.data.db.EventDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.shared.data.network.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.RestApiStandIn

/**
 * The event repository against the REST stand-in and a Room database in memory: what it loads is
 * stored through its DAOs and read back; a failed call comes back as an error result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventRepositoryTest {

    private val server = RestApiStandIn()
    private val database = EventDatabase.create(RuntimeEnvironment.getApplication(), null)
    /**
     * Arguments are given in order: the API, then the event, cache and favourite DAOs, then the
     * Moshi instance.
     */
    private val repository = EventRepository(
        Retrofit.Builder().baseUrl(server.url()).addConverterFactory(MoshiConverterFactory.create(ApiMoshi.moshi)).build()
            .create(EventApi::class.java),
        database.eventDao(), database.cacheDao(), database.favouriteDao(), ApiMoshi.moshi,
    )

    init {
        // The country data the app loads at start (World's initializer); the events name theirs by code.
        Countries.countryList = listOf(Country("Australia", "AU", "AUS", Continent.OCEANIA, 0))
    }

    @After
    fun tearDown() {
        database.close()
        server.close()
    }

    /**
     * Every field of the event JSON is spelled out, with nulls where unused; only id and name vary
     * between calls.
     */
    private fun event(id: Long, name: String) =
        """{"id":$id,"name":"$name","image_url":null,"logo_url":null,"timeline_welcome_image_url":null,
           "timeline_welcome_title":null,"timeline_welcome_text":null,"tracking_image_url":null,
           "live_tracking_title":null,"live_tracking_text":null,"date_from":"2026-04-12T07:00:00Z",
           "date_to":null,"color_primary":"#FF0000","color_secondary":null,"color_primary_dark":null,
           "color_secondary_dark":null,"city":"Sydney","country":"AU","latitude":-33.86,"longitude":151.2,
           "description":null,"all_sports":["running"],"state":"before","register_url":null,"website":null,
           "active_runner_count":12,"application":null,"is_favorite":true,"privacy_policy_url":null,
           "terms_conditions_url":null,"selfie_overlay_type":null,"results_url":null,"features":[]}"""

    @Test
    fun refreshEventStoresTheEventItLoads() = runBlocking {
        server.put("events/183", event(183, "Harbour Run"))

        val result = repository.refreshEvent(183)

        assertEquals(Status.SUCCESS, result.status)
        val stored = repository.getEventById(183)!!
        // The returned data equals the stored row, so refreshEvent hands back exactly what
        // getEventById reads.
        assertEquals(result.data, stored)
        assertEquals("Harbour Run", stored.name)
        assertEquals(RaceState.BEFORE, stored.state)
        // The code AU in the JSON comes back as a country object whose alpha2 is AU, using the
        // entry set in init.
        assertEquals("AU", stored.country?.alpha2)
    }

    @Test
    fun aMissingEventIsA404ErrorAndDeleteDropsTheCachedCopy() = runBlocking {
        // Parsed with the same Moshi the repository uses and inserted straight into the DAO, so
        // the cached row exists without any server call.
        val cached = ApiMoshi.moshi.adapter(Event::class.java).fromJson(event(7, "Old Race"))!!
        database.eventDao().insert(cached)

        // The stand-in holds no events/7, so the server answers 404.
        val result = repository.refreshEvent(7)
        assertEquals(Status.ERROR, result.status)
        assertEquals(404, result.error?.code)
        // dataOrNull gives null for the error result, and the cached row is still in place
        // afterwards.
        assertNull(result.dataOrNull())
        assertEquals(cached, repository.getEventById(7))

        // Deleting is the only step here that removes the cached copy.
        repository.deleteEvent(7)
        assertNull(repository.getEventById(7))
    }

    @Test
    fun fetchEventsGivesThePageAndStoresItsEvents() = runBlocking {
        server.put(
            "events",
            """{"pagination":{"total":1,"count":1,"per_page":20,"current_page":1,"total_pages":1,"links":{"next":null,"previous":null}},
               "items":[${event(183, "Harbour Run")}]}"""
        )

        val page = repository.fetchEvents().dataOrNull()!!

        // pagination is nullable, hence the safe call.
        assertEquals(1, page.pagination?.total)
        assertEquals(listOf(183L), page.items.map { it.id })
        assertEquals("Harbour Run", repository.getEventById(183)?.name)
    }

    @Test
    fun followingAddsTheEventToTheFavouritesCache() = runBlocking {
        // The add endpoint answers with the event itself.
        server.put("events/favorites/183/add", event(183, "Harbour Run"))

        repository.addFavouriteEvent(183)

        val cached = database.favouriteDao().loadFavouriteEventsCache()!!
        assertEquals(listOf(183L), cached.events.map { it.id })
        // The favourites cache is kept as one row whose id is -1.
        assertEquals(-1, cached.id)
    }
}
