package app.chat.holder

import android.view.View
import app.databinding.MultiLayoutBinding

/**
 * The avatar-and-time view's parts under the names the chat view holders read: its binding
 * (MultiLayoutBinding variant 22, built as (root, avatar image, initials, time)) holds the avatar
 * image in secondView and the initials in thirdView; the time is layoutView.
 */
val MultiLayoutBinding.messageSenderAvatarImage: View get() = secondView
val MultiLayoutBinding.messageSenderInitialText: View get() = thirdView
