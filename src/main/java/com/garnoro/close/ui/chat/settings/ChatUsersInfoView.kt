/*
 * Inflates the chat users info layout into this RelativeLayout and checks at construction that it
 * holds the content, item and share-link child views, so an incomplete layout fails on first
 * inflation. The chat, show and tracker properties are plain holders. The two callback properties
 * discard any value assigned to them and always read back null.
 */
package com.garnoro.close.ui.chat.settings

import app.analytics2.AnalyticsTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import callbacks.OnShareChatLinkCallback
import callbacks.OnUserSelectedCallback
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.model.Chat
import app.model.Show
import views.ViewFinder

class ChatUsersInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {

    var chat: Chat? = null
    var show: Show? = null
    var tracker: AnalyticsTracker? = null

    // The callbacks are accepted but not kept.
    var onUserSelectedCallback: OnUserSelectedCallback?
        get() = null
        set(value) {}
    var onShareChatLinkCallback: OnShareChatLinkCallback?
        get() = null
        set(value) {}

    init {
        // Inflated with attachToRoot false, so the root comes back unattached and is added by the
        // next line. The parent is passed only so the root's layout params are resolved against
        // this RelativeLayout.
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_chat_users_info, this, false)
        addView(view)

        // The inflated layout must contain all of these child views.
        view as RelativeLayout
        ViewFinder.findChild(R.id.infoUsersContent, view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.infoUsersContent))
        ViewFinder.findChild(R.id.infoUsersItemLayout, view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.infoUsersItemLayout))
        ViewFinder.findChild(R.id.shareLink, view) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.shareLink))
        ViewFinder.findChild(R.id.shareLinkButton, view) as ImageButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.shareLinkButton))
        ViewFinder.findChild(R.id.shareLinkMore, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.shareLinkMore))
        ViewFinder.findChild(R.id.shareLinkText, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.shareLinkText))
    }
}
