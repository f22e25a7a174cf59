/*
 * Runs one of a fixed set of UI actions when invoked, choosing by kind and casting the bound
 * receiver to the type that action needs. The actions include screen navigation, back-stack pops,
 * view-model calls and launches, a GPS restart dialog, a camera permission request and an
 * app-settings intent. Any kind not listed treats the receiver as a b1.d_2 and runs a longer node
 * pass. That pass calls F0 on nodes held in its set e, on matching ancestors of the node from t.c
 * first when that node is present, and then calls t.b, d.b and e.b and clears t.f. A kind paired
 * with the wrong receiver type fails with ClassCastException.
 */
package app.timeline

import android.content.Intent
import android.net.Uri
import b1.FocusStateImpl
import X0.a
import X0.c
import X0.d
import X0.e
import X0.n
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.u0_2
import androidx.lifecycle.viewModelScope
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import modifiernodes.BaseNode
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import nu.veldezo.event_core.feature.plus.compare.category.CompareToCategoryFragment
import nu.veldezo.event_core.feature.plus.compare.event.CompareToEventFragment
import nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment
import nu.veldezo.event_core.feature.plus.compare.tracx.CompareToTracxFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import tracking.DialogClickHandler
import tracking.TrackingMapViewModel
import app.eventalert.EventAlertDialog
import app.profile.startnumber.ProfileRoleViewModel
import app.billing.ui.SubscribeViewModel
import app.dispatch3.JalnoRexViewModel
import app.analytics.StandardEvent
import navigation.NavigationHelper.navigate
import event.compare.CompareLaunchBlock
import compare.CompareViewModel
import events.overview.EventOverviewViewModel
import events.overview.ProfileStatusCollector

