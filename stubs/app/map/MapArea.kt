// Stand-in for the Google Map's drawing area (see TrackingMapContent): an empty box filling the space.
package app.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun MapArea() {
    Box(Modifier.fillMaxSize())
}
