package app.chat

import android.view.View
import com.garnoro.close.ui.chat.ChatFragment

class ChatStateProvider(val chatFragment: ChatFragment, val type: Int) : () -> Any? {
    // Type 0 gives the current show and chat, any other type whether the main pager shows the info tab
    override fun invoke(): Any {
        return if (type == 0) {
            chatFragment.show to chatFragment.chat
        } else {
            val mainPager = chatFragment.binding.mainPager
            // A hidden pager never counts as showing the info tab.
            mainPager.visibility == View.VISIBLE && chatFragment.isInfoTabSelected()
        }
    }
}
