package nu.veldezo.event_core.feature.main

import android.content.Intent
import androidx.core.content.pm.ShortcutManagerCompat
import app.app.component.BaseUrls
import nu.veldezo.eventapp.ApiStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app shortcuts: the main screen offers its five quick actions to the launcher (and the
 * Assistant), each opening the main screen with its action in "shortcut_extra".
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityShortcutsTest {

    @Test
    fun offersItsFiveQuickActions() = ApiStandIn(emptyMap()).use { api ->
        BaseUrls.api = api.url
        BaseUrls.supabase = api.url.removeSuffix("/v1/")
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).create()

        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(app).associateBy { it.id }
        assertEquals(
            setOf("open_live_tracking", "open_connect_start_number", "open_ranking_screen", "open_selfie_screen", "open_weather_forecast"),
            shortcuts.keys,
        )
        val ranking = shortcuts.getValue("open_ranking_screen")
        assertEquals("Open Rankings", ranking.shortLabel.toString())
        assertEquals("shortcut_open_ranking", ranking.intent.getStringExtra("shortcut_extra"))
        assertEquals(MainActivity::class.java.name, ranking.intent.component?.className)
    }
}
