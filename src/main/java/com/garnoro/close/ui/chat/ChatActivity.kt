/*
 * Hosts ChatFragment in a bare FrameLayout and passes it the chat id, the info-space flag and the
 * show colours taken from the launching intent's extras. The fragment is added only on first
 * creation, because after recreation the FragmentManager restores the earlier one with its
 * arguments. The controller's fragment-transition timer is stopped while the activity is started
 * and restarted when it stops.
 */
package com.garnoro.close.ui.chat

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.garvizo.close.channel.sdk.CloseChannelController

/**
 * The SDK's full-screen chat, started by CloseChannelController.openChannelMessagesView /
 * openChannelInfoView with the chat's id and show colours as extras ("info_space" picks the
 * info space); it hosts the chat screen (ChatFragment).
 */
class ChatActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = CONTAINER_ID }
        setContentView(container)
        CloseChannelController.isJustOpened = true

        if (savedInstanceState == null) {
            val fragment = ChatFragment().apply {
                arguments = Bundle().apply {
                    // A missing chat id extra arrives as -1, and missing colour extras arrive as
                    // 0.
                    putLong(ChatFragment.ARGS_KEY_CHAT_ID, intent.getLongExtra("com.garnoro.close.CHAT_ID", -1L))
                    putBoolean(ChatFragment.ARGS_KEY_SHOULD_GO_TO_INFO_SPACE, intent.getBooleanExtra("info_space", false))
                    putInt(ChatFragment.ARGS_SHOW_BACKGROUND_COLOR, intent.getIntExtra("com.garnoro.close.SHOW_BACKGROUND_COLOR", 0))
                    putInt(ChatFragment.ARGS_SHOW_TEXT_COLOR, intent.getIntExtra("com.garnoro.close.SHOW_FOREGROUND_COLOR", 0))
                }
            }
            supportFragmentManager.beginTransaction().replace(CONTAINER_ID, fragment).commit()
        }
    }

    override fun onStart() {
        super.onStart()
        CloseChannelController.getInstance(application).stopFragmentTransitionTimer()
    }

    override fun onStop() {
        CloseChannelController.getInstance(application).startFragmentTransitionTimer()
        super.onStop()
    }

    private companion object {
        const val CONTAINER_ID = 0x0c105e01
    }
}
