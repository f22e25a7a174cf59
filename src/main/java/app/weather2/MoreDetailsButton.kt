/*
 * Shows the fixed text "More Details" in the h4 typography, with its color taken from r_2.b.
 */
package app.weather2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import d1.r_2

@Composable
fun MoreDetailsButton() {
    Text(
        text = "More Details",
        color = Color(r_2.b(r_2.f, 0.7f, 14)),
        style = MaterialTheme.typography.h4,
    )
}
