/*
 * Binds a shop-product chat message into the detail view: bind takes the product from the item,
 * fills the texts and price, backs the quantity spinner with the view model's cart, and opens a
 * confirm dialog from the buy button.
 */
package chat.ui

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.databinding.ChatMessageDetailBinding
import app.databinding.MultiLayoutBinding
import app.profile2.ActionClickListener
import app.ui.PriceFormatter
import chat.ChatViewModel
import chat.content.ChatMessageContent
import com.bumptech.glide.c_2
import com.garnoro.close.ui.chat.detail.view.ProductQuantityView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * The chat detail's shop product: its name, description and price, the quantity picked (kept in
 * [viewModel]'s cart) and the buy button, whose confirmation's button (app.profile2.
 * ActionClickListener kind 9) orders the product shown through [viewModel] and pays at the event.
 */
class ShopProductChatPresenter(val viewModel: ChatViewModel) : ChatContentBinder {

    override fun bind(view: View, item: ChatMessageContent) {
        // A message without a shop product leaves the view untouched.
        val product = item.shopProduct?.toShopProduct() ?: return
        val binding = ChatMessageDetailBinding.bind(view)
        c_2.f(binding.indicator, product.name)
        c_2.f(binding.actionButton, product.description)
        c_2.e(binding.space)
        c_2.e(binding.time)
        c_2.i(binding.root)
        val bar = MultiLayoutBinding.bindShopProductActionBar(binding.root)
        // Formatted once and reused by the price text and the dialog message, so both show the
        // same string.
        val price = PriceFormatter.formatPrice(product.price, product.currency)
        (bar.thirdView as TextView).text = price
        val quantityView = bar.layoutView as ProductQuantityView
        val cart = viewModel.productQuantityStorage
        // Both bounds are raised to at least 1; e.g. min 0 and max 3 give [1, 2, 3], while min 5
        // and max 2 give an empty list.
        quantityView.amountItems = (product.minimumQuantity.coerceAtLeast(1)..product.maximumQuantity.coerceAtLeast(1)).toList()
        // A stored quantity missing from the list gives index -1, which is clamped to the first
        // entry.
        quantityView.spinner.setSelection(quantityView.amountItems.indexOf(cart.quantityOf(product)).coerceAtLeast(0))
        quantityView.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selected: View?, position: Int, id: Long) {
                // The position indexes amountItems, so the cart keeps the chosen quantity, not the
                // spinner position.
                cart.setQuantity(product, quantityView.amountItems[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        product.buyButtonText?.let { (bar.secondView as TextView).text = it }
        bar.secondView.setOnClickListener {
            // Read when the button is clicked, so the dialog shows the latest spinner choice.
            val quantity = cart.quantityOf(product)
            AlertDialog.Builder(view.context)
                .setTitle(product.name)
                .setMessage(view.context.getString(R.string.chat_shop_product_buy_confirm, quantity, price))
                .setPositiveButton(R.string.chat_shop_product_buy, ActionClickListener(this, quantity, product))
                .setNegativeButton(R.string.general_cancel, null)
                .show()
        }
    }
}
