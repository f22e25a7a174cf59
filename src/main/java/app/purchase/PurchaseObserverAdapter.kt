package app.purchase

import androidx.lifecycle.Observer

/** Hands each value of the purchased items' source to [function] (the items mapper); [kind] 0. */
class PurchaseObserverAdapter(private val function: (Any?) -> Unit, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
}
