package app.home

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/** The timeline's Plus signup card row (ComposeSection draws it); [onClick] opens the signup. */
class SaveCroppedImageCoroutine(
    @JvmField val composeView: ComposeView,
    @JvmField val onClick: () -> Unit,
) : RecyclerView.ViewHolder(composeView)
