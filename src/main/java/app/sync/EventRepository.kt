package app.sync

import androidx.lifecycle.LiveData
import app.api.EventApi
import app.api.safeApiCall
import app.display.EventFilter
import app.display.FavouriteEventsCache
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dao.CacheDao as EventsOverviewDao
import dao.EventDao
import dao.FavouriteDao as FavouriteEventsDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import network.Resource
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.shared.data.model.PagedCollection

class EventRepository(
    val eventApi: EventApi,
    val eventDao: EventDao,
    val eventsOverviewDao: EventsOverviewDao,
    val favouriteEventsCacheDao: FavouriteEventsDao,
    private val moshi: Moshi,
) {
    fun observeEventById(id: Long): LiveData<Event?> =
        eventDao.observeEventById(id)

    suspend fun addAllFavourites(events: List<Event>) {
        val currentEvents = favouriteEventsCacheDao.loadFavouriteEventsCache()
            ?.events
            ?.toMutableList()
            ?: ArrayList()

        currentEvents.addAll(events)
        favouriteEventsCacheDao.replaceFavourites(FavouriteEventsCache(currentEvents, -1))
    }

    /**
     * Calls removeFavoriteEvent on the API, then stores the returned event and drops it from the
     * favourites cache.
     */
    suspend fun syncEventById(id: Long): Event {
        val event = eventApi.removeFavoriteEvent(id)

        saveEvent(event)
        removeFavourite(event)

        return event
    }

    /**
     * Calls addFavoriteEvent on the API, then stores the returned event and appends it to the
     * favourites cache.
     */
    suspend fun addFavouriteEvent(id: Long): Event {
        val event = eventApi.addFavoriteEvent(id)

        saveEvent(event)
        addFavourite(event)

        return event
    }

    suspend fun getEventById(id: Long): Event? =
        eventDao.getEventById(id)

    suspend fun removeFavourite(event: Event) {
        val currentEvents = favouriteEventsCacheDao.loadFavouriteEventsCache()
            ?.events
            ?.toMutableList()
            ?: ArrayList()

        // Matches by id, so every cached copy of that event is removed even if its other fields
        // differ.
        currentEvents.removeIf { it.id == event.id }

        favouriteEventsCacheDao.replaceFavourites(FavouriteEventsCache(currentEvents, -1))
    }

    /**
     * No duplicate check: adding an event already cached stores it twice.
     */
    suspend fun addFavourite(event: Event) {
        val currentEvents = favouriteEventsCacheDao.loadFavouriteEventsCache()
            ?.events
            ?.toMutableList()
            ?: ArrayList()

        currentEvents.add(event)

        favouriteEventsCacheDao.replaceFavourites(FavouriteEventsCache(currentEvents, -1))
    }

    suspend fun searchEvents(filter: EventFilter?): Resource<PagedCollection<Event>> {
        val filterMap = filter?.let {
            // Null fields stay in the map; whether they reach the JSON depends on the Moshi
            // adapter settings.
            mapOf(
                "query" to it.query,
                "sport" to it.sport,
                "date" to it.date?.let { dateRange -> arrayListOf(dateRange.start, dateRange.end) },
                "date_after" to it.dateAfter,
                "country" to it.country,
                "distance" to it.distance,
                "state" to it.state,
                "radius" to it.radius,
                "sort_by" to it.sortBy,
                "sort_desc" to it.sortDesc
            )
        }

        // Map<String, Any> type token so Moshi can pick an adapter for the mixed-value filter map.
        val filterType =
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)

        // Without a filter no JSON is sent at all
        val filterJson = filterMap?.let { moshi.adapter<Map<String, Any?>>(filterType).toJson(it) }

        // Events are saved only when the API call succeeds.
        return safeApiCall {
            val response = eventApi.getEvents(filterJson)
            saveEvents(response.items)
            response
        }
    }

    suspend fun saveEvents(events: List<Event>) {
        eventDao.insertEvents(events)
    }

    suspend fun saveEvent(event: Event) {
        eventDao.insertEvent(event)
    }
    /**
     * Loads the event (GET events/{id}) and stores it; the result carries the event, or the error
     * (a 404 means the event is gone).
     */
    suspend fun refreshEvent(id: Long): Resource<Event> = safeApiCall { EventSync(this, id).run() }

    /** Drops the stored event. */
    suspend fun deleteEvent(id: Long) = eventDao.deleteEventById(id)

    /** The first page of events (GET events), its events stored. */
    suspend fun fetchEvents(): Resource<PagedCollection<Event>> = safeApiCall { PagedEventSync(this).run() }

    /** A further page of events by the next-page link of the page before, its events stored. */
    suspend fun getEventsPage(url: String): Resource<PagedCollection<Event>> =
        safeApiCall(ParticipantsPageSync(this, url, null))

    /** The stored events overview, as it is replaced. */
    fun observeOverview(): Flow<EventsOverview> = eventsOverviewDao.observeOverview().filterNotNull()

    /** Loads the events overview (GET events/overview) and stores it and its events. */
    suspend fun refreshOverview(): Resource<EventsOverview> = safeApiCall { eventsOverviewSync() }

    /** The explore header of the current event (GET events/{id}/explore). */
    suspend fun headerContent(): ExploreHeaderComponent? = eventApi.getEventExplore(eventId())

    /** Loads the first page of events, stores them and gives them. */
    suspend fun refreshAll(): List<Event> = PagedEventSync(this).run().items

    // For the main screen's favourite toggle and refresh (MainViewModel)
    /** Adds the event to the favourites, or removes it when it is one; the event the API answers is stored. */
    suspend fun toggleFavourite(event: Event): Resource<Event> = safeApiCall {
        if (event.isFavorite) {
            eventApi.removeFavoriteEvent(event.id).also {
                saveEvent(it)
                removeFavourite(it)
            }
        } else {
            addFavouriteEvent(event.id)
        }
    }

    suspend fun refreshEvents(): Resource<PagedCollection<Event>> = fetchEvents()
    /** Loads the event [id] and stores it, as a call result (the timeline's event sync). */
    suspend fun sync(id: Long): Resource<Event> = refreshEvent(id)

    /** Loads the events list again, as a call result (the timeline's paged load). */
    suspend fun refresh(): Resource<PagedCollection<Event>> = refreshEvents()
}
