package chat.ui

import chat.ChatViewModel

/**
 * The chat detail's shop product: its buy button (app.profile2.ActionClickListener kind 9) orders
 * the product shown through [viewModel].
 */
class ShopProductChatPresenter(val viewModel: ChatViewModel)
