/*
 * Draws a small status badge: an 18 dp square with rounded corners, filled with the given colour,
 * holding the status's icon tinted white. The drawing is an extension on BoxScope, so callers
 * bring it into scope with with(...) inside a box-scoped lambda, as the race status bar does
 * inside PulsarIcon.
 */
package tracking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import status.StatusIcon as GpsStatus

class PulsarIconContent(
    private val color: Color,
    private val status: GpsStatus,
) {
    @Composable
    fun BoxScope.Content() {
        // The clip comes before the background, so the rectangle fill takes the rounded corners.
        // The padding comes after it, leaving 12 dp for the icon.
        Box(
            modifier = Modifier
                .size(18.dp)
                .clip(RoundedCornerShape(10))
                .background(color, RectangleShape)
                .padding(3.dp)
        ) {
            Icon(
                painter = painterResource(status.icon),
                contentDescription = null,
                tint = Color.White
            )
        }
    }
}
