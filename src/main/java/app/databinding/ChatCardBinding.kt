package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import binding.LayoutBinding

/**
 * The views of a chat card row under the shared names its holder reads them by, one constructor a
 * layout: item_chat_shop_product (ShopProductViewHolder: actionView = the card, headerView = the
 * chevron, overlayView = the disabled tint, footerView = the price) and
 * item_chat_purchased_item_collection (CollectionViewHolder: contentView = the card, headerView =
 * its top part, actionView = the button, footerView = the button's row).
 */
class ChatCardBinding private constructor(
    private val rootView: RelativeLayout,
    val contentView: View?,
    val actionView: View,
    val headerView: View,
    val overlayView: View,
    val imageView: ImageView,
    val labelView: TextView,
    val footerView: View,
) : LayoutBinding {

    constructor(root: RelativeLayout, chevron: ImageView, content: ConstraintLayout, disabledTint: View,
                image: ImageView, name: TextView, price: TextView) :
        this(root, content, content, chevron, disabledTint, image, name, price)

    constructor(root: RelativeLayout, bottomContent: FrameLayout, button: AppCompatButton, content: LinearLayout,
                image: ImageView, message: TextView, topContent: LinearLayout) :
        this(root, content, button, topContent, bottomContent, image, message, bottomContent)

    override fun getRoot(): RelativeLayout = rootView
}
