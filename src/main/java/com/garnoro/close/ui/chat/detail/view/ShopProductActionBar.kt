package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The buy bar under a shop-product message in the chat: price, quantity picker and buy button
 * (bound by app.databinding.MultiLayoutBinding.bindShopProductActionBar).
 */
class ShopProductActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {
    /** Told when the bar's action is clicked: the product and the quantity chosen for it (DispatchingClickListener). */
    var onActionClick: ((app.model.ShopProduct, Int) -> Unit)? = null
}
