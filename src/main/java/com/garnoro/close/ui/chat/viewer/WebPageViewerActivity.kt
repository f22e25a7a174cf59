/*
 * Shows a web page by handing the intent's URL to WebPageViewerFragment. The fragment is created
 * on a fresh start only and committed only when canCommitFragments is true. Back plays a
 * slide-down exit while the screen beneath is held still.
 */
package com.garnoro.close.ui.chat.viewer

import android.os.Bundle
import androidx.fragment.app.commit
import base.BaseCloseActivity
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.viewer.WebPageViewerFragment

class WebPageViewerActivity : BaseCloseActivity(1) {

    override fun onBackPressed() {
        overridePendingTransition(R.anim.close_no_change, R.anim.close_slide_down)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web_page_viewer)

        if (savedInstanceState == null) {
            // A missing URL is passed on as an empty string, never null.
            val url = intent.getStringExtra("com.garnoro.close.WEB_PAGE_URL")?: ""
            val fragment = WebPageViewerFragment().apply {
                arguments = Bundle().apply {
                    putString("ARGS_KEY_URL", url)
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
