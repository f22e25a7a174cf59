/*
 * Holds two composable content lambdas: a row label showing the understood string in typography j
 * at weight FontWeights.h, and a box column stacking the switch-event feature discovery title over
 * its description.
 */
package app.timeline

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.render.FontWeights
import app.strings.ApiStrings
import app.theme.LocalThemeColors
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

val secondaryButtonContent: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Text(
        text = ApiStrings[R.string.understood],
        style = MaterialTheme.typography.j.copy(
            fontWeight = FontWeights.h,
        ),
    )
}

val featureDiscoveryContent: @Composable BoxScope.() -> Unit = {
    Column {
        // Both texts take their color from MaterialTheme.colors.d(), and only the style differs: c
        // for the title and e for the description, both read from LocalThemeColors.current.
        Text(
            text = ApiStrings[R.string.switch_event_feature_discovery_title],
            color = MaterialTheme.colors.d(),
            style = LocalThemeColors.current.c,
        )
        Text(
            text = ApiStrings[R.string.switch_event_feature_discovery_description],
            color = MaterialTheme.colors.d(),
            style = LocalThemeColors.current.e,
        )
    }
}
