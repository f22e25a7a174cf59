/*
 * Draws one labelled weather value as a Compose row: a 24 dp icon, an 8 dp gap, then a column with
 * the title above the value. The caller's modifier is kept, and 4 dp of vertical padding is added
 * on top of it.
 */
package weatherui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** One weather value of the timeline header: its icon beside its title and value. */
@Composable
fun WeatherItem(modifier: Modifier, icon: Int, title: String, value: String) {
    Row(modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // With a null content description, accessibility services skip the icon and read only the
        // two texts.
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(8.dp))
        Column {
            // Both text styles come from the enclosing MaterialTheme, so they follow whatever
            // theme wraps this call.
            Text(title, style = MaterialTheme.typography.caption)
            Text(value, style = MaterialTheme.typography.body1)
        }
    }
}
