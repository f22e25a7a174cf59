package stats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One statistic (a small title above its value, with an optional icon before the value) in the
 * compiled form the hand-written composable lambdas call (composer, changed flags and default mask
 * last).
 */
object StatItems {

    /** [icon] is a composable lambda (or null), [value] null shows nothing under the title. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun statItem(icon: Any?, title: String, value: String?, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = { StatisticItem(icon as ((Composer, Int) -> Unit)?, title, value) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@Composable
private fun StatisticItem(icon: ((Composer, Int) -> Unit)?, title: String, value: String?) {
    Column(modifier = Modifier.padding(horizontal = 8.dp)) {
        Text(text = title, style = MaterialTheme.typography.caption)
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                icon(currentComposer, 0)
            }
            Text(text = value.orEmpty(), style = MaterialTheme.typography.subtitle1)
        }
    }
}
