/*
 * Wraps an avatar image, initials text and message time from one inflated layout, together with
 * this view, in a MultiLayoutBinding. The binding is built once in init and is the handle callers
 * use to reach these children. setTimestampLeftMargin works through it to shift the layout view
 * sideways.
 */
package com.garnoro.close.ui.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.databinding.MultiLayoutBinding
import de.hdodenhof.circleimageview.CircleImageView
import views.ViewFinder

class ChatAvatarAndTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet?)
    : RelativeLayout(context, attrs, 0) {

    val binding: MultiLayoutBinding

    /**
     * Edits the existing params in place and assigns them back, since the assignment is what
     * requests a new layout. The cast succeeds only while binding.layoutView carries
     * RelativeLayout params; otherwise it throws ClassCastException.
     */
    fun setTimestampLeftMargin(leftMargin: Int) {
        val params = binding.layoutView.layoutParams as LayoutParams
        params.leftMargin = leftMargin
        binding.layoutView.layoutParams = params
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_chat_avatar_and_time, this)
        // The inflated layout must contain all of these child views.
        val avatarImage = ViewFinder.findChild(R.id.chatMessageAvatarImage, this) as CircleImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.chatMessageAvatarImage))
        val avatarInitials = ViewFinder.findChild(R.id.chatMessageAvatarInitials, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.chatMessageAvatarInitials))
        val messageTime = ViewFinder.findChild(R.id.chatMessageTime, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.chatMessageTime))
        binding = MultiLayoutBinding(this, avatarImage, avatarInitials, messageTime, 22)
    }
}
