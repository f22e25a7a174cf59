package app.chat2

import androidx.recyclerview.widget.DefaultItemAnimator

/** The chat list's item animator: RecyclerView's default add/remove/move animations. */
open class ChatItemAnimator : DefaultItemAnimator()
