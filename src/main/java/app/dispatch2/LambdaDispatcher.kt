/*
 * Runs one of many small actions chosen by elementCount, with set holding the object that action
 * works on. Most codes invoke a supplier held in set and cast its result to ViewModelStoreOwner.
 * Others flip a boolean, clear a cached value before follow-up calls, or return set cast to a
 * type. Codes 19, 25 and any code outside 0 to 28 invoke set as another LambdaDispatcher, so
 * instances can nest.
 */
package app.dispatch2

import android.os.Trace
import app.timeline.TimelineFragmentProvider
import app.compare.FragmentAccessor
import app.functions.RaceRankingDestination
import app.ui.content.CompareToCategorySupplier
import app.weather.SheetArgumentsProvider
import androidx.compose.ui.node.f_2
import androidx.compose.ui.text.g_2
import androidx.lifecycle.ViewModelStoreOwner
import app.collections.EmptyList
import compare.CompareViewModelProvider
import event.compare.SavedStateProvider
import app.dispatch3.FragmentArgumentsProvider
import tracking.TrackingMapArgumentsLambda
import app.fragment.glue.ReplayViewModelStoreSupplier
import app.scroll.ScrollToggle
import app.scroll.ScrollNode
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.JalnoRexBottomSheetFragment
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import app.layout.PositionedDispatcher
import app.selfie.ZenmeVexArgsHolder
import app.sync.SyncEventsContinuation
import app.sync.SaveEventsContinuation
import app.chat.ui.EventDao
import app.chat.ui.EventNode
import app.pointer.OffsetMapper
import app.geometry.PackedOffset

