package app.ui.content

import androidx.compose.ui.graphics.Color

/** The colour as the packed Long that the compiled composables pass around. */
internal val Color.packed: Long get() = value.toLong()

/**
 * The packed colour [packed] with its alpha set to [alpha] (Color.copy in its compiled default
 * form; [mask] marks the other channels as kept).
 */
internal fun Color.Companion.copyWithAlpha(packed: Long, alpha: Float, mask: Int): Long =
    Color(packed.toULong()).copy(alpha = alpha).value.toLong()
