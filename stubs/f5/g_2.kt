// stand-in: short-named composable (replaces f5.g_2.a): a close icon button at [modifier] that runs
// onClick, drawn with the served material3 IconButton and material-icons Close.
package f5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object g_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            IconButton(onClick = onClick, modifier = modifier) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
