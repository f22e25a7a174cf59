/*
 * Plays a video by passing the intent's URL and chat ID into VideoViewerFragment arguments. The
 * fragment is shown in fragment_container on a fresh start only and only when canCommitFragments
 * allows.
 */
package com.garnoro.close.ui.chat.viewer

import android.os.Bundle
import androidx.fragment.app.commit
import base.BaseCloseActivity
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import viewer.VideoViewerFragment

class VideoViewerActivity : BaseCloseActivity(0) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_video_viewer)

        if (savedInstanceState == null) {
            val url = intent.getStringExtra("com.garnoro.close.VIDEO_URL")
            // An absent chat ID becomes -1 here, and the URL may be null.
            val chatId = intent.getLongExtra("com.garnoro.close.CHAT_ID", -1L)
            val fragment = VideoViewerFragment().apply {
                arguments = Bundle().apply {
                    putString("ARGS_KEY_URL", url)
                    putLong("ARGS_KEY_CHAT_ID", chatId)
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
