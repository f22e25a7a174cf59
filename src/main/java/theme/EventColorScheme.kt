package theme

import androidx.compose.material.z_2

/**
 * The Compose colours of the app theme for the current event: the Material palette ([colors]) with
 * the title, accent and subtle colours (packed colour values) that the palette has no slot for.
 */
class EventColorScheme(
    @JvmField val colors: z_2,
    @JvmField val titleColor: Long,
    @JvmField val accentColor: Long,
    @JvmField val subtleColor: Long,
)
