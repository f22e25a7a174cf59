package app.sync

import android.util.Base64

class EncodedPageSync(private val owner: EventRepository, private val query: String?) {

    suspend fun run() = owner.eventApi.getFilteredEvents(
        // The query is sent as unwrapped Base64 of its UTF-8 bytes
        query?.let { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP) },
        30
    ).also { page -> owner.saveEvents(page.items) }
}
