package common

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A small icon as a composable lambda (composer, changed flags); [kind] 12 is the slope arrow of the
 * elevation stats: an arrow turned [rotation] degrees clockwise from pointing up, in [tint] (a packed
 * colour or a Color; the content colour when null).
 */
class IconContent(
    private val kind: Int,
    private val rotation: Float?,
    private val tint: Any?,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { SlopeArrow(rotation ?: 0f, tintColor()) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    private fun tintColor(): Color? = when (tint) {
        is Long -> Color(tint.toULong())
        is Color -> tint
        else -> null
    }
}

@Composable
private fun SlopeArrow(rotation: Float, tint: Color?) {
    Icon(
        imageVector = Icons.Filled.ArrowForward,
        contentDescription = null,
        // The arrow points right; a rotation counted from pointing up turns it 90 degrees less.
        modifier = Modifier.size(16.dp).rotate(rotation - 90f),
        tint = tint ?: LocalContentColor.current,
    )
}
