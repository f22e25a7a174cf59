/*
 * Packs many small callbacks into one Function0 type: switchId picks the branch that invoke runs,
 * and self and data hold the two values that branch captured. Most branches return a view-model
 * factory, taking the default factory of a lazily obtained owner and falling back to the
 * fragment's own. The rest build styled text from a page job's queued actions, open URL link
 * annotations, forward a list update or navigation arguments, fill a value cache, walk the
 * occupied slots of a grouped slot table, or advance a pulse position. Each instance carries only
 * its id and two captured references.
 */
package app.lambda

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.support.v4.media.session.b_2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import com.google.android.gms.internal.measurement.q1_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.play_billing.v1_2

import kotlin.Lazy
import kotlin.jvm.internal.Lambda

import app.auth.AuthViewModel
import cache.ValueCache
import collection.ChatMessageTimetableStore
import app.ui.effects.PulseSpec
import lists.ListUpdate
import nav.NavArgsHandler
import app.navigation.NavArgsHolder
import platform.ContextUriHandler
import runtime.ElementConsumer
import org.koin.core.Koin
import textlinks.AnnotatorScope
import textlinks.LoadPageJob

import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import nu.veldezo.event_core.feature.article.FeaturedArticleFragment
import nu.veldezo.event_core.feature.article.GeneralArticleFragment
import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogFragment
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.feature.plus.compare.CompareFragment
import nu.veldezo.event_core.feature.plus.compare.category.CompareToCategoryFragment
import nu.veldezo.event_core.feature.plus.compare.event.CompareToEventFragment
import nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.plus.compare.tracx.CompareToTracxFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.JalnoRexBottomSheetFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import nu.veldezo.sportid.register.MaterialRegisterFragment
import nu.veldezo.sportid.register.RegisterActivity
import nu.veldezo.sportid.register.VeldezoRegisterFragment

/**
 * switchId chooses the branch, and self and data are cast to that branch's types on each invoke,
 * so a mismatched pair throws ClassCastException only when invoked, not at construction. Any id
 * outside 0 to 28, negatives included, reaches the contact-sheet factory branch.
 */
class LambdaSwitch(val switchId: Int, val self: Any?, val data: Any?) : Lambda<Any>(0), Function0<Any> {

    /**
     * Sets up branch 7, with the annotation range as self and the handler as data.
     */
    constructor(scope: LoadPageJob?, range: AnnotatedString.Range<*>, uriHandler: ContextUriHandler) :
        this(7, range, uriHandler)

    /**
     * Sets up branch 22, with the handler as self and the args as data.
     */
    constructor(handler: NavArgsHandler, args: NavArgsHolder, flag: Boolean) : this(22, handler, args)

