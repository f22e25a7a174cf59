/*
 * Opens the image viewer by copying the message UUID, chat ID, queue item ID and sticky flag from
 * the intent into ImageViewerFragment arguments under the fragment's own keys. It then places the
 * fragment in fragment_container.
 */
package com.garnoro.close.ui.chat.viewer

import android.os.Bundle
import androidx.fragment.app.commit
import base.BaseCloseActivity
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.viewer.ImageViewerFragment

class ImageViewerActivity : BaseCloseActivity(0) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_image_viewer)

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // fragment with its arguments. Missing IDs fall back to 0, a missing sticky flag to false,
        // and the UUID stays null.
        if (savedInstanceState == null) {
            val messageUuid = intent.getStringExtra("com.garnoro.close.CHAT_MESSAGE_UUID")
            val chatId = intent.getLongExtra("com.garnoro.close.CHAT_ID", 0L)
            val queueItemId = intent.getLongExtra("com.garnoro.close.QUEUE_ITEM_ID", 0L)
            val sticky = intent.getBooleanExtra("com.garnoro.close.CHAT_MESSAGE_STICKY", false)
            val fragment = ImageViewerFragment().apply {
                arguments = Bundle().apply {
                    putLong("ARGS_KEY_CHAT_ID", chatId)
                    putString("ARGS_KEY_CHAT_MESSAGE_UUID", messageUuid)
                    putLong("ARGS_KEY_QUEUE_ITEM_ID", queueItemId)
                    putBoolean("ARGS_KEY_STICKY", sticky)
                }
            }
            // When canCommitFragments is false, no fragment is added.
            if (canCommitFragments) {
                supportFragmentManager.commit {
                    replace(R.id.fragment_container, fragment)
                }
            }
        }
    }
}
