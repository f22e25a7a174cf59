package trackingui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The tracking map's panels in the compiled form the hand-written composable lambdas call. */
object TrackingMapComposables {

    /**
     * A panel over the map showing [text]; a tap runs [onClick] while [enabled]. [flags] are the
     * caller's own changed flags (not used for drawing).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun mapPanel(modifier: Modifier, flags: Int, text: String?, enabled: Boolean, onClick: () -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { MapPanel(modifier, text.orEmpty(), enabled, onClick) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@Composable
private fun MapPanel(modifier: Modifier, text: String, enabled: Boolean, onClick: () -> Any?) {
    Surface(modifier = modifier.clickable(enabled = enabled) { onClick() }, elevation = 2.dp) {
        Text(text = text, modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
    }
}
