package t

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.databinding.ChatMessageDetailBinding
import app.types.MessageType
import chat.ChatViewModel
import chat.ShopProductChatResponse
import chat.ui.ChatMessageBinder
import chat.ui.ShopProductChatPresenter
import com.bumptech.glide.c_2
import com.garnoro.close.ui.chat.ChatFragment
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import status.TimelineState

/**
 * The detail of one chat message (ARGS_CHAT_MESSAGE_UUID), opened from the chat screen: a row's
 * tap (a shop product, a web page with detail text) or a shop payment's return. It shows the
 * message's layout (fragment_chat_message_detail) bound by the binder of its type: a shop product
 * by [ShopProductChatPresenter] (its price, quantity and buy button), a web page and a survey by
 * [ChatMessageBinder]; any other message shows its title and text.
 */
class ChatMessageDetailFragment : DialogFragment() {

    /** The chat screen the detail was opened from (a row's listener sets it), else the one beside it. */
    internal var chatFragment: ChatFragment? = null

    /** The chat detail's view model: the chat state the binders follow and the shop's orders. */
    val viewModel: ChatViewModel by lazy {
        ViewModelProvider(this, viewModelFactory { initializer { ChatViewModel(requireActivity().application) } })[ChatViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val uuid = arguments?.getString("ARGS_CHAT_MESSAGE_UUID")
        val chatFragment = chatFragment ?: parentFragmentManager.fragments.filterIsInstance<ChatFragment>().firstOrNull()
        val chatViewModel = chatFragment?.viewModel
        val item = chatViewModel?.chatMessageContentMap?.get(uuid) ?: chatViewModel?.infoMessageContentMap?.get(uuid)
            ?: chatViewModel?.chatMessages?.value?.firstOrNull { it.message.uuid == uuid }
        val view = layoutInflater.inflate(R.layout.fragment_chat_message_detail, null, false)
        if (item != null) {
            val binding = ChatMessageDetailBinding.bind(view)
            val message = item.message
            c_2.f(binding.indicator, message.title)
            c_2.f(binding.actionButton, message.description ?: message.text)
            when (message.type()) {
                MessageType.SHOP_PRODUCT -> {
                    val chatId = chatFragment?.chatId ?: message.chatId
                    viewModel.chatLiveData.i(ShopProductChatResponse(
                        item.shopProduct?.let { ShopProductChatResponse.Product(it.toShopProduct()) },
                        ShopProductChatResponse.ChatInfo(chatId, chatId, 0L),
                    ))
                    ShopProductChatPresenter(viewModel).bind(view, item)
                    viewModel.resultLiveData.observe(this) { result ->
                        when (result?.state) {
                            TimelineState.SUCCESS -> {
                                Toast.makeText(view.context, R.string.chat_shop_product_bought, Toast.LENGTH_LONG).show()
                                dismissAllowingStateLoss()
                            }
                            TimelineState.FAILURE ->
                                Toast.makeText(view.context, R.string.chat_shop_product_buy_failed, Toast.LENGTH_LONG).show()
                            else -> {}
                        }
                    }
                }
                MessageType.WEB_PAGE -> ChatMessageBinder(this, viewModel).bind(view, item)
                MessageType.SURVEY -> ChatMessageBinder(requireActivity(), chatFragment!!.chatTracker, this, viewModel).bind(view, item)
                else -> {}
            }
        }
        return AlertDialog.Builder(requireContext())
            .setView(view)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
