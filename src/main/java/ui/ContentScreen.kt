package ui

import analytics.ContentModel
import androidx.compose.runtime.Composer

/** Shows a [ContentModel] as a screen's content. */
object ContentScreen {
    @JvmStatic
    fun show(model: ContentModel, composer: Composer, changed: Int) {
        model.show(composer, changed)
    }
}
