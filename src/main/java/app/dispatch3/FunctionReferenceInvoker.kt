/*
 * Routes a two-argument suspend call, chosen by kind, to one of several receivers and casts the
 * arguments to the types that branch needs. Kinds 0, 1 and 5 publish a HighlightTicker into view
 * model state. Other kinds forward the arguments to a single method. Kind 8 handles a focus status
 * change on a FocusChangeNode by managing a retained handle, notifying the observer and sending
 * focus events to the root node. Every kind above 8 falls through to the focus-move branch.
 */
package app.dispatch3

import app.display.HighlightTicker
import app.display.RaceHighlight
import app.event.tracking.TrackingViewModel
import app.replay.RaceReplayViewModel
import app.serial.TypeDescriptor
import color.ColorTicket
import events.AppEvent
import focus.FocusMove
import focus.FocusStatus
import host.FocusHost
import interaction.FocusGained
import interaction.FocusLost
import json.JsonFlag
import nu.veldezo.event_core.data.model.ReplayPassing
import pinning.RetainedHandle
import processing.EventProcessor
import tracking.TrackingMapViewModel
import ui.pointer.FocusChangeNode
import ui.pointer.ScheduledCoroutine
import androidx.compose.ui.node.M_2
import androidx.compose.ui.node.f_2
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.types.checker.k_2
import kotlin.reflect.jvm.internal.impl.types.checker.m_2
import app.coroutine.CoroutineLauncher

class FunctionReferenceInvoker(private val kind: Int, private val receiver: Any) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(p0: Any?, p1: Any?): Any? = when (kind) {
        // p1 is accepted as any Number and narrowed to Long, so a boxed Int or Long timestamp both
        // work.
        0 -> { val h = p0 as RaceHighlight; val t = (p1 as Number).toLong(); (receiver as JalnoRexViewModel).refreshTrigger.value = HighlightTicker(h, t) }
        1 -> { val h = p0 as RaceHighlight; val t = (p1 as Number).toLong(); (receiver as TrackingMapViewModel).followTrigger.value = HighlightTicker(h, t) }
        2 -> (receiver as EventProcessor).process(p0 as AppEvent)
        3 -> (receiver as RaceReplayViewModel).calculateDistance(p0 as ReplayPassing)
        // A vararg parameter always yields false. Otherwise the nullability of the parameter type
        // is stored on the receiver and also returned.
        4 -> { val c = p0 as TypeDescriptor; val i = (p1 as Number).toInt(); val f = when { c.isVarargParameter(i) -> false; else -> c.getParameterType(i).isNullable() }; (receiver as JsonFlag).requiredNullable = f; f }
        5 -> { val h = p0 as RaceHighlight; val t = (p1 as Number).toLong(); (receiver as TrackingViewModel).highlightFlow.value = HighlightTicker(h, t) }
        // The result is true only when k_2.b.b accepts the pair in this order but rejects it when
        // reversed.
        6 -> { val w1 = p0 as kotlin.reflect.jvm.internal.impl.types.w_2; val w2 = p1 as kotlin.reflect.jvm.internal.impl.types.w_2; k_2.b.b(w1, w2) && !k_2.b.b(w2, w1) }
        7 -> (receiver as m_2).a(p0 as kotlin.reflect.jvm.internal.impl.types.w_2, p1 as kotlin.reflect.jvm.internal.impl.types.w_2)
        // Nothing happens unless the node is enabled and the focused state differs between old and
        // current.
        8 -> { val current = p1 as FocusStatus; val old = p0 as FocusStatus; val pn = receiver as FocusChangeNode; if (pn.enabled) {
                val fl = current.isFocused(); if (fl != old.isFocused()) { pn.onFocusChanged?.invoke(fl); when { fl -> {
                    CoroutineLauncher.launch(pn.scope(), null, null, ScheduledCoroutine(pn, null), 3)
                    // eo is read after f_2.t runs with M_2 holding it. A non-null handle is
                    // retained and kept until focus is lost, when the other branch releases it.
                    val eo = Ref.ObjectRef<kotlin.Any>(); f_2.t(pn, M_2(27, eo, pn)); val h = eo.element as RetainedHandle?; h?.retain(); pn.handle = h
                    val fn = pn.focusedNode; if (fn != null && fn.J0().n) { val l1 = pn.observer(); l1?.onFocusedNodeChanged(pn.focusedNode) } }
                    else -> { val h = pn.handle; h?.release(); pn.handle = null; val l2 = pn.observer(); l2?.onFocusedNodeChanged(null) } }
                    // This runs for gain and loss alike, before any event is sent to the root.
                    f_2.o(pn); val root = pn.rootNode
                    // On gain, a pending FocusGained is first closed with a FocusLost, then a new
                    // one is sent and remembered. On loss, only the closing FocusLost is sent.
                    if (root != null) { when { fl -> { val tr = pn.focusRequester; if (tr != null) { pn.send(root, FocusLost(tr)); pn.focusRequester = null }
                    val ref = FocusGained(); pn.send(root, ref); pn.focusRequester = ref }
                        else -> { val tr = pn.focusRequester; if (tr != null) { pn.send(root, FocusLost(tr)); pn.focusRequester = null } } } } } }
                Unit
              }
        else -> { val p = p0 as FocusMove; val q = p1 as ColorTicket; FocusHost.moveFocus(receiver as FocusHost, p, q) }
    }
}
