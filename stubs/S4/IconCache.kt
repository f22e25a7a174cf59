/*
 * Stand-in name: S4.n_2, the static field in which the compiled code caches an icon it builds on
 * first use (the dropdown arrow of app/timeline/ContentLambda kind 2).
 */
package S4

import androidx.compose.ui.graphics.vector.ImageVector

object n_2 {
    @JvmField var a: ImageVector? = null
}