    /**
     * Side-effect branches end in Unit, so every branch meets the shared Any return type.
     */
    override fun invoke(): Any {
        return when (switchId) {
            // Branches 0 to 2 pair a register screen with AuthViewModel::class and that screen's
            // producer.
            0 -> s1_2.o(self as MaterialRegisterFragment, null, AuthViewModel::class, data as MaterialRegisterProducer, null)
            1 -> q1_2.j(self as RegisterActivity, AuthViewModel::class, data as RegisterActivityProducer)
            2 -> s1_2.o(self as VeldezoRegisterFragment, null, AuthViewModel::class, data as VeldezoRegisterProducer, null)
            // The owner's default factory, or the fragment's own when the owner has none
            3 -> ((data as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (self as CompareFragment).defaultViewModelProviderFactory
            4 -> ((data as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (self as TimelineFragment).defaultViewModelProviderFactory
            5 -> ((data as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (self as CompareToCategoryFragment).defaultViewModelProviderFactory
            6 -> {
                // A null self skips the styling, and data is returned as the fallback text.
                val originalString = self as LoadPageJob?
                if (originalString != null) {
                    val actions = originalString.actions
                    val styledText = if (actions.isEmpty()) {
                        originalString.text
                    } else {
                        // The actions run in list order on one shared scope, and its styledText is
                        // read only after all of them have run.
                        val annotatorScope = AnnotatorScope(originalString.text)
                        val size = actions.size
                        for (i in 0 until size) {
                            (actions[i] as Function1<AnnotatorScope, *>).invoke(annotatorScope)
                        }
                        annotatorScope.styledText
                    }
                    // The result replaces text, so the next invoke starts from the styled text
                    // rather than the original. A null result is stored too, and data is then
                    // returned.
                    originalString.text = styledText
                    if (styledText != null) {
                        return styledText
                    }
                }
                data as AnnotatedString
            }
            7 -> {
                // The cast to LinkAnnotation throws if the range carries another item type.
                // Non-Url links, such as Clickable, fall through to Unit.
                val item = (self as AnnotatedString.Range<*>).item as LinkAnnotation
                val uriHandler = data as ContextUriHandler
                if (item is LinkAnnotation.Url) {
                    // Links that cannot be opened are ignored
                    try {
                        val url = item.url
                        try {
                            // The VIEW intent is started from the handler's context, and
                            // startActivity throws ActivityNotFoundException when no app resolves
                            // it.
                            uriHandler.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                            // Rewrapping sends the failure to the outer IllegalArgumentException
                            // catch, so a link with no handler is dropped while other exception
                            // types still propagate.
                            throw IllegalArgumentException(v1_2.m('.', "Can't open ", url), e)
                        }
                    } catch (e: IllegalArgumentException) {
                    }
                }
                Unit
            }
            8 -> ((data as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (self as CompareToEventFragment).defaultViewModelProviderFactory
            9 -> ((data as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (self as CompareToMyFavouritesFragment).defaultViewModelProviderFactory
            // requireActivity throws IllegalStateException if the fragment is not attached, and
            // the holder lazy is initialised on the first invoke.
            10 -> b_2.r((self as RaceReplayFragment).requireActivity(), (data as Lazy<NavArgsHolder>).value.defaultViewModelProviderFactory)
            11 -> {
                val listUpdate: ListUpdate = self as ListUpdate
                val list: List<*> = data as List<*>

                // Forwards the list captured as data, together with the argument stored in the
                // ListUpdate, to its target.
                listUpdate.target.update(list, listUpdate.argument)
                Unit
            }
            12 -> ((data as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (self as JalnoRexBottomSheetFragment).defaultViewModelProviderFactory
            13 -> ((data as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (self as WeatherForecastBottomSheet).defaultViewModelProviderFactory
            14 -> ((data as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (self as ArticleBottomSheetFragment).defaultViewModelProviderFactory
            15 -> ((data as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (self as FeaturedArticleFragment).defaultViewModelProviderFactory
            16 -> ((data as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (self as GeneralArticleFragment).defaultViewModelProviderFactory
            17 -> ((data as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (self as WeatherAlertDetailBottomSheet).defaultViewModelProviderFactory
            18 -> {
                val valueCache: ValueCache = self as ValueCache
                val zenmeVexArgsHolder: Koin =
                    data as Koin

                // Computes at most once as long as the result is non-null. A null from compute
                // leaves value null, so the next invoke computes again.
                if (valueCache.value == null) {
                    valueCache.value = valueCache.compute(zenmeVexArgsHolder)
                }
                Unit
            }
            19 -> {
                val chatMessageTimetableStore: ChatMessageTimetableStore = self as ChatMessageTimetableStore
                val consumer: ElementConsumer = data as ElementConsumer
                val elements = chatMessageTimetableStore.elements
                val metadata: LongArray = chatMessageTimetableStore.metadata
                // metadata holds one Long per group of eight one-byte slot controls. With size n
                // the last group scanned is n-2, so a size below 2 visits nothing.
                val lastGroup: Int = metadata.size - 2
                // Passes every occupied slot of the set to the consumer
                if (lastGroup >= 0) {
                    var group: Int = 0
                    while (true) {
                        var slots: Long = metadata[group]
                        // The mask takes each byte's top bit. A byte passes the test when its top
                        // bit is set and its lowest bit is clear, so a group is skipped only when
                        // all eight bytes pass.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // This gives 8 for every group before lastGroup and 7 for lastGroup
                            // itself. For example, group 1 with lastGroup 1 gives (0).inv() = -1,
                            // whose ushr 31 is 1.
                            val slotCount: Int = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot: Int in 0 until slotCount) {
                                // A control byte below 128, with its top bit clear, marks an
                                // occupied slot. The element index is group*8 + slot, so group 1
                                // slot 2 reads elements[10].
                                if ((slots and 0xffL) < 128L) {
                                    consumer.accept(elements[(group shl 3) + slot])
                                }
                                slots = slots shr 8
                            }
                            // Only the last group scans 7 slots, so this break ends the walk after
                            // it.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        // The walk ends here when the last group was skipped by the byte test
                        // above.
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                Unit
            }
            20 -> ((data as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (self as CompareToTracxFragment).defaultViewModelProviderFactory
            21 -> ((data as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (self as TracxPlusSubscribeFragment).defaultViewModelProviderFactory
            22 -> {
                val handler: NavArgsHandler = self as NavArgsHandler
                val args: NavArgsHolder = data as NavArgsHolder

                handler.handle(args)
                Unit
            }
            23 -> ((data as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (self as CircuitBreakerDialogFragment).defaultViewModelProviderFactory
            24 -> ((data as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (self as AnonymousProfileFragment).defaultViewModelProviderFactory
            25 -> ((data as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (self as EventProfileFragment).defaultViewModelProviderFactory
            26 -> ((data as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (self as GlobalProfileFragment).defaultViewModelProviderFactory
            27 -> ((data as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (self as ProfileFragment).defaultViewModelProviderFactory
            28 -> {
                val pulseSpec: PulseSpec = self as PulseSpec

                // Advances the position; runs the callback when no step exists there
                val nextPosition = pulseSpec.position.current() + 1
                val position = pulseSpec.position
                position.update(nextPosition)

                // The lookup uses the updated position: starting from 2 it reads steps at 3, and
                // the callback in data runs only if that entry is null.
                if (pulseSpec.steps.get(position.current()) == null) {
                    (data as Function0<*>).invoke()
                }
                Unit
            }
            else -> ((data as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (self as ContactBottomSheetFragment).defaultViewModelProviderFactory
        }
    }
}