class LambdaDispatcher(
    val elementCount: Int,
    val set: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Any wrapped Function0 gets code 13; the cast throws ClassCastException unless it is also a
     * Lambda subclass.
     */
    constructor(function: Function0<*>) : this(13, function as Lambda<*>)

    override fun invoke(): Any? {
        // Each branch casts set to its own expected type and throws ClassCastException on a
        // mismatch, so elementCount and set must be chosen together.
        return when (elementCount) {
            0 -> {

                val toggleHolder = set as ToggleHolder
                val callback = toggleHolder.callback
                val enabled = toggleHolder.enabled

                // Passes the opposite of the current flag, e.g. enabled true calls
                // callback(false).
                callback.invoke(!enabled)
                Unit
            }

            1 -> {

                val positionedDispatcher = set as PositionedDispatcher
                // pending is null before dispatch runs, and the trace section is closed in finally
                // even when dispatch throws.
                positionedDispatcher.pending = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    positionedDispatcher.dispatch()
                } finally {
                    Trace.endSection()
                }
                Unit
            }

            2 -> {
                val factory = set as FragmentAccessor
                factory.invoke() as ViewModelStoreOwner
            }

            3 -> {

                val timelineFragmentProvider = set as TimelineFragmentProvider
                val provider = timelineFragmentProvider.invoke() as ViewModelStoreOwner

                provider
            }

            4 ->{

                set as CompareToCategorySupplier
                set.invoke() as ViewModelStoreOwner
            }
            // Returns set itself, only checked against g_2, without invoking it.
            5 -> set as g_2
            6 -> {
                // Masking y keeps a negative y out of the high half: x=1, y=-1 packs to
                // 0x00000001FFFFFFFF rather than -1.
                val set2 = set as SyncEventsContinuation
                // Packs the two ints into one long: x in the high half, y in the low half.
                SaveEventsContinuation(set2.x.toLong() shl 32 or (set2.y.toLong() and 0xffffffffL))
            }

            7 -> {
                set as CompareViewModelProvider

                val result = set.invoke() as ViewModelStoreOwner

                result
            }

            8 -> {
                set as EventDao

                // cachedValue is nulled before the three f_2 calls, which run in this order; the
                // branch always returns true, and code 9 does the same for an EventNode.
                set.cachedValue = null
                f_2.o(set)
                f_2.n(set)
                f_2.m(set)

                true
            }
            9 ->{
                set as EventNode
                set.cachedValue = null
                f_2.o(set)
                f_2.n(set)
                f_2.m(set)

                true
            }
            // Branches that end in "as ViewModelStoreOwner" throw if the supplier returns anything else.
            10 ->{
                val headPudoDepot = set as SavedStateProvider
                headPudoDepot.invoke() as ViewModelStoreOwner
            }

            11 -> {
                val response = set as FragmentArgumentsProvider

                val headPudoDepot = response.invoke() as ViewModelStoreOwner

                headPudoDepot
            }

            // Same steps as code 11.
            12 -> {
                val response = set as FragmentArgumentsProvider

                val headPudoDepot = response.invoke() as ViewModelStoreOwner

                headPudoDepot
            }

            13 -> {

                val jobSuccessMessage = (set as Function0<*>)

                // Only SSLPeerUnverifiedException becomes EmptyList; other exceptions and non-List
                // results reach the caller.
                try {
                    jobSuccessMessage.invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    EmptyList
                }
            }

            14 ->{

                set as TrackingMapArgumentsLambda

                set.invoke() as ViewModelStoreOwner
            }
            15 -> {
                set as TrackingMapArgumentsLambda
                set.invoke() as ViewModelStoreOwner
            }


            16 -> {

                val baseListener = set as ZenmeVexArgsHolder
                // The holder's owner must itself be a ZenmeVexArgsHolder, and refresh runs on that
                // owner rather than on set.
                val owner = baseListener.owner as ZenmeVexArgsHolder
                owner.refresh()
                Unit
            }

            17 ->{

                set as ReplayViewModelStoreSupplier
                set.invoke() as ViewModelStoreOwner
            }


            // Codes 18, 24 and 28 return set unchanged after checking its fragment type.
            18 -> {

                set as JalnoRexBottomSheetFragment
            }

            19 ->{

                // The nested dispatcher's own elementCount decides what runs, and its result must
                // be a ViewModelStoreOwner.
                set as LambdaDispatcher

                set.invoke() as ViewModelStoreOwner
            }

            20 -> {
                val setThis = set as ScrollToggle

                val state = setThis.state
                // Toggles the state, so false becomes true; a non-Boolean value throws on the
                // cast.
                state.value = !(state.value as Boolean)
                Unit
            }

            21 -> {
                set as ScrollNode

                f_2.m(set)

                Unit
            }



            22 -> {

                set as SheetArgumentsProvider
                val headPudoDepot = set.invoke() as ViewModelStoreOwner
                headPudoDepot
            }

            23 ->{
                val setRef = set as OffsetMapper
                val exceedsPx = setRef.position
                // 9205357640488583168L packs two NaN floats and marks an unset position.
                if ((exceedsPx.value as PackedOffset).packedValue == 9205357640488583168L ||
                    PackedOffset.isInvalid((exceedsPx.value as PackedOffset).packedValue)
                ) {
                    // Null means no usable position: either the marker value above or one
                    // PackedOffset.isInvalid rejects.
                    null
                } else {
                    // Otherwise the packed offset goes through mapper, and that mapped value is
                    // the result.
                    val pxPerSecond = setRef.mapper
                    pxPerSecond.map((exceedsPx.value as PackedOffset).packedValue)
                }
            }

            24 -> {
                set as ArticleBottomSheetFragment

            }

            25 ->{
                val rebuildChipsHelper = set as LambdaDispatcher

                rebuildChipsHelper.invoke() as ViewModelStoreOwner
            }

            26 ->{
                val rebuildChipsHelper = set as RaceRankingDestination

                rebuildChipsHelper.invoke() as ViewModelStoreOwner
            }
            // Same steps as code 26.
            27 ->{
                val rebuildChipsHelper = set as RaceRankingDestination

                rebuildChipsHelper.invoke() as ViewModelStoreOwner
            }
            28 ->{

                set as WeatherAlertDetailBottomSheet
            }


            else -> {

                // Every elementCount not listed, including negatives and values above 28, is
                // handled like codes 19 and 25.
                val setThis = set as LambdaDispatcher


                setThis.invoke() as ViewModelStoreOwner
            }
        }
    }

}
