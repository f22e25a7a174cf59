/*
 * Draws one centered feature entry: a circular badge ringed in the entry's color, then a title, a
 * formatted subtitle and the rank number. The badge shows a remote image when label is set and the
 * placeholder text otherwise. A star icon is passed to c_2.g with a modifier aligned to the
 * badge's bottom-end corner. All text is drawn in white.
 */
package app.billing.ui

import androidx.camera.core.c_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.image.RemoteImage
import app.text.FormattedText

class FeatureRow(
    val rank: Int,
    val color: Color,
    val title: String,
    val subtitle: String,
    val label: String?,
    val placeholder: String
) {

    @Composable
    operator fun invoke() {

        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The outer Box stacks the circle and the star, so the star overlaps the circle's
            // corner instead of sitting beside it.
            Box {

                // Clip and border come before padding, so the 4dp ring is drawn at the edge of the
                // 64dp circle and the 6dp padding only insets the content inside it.
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .clip(CircleShape)
                        .border(BorderStroke(4.dp, color), CircleShape)
                        .padding(6.dp)
                ) {

                    // Inside the 6dp padding this disk gets at most 52dp, so size(64.dp) is
                    // clamped to that space. It fills the inner area with a translucent white tint
                    // behind the image or text.
                    Box(
                        modifier = Modifier
                            .size(64.dp)
                            .clip(CircleShape)
                            .background(Color.White.copy(alpha = .12f))
                            .padding(8.dp)
                    )

                    // Shows the image when available, otherwise the placeholder text.
                    if (label != null) {
                        RemoteImage(label, null)
                    } else {

                        Text(
                            placeholder,
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.Medium)
                        )

                    }
                }

                c_2.g(Modifier.align(Alignment.BottomEnd), Icons.Rounded.Star)
            }

            // Padding on an empty Spacer makes it 8dp on each side, so it leaves a 16dp gap.
            Spacer(modifier = Modifier.padding(8.dp))

            Text(
                title,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1
            )

            FormattedText(
                null,
                subtitle,
                MaterialTheme.typography.body2.copy(
                    fontWeight = FontWeight.SemiBold,
                    fontStyle = FontStyle.Italic
                ),
                Color.White,
                TextAlign.Center
            )

            Spacer(modifier = Modifier.padding(8.dp))

            // The rank is prefixed with a hash sign, so rank 3 shows as #3.
            Text(
                text = "#$rank",
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.SemiBold)
            )

        }

    }

}
