/*
 * Shows purchased items at full window brightness, passing the message UUID, chat ID and starting
 * ticket position from the intent to PurchasesViewerFragment. The fragment is added on a fresh
 * start only and only when canCommitFragments allows. Leaving by Back plays a slide-down exit.
 */
package com.garnoro.close.ui.chat.viewer

import android.os.Bundle
import androidx.fragment.app.commit
import base.BaseCloseActivity
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.viewer.PurchasesViewerFragment

class PurchasesViewerActivity : BaseCloseActivity(1) {

    override fun onBackPressed() {
        // Set before the default back handling so the closing screen slides down while the one
        // beneath stays still.
        overridePendingTransition(R.anim.close_no_change, R.anim.close_slide_down)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_purchases_viewer)

        window.attributes.run {
            screenBrightness = 1.0f
        }

        if (savedInstanceState == null) {
            val messageUuid = intent.getStringExtra("com.garnoro.close.CHAT_MESSAGE_UUID")
            val chatId = intent.getLongExtra("com.garnoro.close.CHAT_ID", 0L)
            // The intent's ticket position becomes the fragment's start position, or 0 when
            // absent.
            val ticketPosition = intent.getIntExtra("com.garnoro.close.PURCHASED_ITEM_TICKET_POSITION", 0)
            val fragment = PurchasesViewerFragment().apply {
                arguments = Bundle().apply {
                    putLong("ARGS_KEY_CHAT_ID", chatId)
                    putString("ARGS_KEY_MESSAGE_UUID", messageUuid)
                    putInt("ARGS_KEY_START_POSITION", ticketPosition)
                }
            }
            if (canCommitFragments) {
                supportFragmentManager.commit {
                    replace(R.id.fragment_container, fragment)
                }
            }
        }
    }
}
