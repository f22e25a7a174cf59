package app.eventconfig

import androidx.lifecycle.LiveData
import nu.veldezo.event_core.data.model.Event
import theme.ThemeColors

/**
 * The current event's look and links as the profile's action observer reads them when it opens
 * the sign-in service's screens: the event, its primary colour, and the terms and privacy pages
 * that registration shows (the same pair the settings screen sends as "extra_url_overrides").
 */
object EventSettings {
    val currentEvent: LiveData<Event?> get() = ThemeColors.currentEvent

    @JvmStatic fun primaryColor(): Int = ThemeColors.themeColor()

    /** Registration's first legal link: the event's terms and conditions. */
    @JvmStatic fun apiUrl(): String = ThemeColors.termsUrl()

    /** Registration's second legal link: the event's privacy policy. */
    @JvmStatic fun webUrl(): String = ThemeColors.privacyUrl()
}
