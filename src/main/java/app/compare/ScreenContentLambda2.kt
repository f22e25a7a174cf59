/*
 * Renders one screen body per variant in Compose: invoke gets the Composer and change flags, casts
 * captured to the object its variant expects, and emits content for it. That object is a fragment,
 * bottom sheet, view holder, Race, Bitmap, String, ListShortcut, ArrayList or callback, depending
 * on the variant. Most branches read view-model flows into plain values during composition and
 * pass them, with the captured object, into a content lambda wrapped by Theming.themed or
 * ReplayTheming.themed. Variants 0 and 18 build a column directly through the composer, and
 * variants 8, 12 and 14 make a single call with a String, a Bitmap painter or a callback. Variant
 * 11 also launches a pending billing flow, navigates after a completed purchase and posts an error
 * for an unverified one. The class keeps no fields beyond variant and captured, so whoever creates
 * it must pair each variant with a captured object of the matching type.
 */
package app.compare

import K0.*
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.graphics.asImageBitmap
import app.compose.LayoutWeightElement
import androidx.compose.material.V_2
import androidx.compose.material.X_2
import androidx.compose.material.Z0_2
import androidx.compose.material.a1_2
import androidx.compose.material.b1_2
import androidx.compose.ui.platform.LocalContext
import app.billing.ui.ActionTracxPlusSubscribeToTracxPlus as ContinueAfterPurchaseDirections
import app.billing.ui.SubscribeUiState
import app.capture.LayerCapture
import app.event.EventState
import app.events.GlobalEvents
import app.compare.OverviewNewsletterContent as NewsletterContent
import app.replay.LineGraphContent
import app.share.ShareResultContent
import app.sharing.ShareImageCollector
import app.state.AppState
import app.theme.ReplayTheming
import app.theme.Theming
import app.timeline.ComposeContentLambda
import app.timeline.PageContentLambda
import app.timeline.TimelineScreenLambda
import app.ui.ButtonContent
import app.ui.ThemeAttrs
import app.ui.content.ContentRenderer
import com.google.android.gms.internal.play_billing.v1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import event.holder.NewsletterViewHolder
import app.display.ParticipantData
import app.display.ParticipantStats
import java.time.Duration
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.event_core.feature.plus.compare.category.CompareToCategoryFragment
import nu.veldezo.event_core.feature.plus.compare.event.CompareToEventFragment
import nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions
import nu.veldezo.event_core.feature.plus.compare.tracx.CompareToTracxFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import nu.veldezo.event_core.theme.AppTheme
import nu.veldezo.shared.data.model.NetworkError
import v0.a0_2

/**
 * Composable content shared by several screens; [variant] selects the screen and
 * [captured] holds the object the content is built for.
 */
