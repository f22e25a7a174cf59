package app.timeline

import app.billing.ui.SubscribeViewModel
import app.display.TracxPlusPurchaseOption
import kotlin.jvm.internal.FunctionReferenceImpl

/** The no-argument bound references of the compose rows: the same switch as [ActionCallback]. */
typealias BoundFunctionReference0 = ActionCallback

/**
 * Bound function reference taking one argument; [kind] selects which receiver method is run:
 * 10 selects a purchase option on the subscribe screen's view model.
 */
class BoundFunctionReference1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            else -> (receiver as SubscribeViewModel).onPurchaseOptionSelected(p1 as TracxPlusPurchaseOption)
        }
        return Unit
    }
}
