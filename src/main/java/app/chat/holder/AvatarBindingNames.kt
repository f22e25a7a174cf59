package app.chat.holder

import android.view.View
import app.databinding.MultiLayoutBinding

/**
 * The avatar-and-time view's parts under the names the chat view holders read: its binding
 * (MultiLayoutBinding variant 22, built as (root, avatar image, initials, time), whose constructor
 * takes them as (root, third, second, layout)) holds the avatar image in thirdView and the
 * initials in secondView; the time is layoutView.
 */
val MultiLayoutBinding.messageSenderAvatarImage: View get() = thirdView
val MultiLayoutBinding.messageSenderInitialText: View get() = secondView
