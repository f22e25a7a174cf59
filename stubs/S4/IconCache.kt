/*
 * Stand-in name: S4.n_2, the static field in which the compiled code caches an icon it builds on
 * first use (the dropdown arrow of app/timeline/ContentLambda kind 2), and n_2.a(...), the
 * pulsing GPS icon as app/participants/ParticipantStatusComposable calls it with an explicit
 * composer: its content over a halo in the status colour, unless paused. A plain stand-in: the halo
 * stands still (an endless pulse would keep a host's frame clock busy for ever). The three leading
 * arguments are left at their defaults by the caller (mask 7).
 */
package S4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector

object n_2 {
    @JvmField var a: ImageVector? = null

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        unused0: Int,
        unused1: Float,
        unused2: Float,
        color: Long,
        paused: Boolean,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val pulsar: @Composable () -> Unit = {
            val halo = if (paused) Modifier else Modifier.background(Color(color.toULong()).copy(alpha = 0.4f), CircleShape).padding(4.dp)
            Box(halo, contentAlignment = Alignment.Center) {
                content.invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
        (pulsar as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
