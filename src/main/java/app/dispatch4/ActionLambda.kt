/*
 * Runs one of several stored actions, chosen by the integer kind, from four untyped slots. Calling
 * e() casts each slot back to the type its branch expects. The secondary constructors fix the slot
 * order for kinds 4, 1 and 2. Kinds 0, 3, 5 and the else branch must be built with the primary
 * constructor, using exactly the slot order their branch casts. A mismatched slot or kind only
 * fails when e() runs, as a ClassCastException.
 */
package app.dispatch4

import Ge.B_2
import Ge.k0_2
import android.util.Log
import android.view.ViewGroup
import androidx.compose.material.t0_2
import androidx.compose.material3.G_2
import androidx.compose.material3.H_2
import androidx.compose.material3.I_2
import androidx.compose.material3.J_2
import androidx.compose.material3.SheetValue
import androidx.compose.material3.c0_2
import androidx.compose.material3.q0_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.o_2
import app.cache.LazyCache
import app.callback.ChatCallback
import app.chat.sync.AddShopProductCallback
import app.chat.sync.ChatMessageSync
import app.viewmodel2.FailureHandler
import app.model.ChatMessage
import app.ui.TestLabDetector
import com.garnoro.close.api.facade.PaymentApiFacade
import com.garnoro.close.model.transfer.ShopProductForOrder
import kotlin.jvm.internal.n_2
import p0.C_2
import p0.D_2
import p0.Z_2
import p0.c_2
import kotlin.reflect.KClass
import org.koin.core.scope.Scope

/**
 * Runs one of several captured actions; [kind] picks which one.
 */
class ActionLambda(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val kind: Int
) : n_2(0), Function0<Any?> {
    /**
     * Kind 4 reorders its arguments: the action passed second is stored in fourth, constraints in
     * second and direction in third, matching the casts in branch 4.
     */
    constructor(chain: G_2, action: Function0<Any?>, constraints: c0_2, direction: LayoutDirection) : this(chain, constraints, direction, action, 4)
    /**
     * Kind 1 stores lazyCache first, order second, failureHandler third and the activity fourth.
     */
    constructor(participantDao: FragmentActivity, order: ShopProductForOrder, lazyCache: LazyCache, failureHandler: FailureHandler) : this(lazyCache, order, failureHandler, participantDao, 1)
    /**
     * Case 2 always passes INSERTED as the callback state; only the caller's callback varies.
     */
    constructor(service: ChatMessageSync, message: ChatMessage, callback: Function1<Any?, Any?>) : this(service, message, ChatCallback.INSERTED, callback, 2)
    /**
     * Every branch returns Unit except kind 0, which returns the scope call's result. Any kind
     * outside 0 to 5 falls into the else branch.
     */
    override fun e(): Any? {
        return when (kind) {
            0 -> {
                val defScope = first as Scope
                val qualifier = second as Nj.a_2
                val kClass = third as KClass<Any>
                // The function from the fourth slot is passed as the middle argument, between
                // qualifier and class.
                defScope.b(qualifier, fourth as Function0<Any?>, kClass)
            }
            1 -> {
                val lazyCache = first as LazyCache
                val participantDao = fourth as FragmentActivity
                val order = second as ShopProductForOrder
                val failureHandler = third as FailureHandler
                // The callback is built from all four values and passed, along with
                // failureHandler, to addShopProductToOpenOrder on the facade cast from
                // lazyCache.b.
                val callback = AddShopProductCallback(participantDao, order, lazyCache, failureHandler)
                val zero = TestLabDetector.ZERO
                (lazyCache.b as PaymentApiFacade).addShopProductToOpenOrder(order, callback, failureHandler)
                Unit
            }
            2 -> {
                (first as ChatMessageSync).markMessageReceived(second as ChatMessage, third as ChatCallback, fourth as Function1<Any?, Any?>)
                Unit
            }
            3 -> {
                val scope = second as kotlinx.coroutines.CoroutineScope
                val sheetState = first as q0_2
                // If the sheet is Expanded and PartiallyExpanded is one of its anchors, two
                // coroutines are launched and the branch returns early without running the action.
                // Otherwise a single coroutine is launched, and the action, wrapped in t0_2, is
                // handed to Z on the object it returns.
                if ((sheetState.b.d.getValue() as SheetValue) == SheetValue.Expanded) {
                    val anchors = sheetState.b.g()
                    val value = SheetValue.PartiallyExpanded
                    if (anchors.a.containsKey(value)) {
                        val lambdaArg = third as c_2
                        B_2.B(scope, null, null, H_2(lambdaArg, null), 3)
                        B_2.B(scope, null, null, I_2(sheetState, null), 3)
                        return Unit
                    }
                }
                val countdown: k0_2 = B_2.B(scope, null, null, J_2(sheetState, null), 3)
                val action = fourth as Function0<Any?>
                countdown.Z(t0_2(action, 1))
                Unit
            }
            4 -> {
                (first as G_2).d(fourth as Function0<Any?>, second as c0_2, third as LayoutDirection)
                Unit
            }
            5 -> {
                val o = first as o_2
                val f = o.f
                val group = second as ViewGroup
                // A null result throws, so the assignment to fourth.a below only happens once q is
                // set.
                o.q = f.i(group, third)
                if (o.q == null) {
                    val s = ("Unable to start transition " + third + " for container " + group + ".").toString()
                    throw IllegalStateException(s)
                }
                (fourth as kotlin.jvm.internal.y_2).a = androidx.fragment.app.n_2(o, third, group)
                // Verbose logging happens only when FragmentManager.L(2) returns true.
                if (androidx.fragment.app.FragmentManager.L(2)) {
                    Log.v("FragmentManager", "Started executing operations from " + o.d + " to " + o.e)
                }
                Unit
            }
            else -> {
                val endValue = third as Number
                val startValue = first as Number
                val d = second as D_2
                // Number comparison uses equals, so boxed values of different types count as
                // changed. For example, with d.a=0 and d.b=1, passing 0 and 1 changes nothing,
                // while passing 0 and 2 updates the bounds, rebuilds d.e and sets the flags below.
                if (startValue != d.a || endValue != d.b) {
                    val c = fourth as C_2
                    d.a = startValue
                    d.b = endValue
                    d.e = Z_2(c, d.c, startValue, endValue, null)
                    d.i.b.setValue(true)
                    d.f = false
                    d.g = true
                }
                Unit
            }
        }
    }
}
