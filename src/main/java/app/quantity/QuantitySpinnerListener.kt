/*
 * Applies quantity picks from a spinner. The first selection callback only arms the shared flag.
 * Each later pick stores the chosen amount under the product id in the holder's map. It then tells
 * every listener still held in the holder's weak-reference list.
 */
package app.quantity

import android.view.View
import android.widget.AdapterView
import app.dispatch5.DispatchHolder
import app.model.ShopProduct
import chat.QuantityListener
import com.garnoro.close.ui.chat.detail.view.ProductQuantityView
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class QuantitySpinnerListener(
    val ioeExceptionHandler: Ref.BooleanRef,
    val orderData: ProductQuantityView,
    val quantityCache: DispatchHolder,
    val item: ShopProduct
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, p3: Long) {
        // Only selections after the first callback are applied
        if (ioeExceptionHandler.element) {
            // The position indexes amountItems directly, so the spinner's entries must match that
            // list one to one.
            val index = orderData.amountItems[position]
            val obj = quantityCache.payload as LinkedHashMap<Any?, Any?>
            obj[item.id] = index
            val iterator = (quantityCache.extra as ArrayList<WeakReference<QuantityListener>>).iterator()
            while (iterator.hasNext()) {
                // Listeners that have been collected give null and are skipped without being
                // removed.
                iterator.next().get()?.onQuantityChanged(item, index)
            }
        } else {
            ioeExceptionHandler.element = true
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }
}
