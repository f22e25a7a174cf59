package app.sync

import androidx.core.content.edit
import app.prefs.AppPreferences

class SingleEventSettingSync(private val owner: EventRepository) {

    suspend fun run() = owner.eventApi.getEventsLimited(1).also { page ->
        owner.saveEvents(page.items)

        // Remembers whether the app only has a single event to show
        (page.pagination?.total ?: 1).also { total ->
            AppPreferences.defaultPreferences.edit {
                putBoolean("is_single_event", total == 1)
            }
        }
    }
}
