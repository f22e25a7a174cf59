package theme

import androidx.compose.material.z_2

/** A fixed Compose colour scheme (not taken from the event): the Material palette ([colors]). */
class StaticColorScheme(@JvmField val colors: z_2)
