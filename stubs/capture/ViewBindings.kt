/*
 * Stand-in for Compose UI's content-capture translation hand-off (an internal of the served ui
 * library) as androidx.camera.core.I_2 (kind 5) calls it: the translation responses a view got
 * are handed to the content capture manager (nothing is translated here).
 */
package capture

import android.util.LongSparseArray

object ViewBindings {
    @JvmStatic
    fun handleTranslationResponses(manager: androidx.compose.ui.contentcapture.d_2, responses: LongSparseArray<*>) {
        manager.responses = responses
    }
}
