package app.sheet

import androidx.compose.runtime.Composable

/**
 * A screen that shows its own content in a sheet; [SheetHostContent] draws that content inside the
 * app theme (app.timeline.ContentLambda).
 */
interface SheetHost {
    @Composable
    fun SheetContent()
}
