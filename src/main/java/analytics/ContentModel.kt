package analytics

import androidx.compose.runtime.Composer

/** A model that shows itself as composable content in the given composition. */
interface ContentModel {
    fun show(composer: Composer, changed: Int)
}
