package com.garvizo.close.channel.sdk

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.model.ChatMessage
import app.types.MessageOrigin
import com.garnoro.close.application.BackgroundService
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * The SDK's channel screen, which the app embeds (getChannelMessagesFragment /
 * getChannelInfoFragment) or ChatActivity hosts: the chat's messages in its show's colours, or,
 * in the info space, the show's pinned (sticky) info messages; in the messages space the user
 * sends text messages to the organiser.
 */
class ChannelFragment : Fragment() {

    internal var chatId: Long = -1L
        private set
    internal var shouldGoToInfoSpace: Boolean = false
        private set
    private var showBackgroundColor: Int = 0
    private var showForegroundColor: Int = 0

    private var messagesView: LinearLayout? = null
    private var statusView: TextView? = null

    /** The messages on screen, as last loaded. */
    internal var shownMessages: List<ChatMessage> = emptyList()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        chatId = args.getLong(ARG_CHAT_ID, -1L)
        shouldGoToInfoSpace = args.getBoolean(ARG_INFO_SPACE, false)
        showBackgroundColor = args.getInt(ARG_BACKGROUND_COLOR)
        showForegroundColor = args.getInt(ARG_FOREGROUND_COLOR)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.close_fragment_channel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messagesView = view.findViewById(R.id.close_channel_messages)
        statusView = view.findViewById(R.id.close_channel_status)
        // The info space only shows the show's information; nothing is sent from it.
        view.findViewById<View>(R.id.close_channel_input_bar)!!.visibility =
            if (shouldGoToInfoSpace) View.GONE else View.VISIBLE

        val input = view.findViewById<EditText>(R.id.close_channel_input)!!
        view.findViewById<Button>(R.id.close_channel_send)!!.setOnClickListener {
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                input.setText("")
                sendMessage(text)
            }
        }
        loadMessages()
    }

    override fun onResume() {
        super.onResume()
        // While a channel is on screen the SDK keeps its socket connection in the background
        // service, as the SDK's other screens do.
        if (!BackgroundService.running) {
            try {
                requireContext().startService(Intent(requireContext(), BackgroundService::class.java))
            } catch (e: Exception) {
                // A service that can't be started (app in background) is left out.
            }
        }
    }

    override fun onDestroyView() {
        messagesView = null
        statusView = null
        super.onDestroyView()
    }

    internal fun loadMessages() {
        val service = CloseChannelController.graph.closeChannelService()
        service.getChatMessages(chatId, { messages ->
            // Sticky messages belong to the info space, the others to the messages space.
            showMessages(messages.filter { it.sticky == shouldGoToInfoSpace })
        }, { if (isAdded) showStatus(getString(R.string.close_channel_error)) })
    }

    private fun sendMessage(text: String) {
        val service = CloseChannelController.graph.closeChannelService()
        service.sendChatMessage(chatId, text, { message ->
            showMessages(shownMessages + message)
        }, { if (isAdded) showStatus(getString(R.string.close_channel_error)) })
    }

    private fun showMessages(messages: List<ChatMessage>) {
        shownMessages = messages
        val container = messagesView ?: return
        container.removeAllViews()
        if (messages.isEmpty()) {
            showStatus(getString(R.string.close_channel_no_messages))
            return
        }
        statusView?.visibility = View.GONE
        messages.forEach { message ->
            val fromUser = message.origin == MessageOrigin.APP_USER
            val bubble = TextView(container.context).apply {
                text = listOfNotNull(message.title, message.body).joinToString("\n")
                val padding = (8 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                // The organiser's messages take the show's colours; the user's own the default.
                if (!fromUser) {
                    setBackgroundColor(showBackgroundColor)
                    setTextColor(showForegroundColor)
                }
            }
            container.addView(bubble, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = resources.getDimensionPixelSize(R.dimen.chat_message_margin_top)
            })
        }
        (container.parent as? ScrollView)?.post { (container.parent as? ScrollView)?.fullScroll(View.FOCUS_DOWN) }
    }

    private fun showStatus(text: String) {
        statusView?.apply {
            this.text = text
            visibility = View.VISIBLE
        }
    }

    companion object {
        private const val ARG_CHAT_ID = "com.garnoro.close.CHAT_ID"
        private const val ARG_INFO_SPACE = "info_space"
        private const val ARG_BACKGROUND_COLOR = "com.garnoro.close.SHOW_BACKGROUND_COLOR"
        private const val ARG_FOREGROUND_COLOR = "com.garnoro.close.SHOW_FOREGROUND_COLOR"

        fun createInstance(
            chat: Long,
            shouldGoToInfoSpace: Boolean,
            showBackgroundColor: Int,
            showForegroundColor: Int
        ): ChannelFragment = ChannelFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_CHAT_ID, chat)
                putBoolean(ARG_INFO_SPACE, shouldGoToInfoSpace)
                putInt(ARG_BACKGROUND_COLOR, showBackgroundColor)
                putInt(ARG_FOREGROUND_COLOR, showForegroundColor)
            }
        }
    }
}
