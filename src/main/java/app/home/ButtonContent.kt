/*
 * Draws one of two white, vertically centred icon-and-label rows, chosen by caseId, as an object
 * implementing the three-argument content function type. Case 0 shows a white-tinted chat icon
 * beside the race-info text. Every other case shows the Plus image beside the bold unlock text.
 * Both rows put a 4.dp gap between icon and label. The companion keeps one shared instance per
 * case for callers to reuse.
 */
package app.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.Gap
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * Only 0 is special: any other caseId, not just 1, renders the Plus row.
 */
class ButtonContent(val caseId: Int): Function3<RowScope, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        p1: RowScope,
        p2: Composer,
        p3: Int
    ) {
        // The RowScope, Composer and flag arguments are not read; each branch emits its own nested
        // Row.
        when(caseId) {
            0 -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    com.bumptech.glide.d_2.b(
                        painterResource(id = R.drawable.ic_chat),
                        ColorFilter.tint(Color.White)
                    )
                    Gap(Modifier.width(4.dp))
                    // This label uses the Material3 Text with Material typography, unlike the Plus
                    // label.
                    Material3Text(
                        text = stringResource(id = R.string.check_your_race_info),
                        color = Color.White,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
            else -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    com.bumptech.glide.d_2.a(
                        com.google.common.reflect.d_2.o0(R.drawable.tracx_plus, 0),
                        null
                    )
                    Gap(Modifier.width(4.dp))
                    Text(
                        text = stringResource(id = R.string.unlock_with_plus),
                        color = Color.White,
                        style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold)
                    )
                }
            }
        }
    }

    companion object {

        val checkRaceButton = ButtonContent(0)
        val unlockPlusButton = ButtonContent(1)
    }
}
