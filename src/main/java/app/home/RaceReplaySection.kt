/*
 * Draws a race replay promotion card in Compose. A Box is filled with the theme's background color
 * and holds a decorative lines image pinned to its bottom. On top sits a padded column with a
 * white headline, white body text and a phones image. All images have null content descriptions,
 * so accessibility services skip them.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppThemeKt2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

@Composable
fun RaceReplaySection() {
    // Box stacks its children in declaration order, so the Column declared after the lines image
    // draws over it.
    Box(
        modifier = Modifier
            .background(AppThemeKt2.rippleLocal.current.background),
    ) {
        Image(
            painter = painterResource(R.drawable.tracx_plus_race_replay_lines),
            contentDescription = null,
            modifier = androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                .align(Alignment.BottomCenter),
            contentScale = androidx.compose.ui.layout.i_2.c,
        )
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = stringResource(R.string.check_out_your_race_replay),
                style = MaterialTheme.typography.b,
                color = Color.White,
            )
            // Padding applies on both sides, so this empty Spacer adds 4dp above and 4dp below, an
            // 8dp gap between the two texts.
            Spacer(modifier = Modifier.padding(4.dp))
            // Secondary text
            Text(
                text = stringResource(R.string.analyse_your_performance_vs_your_favourites_or_others),
                style = MaterialTheme.typography.j,
                lineHeight = 24.sp,
                color = Color.White,
            )
            Image(
                painter = painterResource(R.drawable.tracx_plus_race_replay_phones),
                contentDescription = null,
            )
        }
    }
}