// Bound function reference; kind selects which receiver method is run.
class ActionCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? { 
    override fun invoke(): Any? {
    // Several kinds run identical code (0 and 3, 5 and 6, 11 and 12, 14 and 15, 22 and 24), so a
    // change to one of them may need to be mirrored in its twin.
    when(kind) {
        0 -> (receiver as TimelineFragment).openLastCloseChannel()
        1 -> {
            val t = receiver as TimelineFragment
            navigate(R.id.action_timeline_to_tracxPlusSubscribe, t.navController)
        }
        2 -> (receiver as TimelineFragment).toggleEventSwitch()
        3 -> (receiver as TimelineFragment).openLastCloseChannel()
        4 -> {
            val t = receiver as TimelineFragment
            navigate(R.id.action_timeline_to_settingsFragment, t.navController)
        }
        5 -> (receiver as EventViewModel).saveAlreadyOpenedEvent()
        6 -> (receiver as EventViewModel).saveAlreadyOpenedEvent()
        7 -> (receiver as CompareToCategoryFragment).navController.value.popBackStack()
        8 -> (receiver as CompareToEventFragment).navController.value.popBackStack()
        9 -> (receiver as CompareToMyFavouritesFragment).navController.value.popBackStack()
        // The block is built with arguments 2 and null and runs in viewModelScope, so it is
        // cancelled if the view model is cleared before it finishes.
        10 -> { val t = receiver as CompareViewModel; t.viewModelScope.launch(block = CompareLaunchBlock(2, null)) }
        11 -> (receiver as JalnoRexViewModel).clickEvent.i(null)
        12 -> (receiver as JalnoRexViewModel).clickEvent.i(null)
        13 -> {
            // nothing to do beyond checking the receiver
            val t = receiver as TrackingMapFragment
        }
        14 -> (receiver as TrackingMapViewModel).clickEvent.i(null)
        15 -> (receiver as TrackingMapViewModel).clickEvent.i(null)
        16 -> {
            // nothing to do beyond checking the receiver
            val t = receiver as TrackingMapFragment
        }
        17 -> {
            // nothing to do beyond checking the receiver
            val t = receiver as TrackingMapFragment
        }
        18 -> {
            val t = receiver as TrackingMapFragment
            // requireContext() throws IllegalStateException if the fragment is not attached when
            // this kind is invoked.
            val context = t.requireContext()
            val dialog = EventAlertDialog(context)
            dialog.setIcon(R.drawable.ic_reset, null)
            dialog.setTitle(R.string.restart_gps_dialog_title)
            dialog.setMessage(R.string.restart_gps_dialog_message)
            // Only the positive button gets a handler, built from the fragment and the number 5;
            // the cancel button is given just its label.
            dialog.setPositiveButton(R.string.general_restart, DialogClickHandler(t, 5))
            dialog.setNegativeButton(R.string.general_cancel)
            dialog.show()
        }
        19 -> (receiver as CompareToTracxFragment).navController.value.popBackStack()
        20 -> (receiver as SubscribeViewModel).onPurchaseClick()
        21 -> (receiver as SubscribeViewModel).tracker.logger.logEvent(
            app.analytics.AnalyticsEvent("tracx_plus_info_click_get", StandardEvent())
        )
        22 -> {
            val t = receiver as ProfileSetupPrivacyFragment
            // The fragment's privacySetting is read at the moment of the call, not when the
            // callback was created.
            t.viewModel.onNextClicked(t.privacySetting)
        }
        23 -> android.support.v4.media.session.b_2.f0((receiver as ProfileRoleViewModel).nextEvent)
        24 -> {
            val t = receiver as ProfileSetupPrivacyFragment
            t.viewModel.onNextClicked(t.privacySetting)
        }
        25 -> {
            val t = receiver as ScanQrFragment
            // The argument is the platform's camera permission name; the result goes to whatever
            // callback permissionLauncher was registered with.
            t.permissionLauncher.launch("android.permission.CAMERA")
        }
        26 -> {
            val t = receiver as ScanQrFragment
            // The intent opens the system app-details screen for this app, addressed by a package
            // URI built from the context's own package name.
            t.startActivity(Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", t.requireContext().packageName, null)
            ))
        }
        27 -> {
            val t = receiver as EventsOverviewFragment
            navigate(R.id.action_events_overview_to_countryListFragment, t.navController)
        }
        // Collection runs in viewModelScope and stops when that scope is cancelled.
        28 -> { val t = receiver as EventOverviewViewModel; t.viewModelScope.launch { ProfileStatusCollector(t).collect() } }
        else -> {
            // This branch catches every kind not listed above, including negative values, and
            // expects a b1.d_2 receiver.
            val t = receiver as b1.d_2
            val d = t.d
            val e = t.e
            // The path depends on this value: null scans all of e, a value with n true walks
            // ancestors first, and a value with n false skips both passes but still reaches the
            // finishing calls at the end.
            val target = t.c.get()
            if (target == null) {
                val elements = e.b
                val metadata = e.a
                // Metadata is read as 64-bit words of eight slot bytes; with fewer than two words
                // lastIndex is negative and the scan is skipped.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // a metadata byte below 0x80 marks an occupied slot of the set
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // count is 8 for every word before lastIndex and 7 for the word at
                            // lastIndex: for i = 3 and lastIndex = 3, (0).inv() is -1, and -1 ushr
                            // 31 is 1.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    // The element index is the word index times eight plus the
                                    // byte position, so word 2, byte 3 gives element 19.
                                    val node = elements[(i shl 3) + j] as BaseNode
                                    val state = FocusStateImpl.Active
                                    node.F0()
                                }
                                // Shifting right by eight brings the next slot's byte into the low
                                // bits tested above.
                                slot = slot shr 8
                            }
                            // A short count means this was the last word, so the scan stops here.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            } else if (target.n) {
                if (d.c(target)) {
                    target.H0()
                }
                target.G0()
                if (!target.a.n) {
                    r1.a_2.b("visitAncestors called on an unattached node")
                }
                var node: Modifier.Node? = target.a
                // The walk starts at target.a inside the layout node found for target, then climbs
                // one layout node at a time.
                var layoutNode: androidx.compose.ui.node.C_2? = androidx.compose.ui.node.f_2.w(target)
                var focusTargets = 0
                // walk up through the ancestors of the focused node
                while (layoutNode != null) {
                    // The check on the chain head lets a layout node with none of the 0x1400 bits
                    // be passed over without visiting its nodes.
                    if (((layoutNode.D.f as Modifier.Node).d and 0x1400) != 0) {
                        while (node != null) {
                            val kindSet = node.c
                            if ((kindSet and 0x1400) != 0) {
                                if ((kindSet and 0x400) != 0) {
                                    // focusTargets counts the nodes carrying the 0x400 bit that
                                    // have been met so far, counting upward from target.
                                    focusTargets++
                                }
                                if (node is BaseNode && e.c(node)) {
                                    if (focusTargets <= 1) {
                                        node.F0()
                                    } else {
                                        val state = FocusStateImpl.Active
                                        node.F0()
                                    }
                                    // A node reached here has its event and is not sent another
                                    // by the scan of the pending set below.
                                    e.remove(node)
                                }
                            }
                            // node.e steps along the same layout node's chain and becomes null at
                            // its end.
                            node = node.e
                        }
                    }
                    layoutNode = layoutNode.v()
                    val chain = layoutNode?.D
                    // When v() returns null there is no further layout node, so node becomes null
                    // and the outer loop ends.
                    node = if (chain != null) chain.e as u0_2 else null
                }
                // This scan works like the one above and reaches only the nodes still in e, that
                // is, those not removed during the ancestor walk.
                val elements = e.b
                val metadata = e.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // a metadata byte below 0x80 marks an occupied slot of the set
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    val pending = elements[(i shl 3) + j] as BaseNode
                                    val state = FocusStateImpl.Active
                                    pending.F0()
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            }
            // These four steps run after either pass, and also when target is non-null with n
            // false, so t.f is cleared on every path through this branch.
            t.b.invoke()
            d.b()
            e.b()
            t.f = false
        }
    }
    // Unit is returned whatever the kind, so callers get no result from any action.
    return Unit }
}
