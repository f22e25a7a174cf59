/*
 * Displays tickets in a fullscreen, full-brightness window through a PagerHolder fragment that
 * gets the message UUID, chat ID and selected item from the intent. The companion keys name both
 * the intent extras and the fragment arguments, so callers must launch with these keys.
 */
package com.garnoro.close.ui.chat.viewer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import base.BaseActivity
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.viewer.PagerHolder

class TicketViewerActivity : BaseActivity() {

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The assignment replaces every other system UI flag. It is reapplied each time the
            // window regains focus, so fullscreen returns after focus comes back.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ticket_viewer)

        window.attributes.run {
            screenBrightness = 1.0f
        }

        if (savedInstanceState == null) {
            // A missing UUID becomes an empty string, and a missing chat ID or item falls back to
            // 0.
            val messageUuid = intent.getStringExtra(ARGS_CHAT_MESSAGE_UUID)?: ""
            val chatId = intent.getLongExtra(ARGS_CHAT_ID, 0L)
            val selectedItem = intent.getIntExtra(ARGS_SELECTED_ITEM, 0)
            val fragment = PagerHolder().apply {
                Bundle().apply {
                    putString(ARGS_CHAT_MESSAGE_UUID, messageUuid)
                    putLong(ARGS_CHAT_ID, chatId)
                    putInt(ARGS_SELECTED_ITEM, selectedItem)
                }.run {
                    arguments = this
                }
            }
            supportFragmentManager.commit {
                replace(R.id.fragment_container, fragment)
            }
        }
    }

    companion object {

        const val DEFAULT_SELECTED_ITEM = 0

        const val ARGS_CHAT_MESSAGE_UUID = "ARGS_CHAT_MESSAGE_UUID"
        const val ARGS_CHAT_ID = "ARGS_CHAT_ID"
        const val ARGS_SELECTED_ITEM = "ARGS_SELECTED_ITEM"
    }
}
