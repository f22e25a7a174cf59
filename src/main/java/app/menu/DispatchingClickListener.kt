/*
 * Routes a click to one of four actions chosen by the kind tag, casting the three untyped
 * constructor values to the types that action expects. The listener keeps no state of its own
 * beyond these four values. The cart branch hands the product and a value looked up from the
 * holder to the action bar's callback. The filter branches either notify the controller of a
 * picked option or open a popup menu of text options. Any other tag sends survey answers through
 * the holder's chat view.
 */
package app.menu

import app.filter.FilterController
import app.filter.FilterMenuItemClickListener
import android.support.v4.media.session.b_2
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import nu.veldezo.event_core.databinding.ItemFilterTextPickerBinding as EditTextRowBinding
import app.chat.holder.SurveyMessageViewHolder
import app.dispatch5.DispatchHolder
import app.model.ChatMessage
import app.model.ShopProduct
import com.garnoro.close.ui.chat.detail.view.ShopProductActionBar
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterScreenType
import nu.veldezo.event_core.data.model.TextOption
import survey.ChatMessageWithAnswers

/**
 * Плоский [View.OnClickListener] с тремя полиморфными каналами
 * ([target], [payload], [extra]) и меткой [kind], выбирающей действие.
 */
class DispatchingClickListener(
    val target: Any,
    val payload: Any,
    val extra: Any,
    val kind: Int,
) : View.OnClickListener {

    /**
     * The casts are unchecked, so a kind that does not match the stored values fails only at click
     * time with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST") override fun onClick(view: View) {
        when (kind) {
            KIND_CART_QUANTITY_CLICK -> {
                val bar = target as ShopProductActionBar
                val product = payload as ShopProduct
                val storage = extra as DispatchHolder
                // When onActionClick is null the safe call skips the whole invocation, so
                // lookupOrDefault is not called either.
                bar.onActionClick?.invoke(product, storage.lookupOrDefault(product))
            }
            KIND_PICK_FILTER_OPTION -> {
                val controller = target as FilterController
                val option = payload as FilterOption
                val screenType = extra as FilterScreenType
                // Only the option's key is forwarded to the controller, together with the screen
                // type.
                controller.onOptionSelected(option.key, screenType)
            }
            KIND_SHOW_TEXT_POPUP -> {
                val controller = target as FilterController
                val options = payload as List<TextOption>
                val filterOption = extra as FilterOption
                // The controller's binding must be this row binding, otherwise the cast throws
                // before any menu is built.
                val binding = controller.binding as EditTextRowBinding
                val context = binding.container.context
                // Items are added in the same order as options, and both lists are handed together
                // to the menu listener.
                val items = ArrayList<MenuItem>()
                // The popup is anchored to the edit text, so it opens beside the field being
                // filled.
                val popupMenu = PopupMenu(context, binding.editText)
                for (option in options) {
                    val item = popupMenu.menu.add(b_2.G(context, option.label))
                    items.add(item)
                }
                popupMenu.setOnMenuItemClickListener(FilterMenuItemClickListener(items, options, controller, filterOption))
                popupMenu.show()
            }
            // Любое другое значение: [target] = SurveyMessageViewHolder, [payload] = ChatMessage, [extra] = ChatMessageWithAnswers.
            else -> {
                // Every tag other than 0, 1 and 2, including negative ones, lands in this branch.
                val holder = target as SurveyMessageViewHolder
                val message = payload as ChatMessage
                val answers = extra as ChatMessageWithAnswers
                holder.chatView.saveAndSendSurveyAnswers(message, answers)
            }
        }
    }

    companion object {
        /** [target] = ShopProductActionBar, [payload] = ShopProduct, [extra] = DispatchHolder. */
        const val KIND_CART_QUANTITY_CLICK = 0
        /** [target] = FilterController, [payload] = FilterOption, [extra] = FilterScreenType. */
        const val KIND_PICK_FILTER_OPTION = 1
        /** [target] = FilterController, [payload] = List<TextOption>, [extra] = FilterOption. */
        const val KIND_SHOW_TEXT_POPUP = 2
    }
}