class ScreenContentLambda2(@JvmField val variant: Int, @JvmField val captured: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Dispatches on variant, casts composerArg to Composer and captured to the type its branch
     * expects, and always returns Unit; a captured object of the wrong type throws
     * ClassCastException at that cast. Every branch opens with the same guard. When the low two
     * bits of changed equal 2 and composer.z() returns true, composer.P() is called and the branch
     * returns before emitting anything. For example, changed = 6 gives 6 and 3 = 2, which meets
     * the condition, while changed = 7 gives 3, which does not.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        // Compared by identity against the value from composer.J() in variants 12 and 19 to decide
        // when a new object must be built.
        val emptySlot = Composer.Empty
        val modifier = Modifier
        // Shared empty default: the starting value of list for variants 15 to 17 and the starting
        // value given for splits in variant 19.
        val emptyList = emptyList<Any?>()
        // A var so that variants 15 to 17 can replace it with a non-null race journey; when no
        // journey is present it stays empty and those branches render nothing.
        var list: List<*> = emptyList
        when (variant) {
            // Ranking card laid out inline: a padded column holding a header row with the
            // "Ranking" text and an icon, then a subtitle, a gap and the ranking content built
            // from captured.
            0 -> {
                val composer = composerArg as Composer
                if ((3 and (changed as Number).toInt()) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                // The same 16f value pads the column and is passed again before the ranking
                // content.
                val padding = 16f
                val paddedModifier = androidx.compose.foundation.layout.a_2.i(modifier, padding)
                // captured must be an ArrayList here; it is passed unchanged as the last item in
                // the column.
                val ranking = captured as ArrayList<*>
                val columnPolicy = v0.r_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val columnModifier = X0.o_2.c(composer, paddedModifier)
                val nodeFactory = androidx.compose.ui.node.i_2.b
                // Column node setup: when composer.O is true, composer.m(nodeFactory) is called,
                // otherwise composer.j0(); the measure policy, locals and modifier are then
                // applied through K0.b_2.v with the matching i_2 setters.
                composer.Z()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.j0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.i_2.g
                K0.b_2.v(composer, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.i_2.f
                K0.b_2.v(composer, columnLocals, setLocals)
                val setKeyHash = androidx.compose.ui.node.i_2.j
                // The key hash is written only when composer.O is true or composer.J() differs
                // from columnKeyHash, so an unchanged hash on a later pass skips v1_2.w.
                if (composer.O || composer.J() != columnKeyHash) {
                    v1_2.w(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.i_2.d
                K0.b_2.v(composer, columnModifier, setModifier)
                val centerVertically = Alignment.CenterVertically
                // The row repeats the column's node setup with a start arrangement and vertical
                // centring, and reuses nodeFactory and the setters read above.
                val rowPolicy = a0_2.a(Arrangement.Start, centerVertically, composer, 48)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowModifier = X0.o_2.c(composer, modifier)
                composer.Z()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.j0()
                }
                K0.b_2.v(composer, rowPolicy, setMeasurePolicy)
                K0.b_2.v(composer, rowLocals, setLocals)
                if (composer.O || composer.J() != rowKeyHash) {
                    v1_2.w(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                K0.b_2.v(composer, rowModifier, setModifier)
                // Typography comes from the b1_2.b composition local; field i styles the header
                // text here and field g styles the subtitle below.
                val typographyLocal: ProvidableCompositionLocal<Any?> = b1_2.b
                val titleStyle = (composer.l(typographyLocal) as a1_2).i
                val textColor = d1.r_2.e
                Z0_2.b("Ranking", null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 384, 0, 65530)
                if (!(1.0f > 0.0)) {
                    w0.a_2.a("invalid weight; must be greater than zero")
                }
                // A weight of 1.0f with fill set to true lets this element take the row's leftover
                // width, which places the X_2.b icon after it at the row's end.
                Z1.c_2.c(composer, LayoutWeightElement(1.0f, true))
                X_2.b(U4.c_2.r(), F7.a_2.f(modifier, 0.4f), textColor, composer, 3504, 0)
                // Matches the row setup begun with composer.Z() above; the later q(true) at the
                // end of this branch matches the column.
                composer.q(true)
                Z0_2.b("Who is the #1 of my favourites", null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, (composer.l(typographyLocal) as a1_2).g, composer, 390, 0, 65530)
                Z1.c_2.c(composer, androidx.compose.foundation.layout.a_2.i(modifier, padding))
                androidx.camera.core.c_2.e(androidx.compose.foundation.layout.a_2.g(modifier, 0f, 20f), ranking, composer, 6)
                composer.q(true)
            }
            // Timeline screen: nothing is rendered until EventState.currentEvent holds a value,
            // and the flags read below fall back to defaults when their state is null.
            1 -> {
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                val fragment = captured as TimelineFragment
                if ((3 and changedFlags) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                // A null active state counts as inactive.
                val activeValue = d4.a_2.v(AppState.isActive, composer).value as Boolean?
                val isActive = activeValue ?: false
                val event = d4.a_2.v(EventState.currentEvent, composer).value
                if (event != null) {
                    // The header defaults to shown (true) while its state is null, unlike the
                    // active and refreshing flags, which default to false.
                    val showHeaderValue = d4.a_2.v(fragment.viewModel.showHeader, composer).value as Boolean?
                    val showHeader = showHeaderValue ?: true
                    val refreshingValue = d4.a_2.v(fragment.viewModel.isRefreshing, composer).value
                    val isRefreshing = refreshingValue ?: false
                    // Read through d_2.P instead of d4.a_2.v like the values above, and passed on
                    // without a default.
                    val showPlusBanner = com.google.common.reflect.d_2.P(fragment.viewModel.showPlusBanner, composer).value
                    // Every value read in this branch is captured in TimelineScreenLambda, so the
                    // screen body works with the values from this pass.
                    Theming.themed(null, false,
                            S0.d_2.e(1576823709, TimelineScreenLambda(event, fragment, isActive, showHeader, isRefreshing, showPlusBanner), composer),
                            composer, 384, 3)
                }
            }
            // Category comparison: the ranking state goes with the fragment to ContentRenderer
            // variant 0. Variants 3 and 10 follow the same pattern with ContentRenderer 1 and 8
            // and their own fragment types.
            2 -> {
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                val fragment = captured as CompareToCategoryFragment
                if ((3 and changedFlags) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                val ranking = com.google.common.reflect.d_2.P(fragment.viewModel.ranking, composer).value
                Theming.themed(null, false, S0.d_2.e(-331121187, ContentRenderer(0, fragment, ranking), composer), composer, 384, 3)
            }
            3 -> {
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                val fragment = captured as CompareToEventFragment
                if ((3 and changedFlags) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                val ranking = com.google.common.reflect.d_2.P(fragment.viewModel.ranking, composer).value
                Theming.themed(null, false, S0.d_2.e(1341466183, ContentRenderer(1, fragment, ranking), composer), composer, 384, 3)
            }
            // Favourites comparison: the favourites list and participant data go to
            // FavouritesRankingContent together with the fragment.
            4 -> {
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                val fragment = captured as CompareToMyFavouritesFragment
                if ((changedFlags and 3) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                val ranking = com.google.common.reflect.d_2.P(fragment.viewModel.favourites, composer).value
                val participantData = com.google.common.reflect.d_2.P(fragment.viewModel.participantData, composer).value
                val participantStats = com.google.common.reflect.d_2.P(fragment.viewModel.participantStats, composer).value
                Theming.themed(null, false, S0.d_2.e(1816397957, FavouritesRankingContent(fragment, ranking, participantData), composer), composer, 384, 3)
            }
            // Race replay: uses ReplayTheming.themed, which takes a different argument shape from
            // Theming.themed.
            5 -> {
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                val fragment = captured as RaceReplayFragment
                if ((changedFlags and 3) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                val lineGraphData = com.google.common.reflect.d_2.P(fragment.viewModel.lineGraphData, composer).value as List<*>?
                val participants = com.google.common.reflect.d_2.P(fragment.viewModel.participants, composer).value as List<*>?
                val lineGraphOptions = com.google.common.reflect.d_2.P(fragment.viewModel.lineGraphOptions, composer).value as RaceReplayLineGraphOptions?
                val progress = com.google.common.reflect.d_2.P(fragment.viewModel.progress, composer).value
                // Null lists become empty lists and a null option becomes
                // RaceReplayLineGraphOptions.Pace, so LineGraphContent always receives non-null
                // values; before any graph data arrives, it gets an empty list with the Pace
                // option. The cast to List<ParticipantData> is unchecked, so element types are
                // only checked when elements are used.
                ReplayTheming.themed(false, S0.d_2.e(1534738358, LineGraphContent(lineGraphData.orEmpty() as List<ParticipantData>, fragment, lineGraphOptions ?: RaceReplayLineGraphOptions.Pace, progress, participants.orEmpty(), 1), composer),
                        composer, 48)
            }
            // Race content: captured must be a Race, and the Context read from LocalContext at
            // this point in composition is handed with it to ContentRenderer variant 3.
            6 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                val contextLocal: ProvidableCompositionLocal<Any?> = LocalContext as ProvidableCompositionLocal<Any?>
                val context = composer.l(contextLocal) as Context
                Theming.themed(null, false, S0.d_2.e(-1665281064, ContentRenderer(3, captured as Race, context), composer), composer, 384, 3)
            }
            // Weather forecast sheet: its view-model state goes with the sheet to ContentRenderer
            // variant 6. Variant 9 does the same for the weather alert sheet with variant 7.
            7 -> {
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                val sheet = captured as WeatherForecastBottomSheet
                if ((changedFlags and 3) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                val state = com.google.common.reflect.d_2.P(sheet.viewModel.state, composer).value
                Theming.themed(null, false, S0.d_2.e(-1460467394, ContentRenderer(6, state, sheet), composer), composer, 384, 3)
            }
            // Plain text body: captured must be a String and is styled with typography field g.
            8 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                val textModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c(modifier,
                        1.0f), 16f)
                val typographyLocal: ProvidableCompositionLocal<Any?> = b1_2.b
                val textStyle = (composer.l(typographyLocal) as a1_2).g
                Z0_2.b(captured as String, textModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                        composer, 48, 0, 65532)
            }
            9 -> {
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                val sheet = captured as WeatherAlertDetailBottomSheet
                if ((changedFlags and 3) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                val state = com.google.common.reflect.d_2.P(sheet.viewModel.state, composer).value
                Theming.themed(null, false, S0.d_2.e(99381151, ContentRenderer(7, state, sheet), composer), composer, 384, 3)
            }
            10 -> {
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                val fragment = captured as CompareToTracxFragment
                if ((changedFlags and 3) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                val ranking = com.google.common.reflect.d_2.P(fragment.viewModel.ranking, composer).value
                Theming.themed(null, false, S0.d_2.e(500230093, ContentRenderer(8, fragment, ranking), composer), composer, 384, 3)
            }
            // Subscribe screen: besides rendering, this branch launches a pending purchase,
            // navigates after a completed purchase and reports an unverified one.
            11 -> {
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                val fragment = captured as TracxPlusSubscribeFragment
                if ((3 and changedFlags) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                // uiState and isLoading are cast without null checks, so their flows must hold
                // non-null values of these types.
                val uiState = com.google.common.reflect.d_2.P(fragment.viewModel.uiState, composer).value as SubscribeUiState
                val isLoading = com.google.common.reflect.d_2.P(fragment.paymentManager.isLoading, composer).value as Boolean
                val purchaseCompletedFlow = fragment.paymentManager.purchaseCompleted
                val initialValue = false
                // Both purchase flows are read with false as the starting value, so both flags
                // read false until their flows emit.
                val purchaseCompleted = com.google.common.reflect.d_2.N(purchaseCompletedFlow, initialValue, composer).value as Boolean
                val purchaseUnverified = com.google.common.reflect.d_2.N(fragment.paymentManager.purchaseUnverified, initialValue, composer).value as Boolean
                val contextLocal: ProvidableCompositionLocal<Any?> = LocalContext as ProvidableCompositionLocal<Any?>
                var context = composer.l(contextLocal) as Context
                // A pending purchase is acted on during this pass; the state update below sets it
                // back to null, so the next pass fails this check and does not launch the same
                // purchase again.
                val pendingPurchase = uiState.pendingPurchase
                if (pendingPurchase != null) {
                    // The product id is set on the payment manager before the billing flow is
                    // launched.
                    fragment.paymentManager.productId = pendingPurchase.productId
                    val paymentManager = fragment.paymentManager
                    // Walk up the context wrappers until the hosting activity is found
                    while (true) {
                        // The walk stops at the first Activity, and an Activity passes this check
                        // because it is itself a ContextWrapper. A wrapper around an Activity
                        // takes one step through baseContext and then launches; a chain that
                        // reaches a context which is not a ContextWrapper throws
                        // IllegalStateException.
                        if (context !is ContextWrapper) {
                            throw IllegalStateException("no activity")
                        }
                        if (context is Activity) {
                            val activity = context
                            val flowParams = pendingPurchase.billingFlowParams
                            if (!paymentManager.billingClient.b()) {
                                fk.a_2.a.f("launchBillingFlow: BillingClient is not ready")
                            }
                            val billingResult = paymentManager.billingClient.c(activity, flowParams)
                            val responseCode = billingResult.responseCode
                            val debugMessage = billingResult.debugMessage
                            // The response code and debug message are only logged; the pending
                            // purchase is cleared below whatever the result.
                            fk.a_2.a.c("launchBillingFlow: BillingResponse responseCode=%d debugMessage=%s", responseCode, debugMessage)
                            val stateFlow = fragment.viewModel.mutableUiState
                            // Clear the pending purchase once the billing flow has been launched
                            while (true) {
                                val current = stateFlow.value
                                // compareAndSet fails when another writer changed the value after
                                // it was read, and the loop then copies the newer value; only
                                // pendingPurchase is reset and the other fields of that newer
                                // state are kept.
                                if (stateFlow.compareAndSet(current, (current as SubscribeUiState).copy(pendingPurchase = null))) {
                                    break
                                }
                            }
                            // Leaves the context walk after the single launch.
                            break
                        }
                        context = context.baseContext
                    }
                }
                // A specific AppTheme value is passed here, where the other branches pass null.
                Theming.themed(AppTheme.TracxPlus, false,
                        S0.d_2.e(977257970, ComposeContentLambda(2, uiState, fragment, isLoading), composer), composer, 390, 2)
                // These checks run on every pass, so the navigation and the error post happen in
                // each pass where the flag reads true.
                if (purchaseCompleted) {
                    // Continues to the follow-up destination only when both ids are set, -1
                    // marking a missing id. For example, eventId 42 with participantId -1 pops the
                    // back stack instead. The directions take participantId first, then eventId.
                    if (fragment.args.eventId != -1L && fragment.args.participantId != -1L) {
                        val navController = fragment.navController.value
                        val eventId = fragment.args.eventId
                        val participantId = fragment.args.participantId
                        com.bumptech.glide.c_2.w(navController, ContinueAfterPurchaseDirections(participantId, eventId))
                    } else {
                        fragment.navController.value.popBackStack()
                    }
                }
                if (purchaseUnverified) {
                    val viewModel = fragment.viewModel
                    GlobalEvents.networkError.m(NetworkError(null, R.string.purchase_cannot_be_verified))
                }
            }
            // Shows the captured Bitmap at full size with ContentScale.Fit and centre alignment.
            12 -> {
                val composer = composerArg as Composer
                if ((3 and (changed as Number).toInt()) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                val fillMaxSize: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxSize()
                val bitmap = captured as Bitmap
                val imageBitmap = bitmap.asImageBitmap()
                val center = Alignment.Center
                // A new BitmapPainter is built only when composer.h(imageBitmap) returns true or
                // composer.J() yields Composer.Empty, and the new one is handed to composer.g0;
                // otherwise the value from composer.J() is used as the painter.
                val bitmapChanged = composer.h(imageBitmap)
                var painter = composer.J()
                if (bitmapChanged || painter === emptySlot) {
                    painter = androidx.compose.ui.graphics.painter.BitmapPainter(imageBitmap)
                    composer.g0(painter)
                }
                com.bumptech.glide.d_2.a(painter as androidx.compose.ui.graphics.painter.Painter, null, fillMaxSize, center, androidx.compose.ui.layout.ContentScale.Fit, 1.0f, null,
                        composer, 25008, 0)
            }
            // Newsletter card: the background colour is derived from the theme attribute
            // colorOnBackground and 0.05f through d1.r_2.b, then passed with the captured
            // NewsletterViewHolder.
            13 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                val backgroundColor = d1.r_2.b(ThemeAttrs.color(composer, R.attr.colorOnBackground), 0.05f, 14)
                Theming.themed(null, false, S0.d_2.e(137642642, NewsletterContent(backgroundColor, captured as NewsletterViewHolder), composer), composer, 384, 3)
            }
            // captured must be a () -> Unit; it is handed to V_2.a together with
            // ButtonContent.icon.
            14 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                V_2.a(captured as () -> Unit, null, false, ButtonContent.icon, composer, 24576)
            }
            // Participant detail after the race: nothing is rendered while raceJourney is null or
            // empty. Variants 16 and 17 repeat this for the before and during fragments with
            // ContentRenderer 15 and 16.
            15 -> {
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                val fragment = captured as ParticipantDetailAfterFragment
                if ((3 and changedFlags) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                val raceJourney = d4.a_2.v(fragment.viewModel.raceJourney, composer).value as List<*>?
                if (raceJourney != null) {
                    // A null journey leaves list as the shared empty list; a journey with three
                    // entries replaces it and is passed on whole.
                    list = raceJourney
                }
                if (!list.isEmpty()) {
                    Theming.themed(null, false, S0.d_2.e(-932802904, ContentRenderer(14, list, fragment), composer), composer, 384, 3)
                }
            }
            16 -> {
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                val fragment = captured as ParticipantDetailBeforeFragment
                if ((changedFlags and 3) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                val raceJourney = d4.a_2.v(fragment.viewModel.raceJourney, composer).value as List<*>?
                if (raceJourney != null) {
                    list = raceJourney
                }
                if (!list.isEmpty()) {
                    Theming.themed(null, false, S0.d_2.e(1954936573, ContentRenderer(15, list, fragment), composer), composer, 384, 3)
                }
            }
            17 -> {
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                val fragment = captured as ParticipantDetailDuringFragment
                if ((3 and changedFlags) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                val raceJourney = d4.a_2.v(fragment.viewModel.raceJourney, composer).value as List<*>?
                if (raceJourney != null) {
                    list = raceJourney
                }
                if (!list.isEmpty()) {
                    Theming.themed(null, false, S0.d_2.e(-529886021, ContentRenderer(16, list, fragment), composer), composer, 384, 3)
                }
            }
            // Shortcut tile: a padded column with an optional 28f icon, then the title and the
            // subtitle, each text falling back to "N/A" when null.
            18 -> {
                val composer = composerArg as Composer
                if ((3 and (changed as Number).toInt()) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                val padding = 16f
                val paddedModifier = androidx.compose.foundation.layout.a_2.i(modifier, padding)
                val shortcut = captured as ListShortcut
                val columnPolicy = v0.r_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val columnModifier = X0.o_2.c(composer, paddedModifier)
                val nodeFactory = androidx.compose.ui.node.i_2.b
                composer.Z()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.j0()
                }
                K0.b_2.v(composer, columnPolicy, androidx.compose.ui.node.i_2.g)
                K0.b_2.v(composer, columnLocals, androidx.compose.ui.node.i_2.f)
                val setKeyHash = androidx.compose.ui.node.i_2.j
                if (composer.O || composer.J() != columnKeyHash) {
                    v1_2.w(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                K0.b_2.v(composer, columnModifier, androidx.compose.ui.node.i_2.d)
                val icon = shortcut.icon
                // imageRes is null both when the shortcut has no icon and when the icon has no
                // image resource; in either case the icon is skipped.
                val imageRes: Number?
                if (icon != null) {
                    imageRes = icon.imageRes
                } else {
                    imageRes = null
                }
                // The optional icon sits between composer.V(454812831) and composer.q(false), and
                // both calls run whether or not the icon is drawn, so they stay paired.
                composer.V(454812831)
                if (imageRes != null) {
                    val imageResId = imageRes
                    val iconModifier = androidx.compose.foundation.layout.c_2.h(modifier, 28f)
                    X_2.a(com.google.common.reflect.d_2.o0(imageResId, 0, composer), null, iconModifier, EventState.primaryColor(composer), composer, 432, 0)
                }
                composer.q(false)
                // Same 16f value as the column padding; an 8f value comes between title and
                // subtitle below.
                Z1.c_2.c(composer, androidx.compose.foundation.layout.a_2.i(modifier, padding))
                val title = shortcut.title
                val titleText = if (title == null) "N/A" else title
                val typographyLocal: ProvidableCompositionLocal<Any?> = b1_2.b
                Z0_2.b(titleText, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 0, 0, null, (composer.l(typographyLocal) as a1_2).c,
                        composer, 0, 48, 63486)
                Z1.c_2.c(composer, androidx.compose.foundation.layout.a_2.i(modifier, 8f))
                val subtitle = shortcut.subtitle
                Z0_2.b(if (subtitle == null) "N/A" else subtitle, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 0, 0, null,
                        (composer.l(typographyLocal) as a1_2).g, composer, 0, 48, 63486)
                // Matches the column setup begun with composer.Z(); the V and q(false) pair above
                // is nested inside it.
                composer.q(true)
            }
            // Share-result slide: rendering needs non-null participant and event plus loaded
            // templates. The capture object and share-request collector are set up before the
            // templates check, so share requests are collected even while templates is still null.
            19 -> {
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                val fragment = captured as ScreenSlideShareResultEventFragment
                if ((changedFlags and 3) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                val participant = d4.a_2.v(fragment.viewModel.participant, composer).value
                if (participant != null) {
                    val event = d4.a_2.v(fragment.viewModel.event, composer).value
                    if (event != null) {
                        val summary = participant.toSummary()
                        val templates = com.google.common.reflect.d_2.N(fragment.viewModel.templates, null, composer).value as List<*>?
                        val splits = com.google.common.reflect.d_2.N(fragment.viewModel.splits, emptyList, composer).value as List<*>
                        // The holder is built from the graphics context only when composer.J()
                        // yields Composer.Empty, so later passes reuse the first holder and its
                        // layer b.
                        composer.V(-343918132)
                        val graphicsContext = composer.l(t1.b0_2.g)
                        var rememberedHolder = composer.J()
                        if (rememberedHolder === emptySlot) {
                            rememberedHolder = d1.y_2(graphicsContext)
                            composer.g0(rememberedHolder)
                        }
                        val layer = (rememberedHolder as d1.y_2).b
                        composer.V(434761762)
                        // LayerCapture is rebuilt when composer.h(layer) returns true or the slot
                        // yields Composer.Empty, which ties the capture to the current layer.
                        val layerChanged = composer.h(layer)
                        var rememberedCapture = composer.J()
                        if (layerChanged || rememberedCapture === emptySlot) {
                            rememberedCapture = LayerCapture(layer)
                            composer.g0(rememberedCapture)
                        }
                        val capture = rememberedCapture as LayerCapture
                        composer.q(false)
                        composer.q(false)
                        val shareRequests = fragment.viewModel.shareRequests
                        val keys = arrayOfNulls<Any>(0)
                        composer.V(-1633490746)
                        // Kotlin's or on Booleans does not short-circuit, so composer.j runs for
                        // both capture and fragment on every pass; a new collector is built when
                        // either returns true or the slot is empty.
                        val effectChanged = composer.j(capture) or composer.j(fragment)
                        var rememberedEffect = composer.J()
                        if (effectChanged || rememberedEffect === emptySlot) {
                            rememberedEffect = ShareImageCollector(capture, fragment, null)
                            composer.g0(rememberedEffect)
                        }
                        val collector = rememberedEffect as Function3<Any?, Any?, Any?, Any?>
                        composer.q(false)
                        android.support.v4.media.session.b_2.p(shareRequests, keys, null, null, collector, composer, 0)
                        // Rendering waits for templates; splits start from the shared empty list,
                        // so they are never null here.
                        if (templates != null) {
                            val finishTime = participant.finishTime
                            // true when start to finish spans at least one whole hour in either
                            // direction, because toHours truncates. Start 08:00 with finish 09:30
                            // gives 1, so true; finish 08:45 gives 0, so false; a missing finish
                            // time gives false.
                            val hasDuration = if (finishTime != null && Duration.between(participant.startTime, finishTime).toHours() != 0L) true else false
                            Theming.themed(null, false,
                                    S0.d_2.e(2109530865, ShareResultContent(capture, participant, hasDuration, summary, event, splits, templates), composer),
                                    composer, 384, 3)
                        }
                    }
                }
            }
            else -> {
                // Any variant outside 0 to 19 lands here and expects a ShareResultFragment.
                val composer = composerArg as Composer
                if ((3 and (changed as Number).toInt()) == 2) {
                    if (composer.z()) {
                        composer.P()
                        return Unit
                    }
                }
                val fragment = captured as ShareResultFragment
                // selectedPage must hold a non-null number; it is converted to Int and passed to
                // PageContentLambda with 1.
                val selectedPage = (com.google.common.reflect.d_2.P(fragment.viewModel.selectedPage, composer).value as Number).toInt()
                Theming.themed(null, false, S0.d_2.e(-1761855123, PageContentLambda(selectedPage, 1), composer), composer, 384, 3)
            }
        }
        // Reached by every branch that does not return early; the lambda yields no value beyond
        // Unit.
        return Unit
    }
}
