/*
 * Packs many unrelated one-argument callbacks into a single function class: the kind number fixed
 * at construction selects a branch of invoke, and captured and extra carry the two values that
 * branch needs. Branches cover Compose layout placement, link styling and clipping for text, font
 * matching with a typeface cache, completion handlers that update shared lists, recomposer state
 * or completers under their locks, navigation options and back-stack entries, accessibility
 * actions for a modal bottom sheet, and app handlers for chat members, login, code verification
 * and surveys. The five secondary constructors fix the kind for five of these uses; the other
 * kinds are built through the primary constructor with values of the types their branch casts to.
 * Instances hold nothing beyond the three constructor values, so each call to invoke repeats the
 * branch against whatever those values currently hold.
 */
package app.close.misc

import kotlinx.coroutines.GlobalScope
import Ge.a0_2
import Ge.k0_2
import kotlinx.coroutines.Job
import K0.v0_2
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import M2.N_2
import M2.X_2
import android.graphics.Typeface
import android.os.Bundle
import android.os.CancellationSignal
import androidx.compose.material.F0
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.m0_2
import androidx.compose.material3.b0_2
import androidx.compose.material3.q0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.Q_2
import androidx.compose.ui.layout.S_2
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.Font
import app.callbacks.HomeSpaceCallback
import app.callbacks.UserVerifiedCallback
import app.chat.sync.AppUserManager
import app.chat.sync.ChatsViewModel
import app.chat.sync.LoginViewModel
import app.chat.sync.OpenChatTask
import app.chat.sync.SaveOrUpdateItemCoroutine as SaveSurveyTask
import app.chat.sync.SelectHomeSpaceTask
import app.chat.sync.ResultHandler as SurveyCompleteHandler
import app.chat.sync.SurveyRepository as SurveyViewModel
import app.chat.sync.VerificationViewModel
import app.chat.sync.VerifyCodeViewModel
import app.model.Failure
import app.handlers.VerificationFailureHandler
import app.users.AllUsersWithPhotos as ChatMembers
import app.model.Chat
import app.model.ImageMeta
import app.image.ImageKey
import survey.ChatMessageWithAnswers as SurveyComplete
import app.types.UserType
import app.users.ChatScreenStateReady
import app.users.MessageItem
import app.users.UserListItem
import app.users.UserListsWithPhotos
import app.verification.VerificationTags
import com.google.android.gms.internal.measurement.y1_2
import com.garnoro.close.model.transfer.AppUserTransfer
import com.garnoro.close.model.transfer.HomeSpace
import com.garnoro.close.model.transfer.PhoneContact
import com.garnoro.close.model.transfer.VerifiedUser
import com.garnoro.close.ui.chat.ChatViewModel
import kotlinx.coroutines.CoroutineStart
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Lambda
import m0.I_2
import m0.J_2

/**
 * A single-argument function shared by several call sites; [kind] selects the behaviour,
 * [captured] and [extra] hold the values that behaviour closes over.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    val kind: Int,
    val captured: Any?,
    val extra: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kind 7: the list goes into captured and the selector into extra, the reverse of the
     * parameter order; the kind-7 branch relies on this when it indexes captured and calls extra.
     */
    constructor(selector: (Any?) -> Any?, items: List<*>) :
        this(7, items, selector)

    /**
     * Kind 1 keeps only range and state; invoke reads the range from captured and the state from
     * extra.
     */
    constructor(scope: A_2, range: androidx.compose.ui.text.f_2, state: p_2) :
        this(1, range, state)

    /**
     * Kind 14: the registry goes into captured and the entry into extra, matching the casts in the
     * kind-14 branch.
     */
    constructor(registry: N4.c_2, entry: N4.v_2) :
        this(14, registry, entry) {
        Bh.e_2.a
    }

    /**
     * Kind 22 stores the view model and the failure handler; invoke clears the view model's
     * loading flag before passing a Failure on.
     */
    constructor(viewModel: VerificationViewModel, onFailure: VerificationFailureHandler, timestamp: Long) :
        this(22, viewModel, onFailure)

    /**
     * Kind 20 mirrors kind 22 for login: the loading flag is cleared first, then onFailure
     * receives the Failure.
     */
    constructor(viewModel: LoginViewModel, onFailure: (Any?) -> Any?) :
        this(20, viewModel, onFailure)

    /**
     * Kind 9 completion callback. The waiter held in extra is removed from owner.d while owner.c
     * is locked, so the removal is serialised with any other code that locks the same object.
     * owner.c must be non-null, or the !! throws before anything is removed.
     */
    private fun onWaiterCompletion(cause: Any?): Any {
        val throwable = cause as Throwable?
        val owner = captured as B4.t_2
        val lock = owner.c!!
        val waiter = extra as Ge.i_2
        synchronized(lock) {
            (owner.d as ArrayList<Any?>).remove(waiter)
        }
        return Unit
    }

    /**
     * Kind 10: under the lock taken from recomposer.b, stores extra as recomposer.d and moves
     * recomposer.t to ShutDown. A failing runner cause is kept only when a close cause exists, and
     * then only as a suppressed exception on it. With a null close cause, d becomes null and the
     * runner cause is dropped.
     */
    private fun onRunnerCompletion(cause: Any?): Any {
        val runnerCause = cause as Throwable?
        val recomposer = captured as v0_2
        val lock = recomposer.b
        val closeCause = extra as Throwable?
        synchronized(lock) {
            if (closeCause != null) {
                if (runnerCause != null) {
                    // cancellation of the runner is expected and not reported alongside the close cause
                    val suppressed = if (runnerCause is CancellationException) null else runnerCause
                    if (suppressed != null) {
                        closeCause.addSuppressed(suppressed)
                    }
                }
            }
            recomposer.d = closeCause
            recomposer.t.i(Recomposer.State.ShutDown)
        }
        return Unit
    }

    /**
     * Dispatches on kind. Each branch casts p1, captured and extra to the types that kind's
     * construction supplied, so a value of the wrong type fails with ClassCastException at the
     * cast. Branches that produce no value return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as Q_2
                // V4.i_2.n combines the captured list with extra's a field; a null result means
                // nothing is placed in this pass.
                val list = V4.i_2.n(captured as List<*>, (extra as r_2).a)
                if (list != null) {
                    val size = list.size
                    for (i in 0 until size) {
                        val pair = list[i] as Pair<*, *>
                        val placeable = pair.first as S_2
                        // A null second element places the item at packed offset 0L instead of
                        // reading an offset from it.
                        val offset = pair.second as pd.a_2?
                        Q_2.e(scope, placeable, if (offset != null) (offset.e() as L1.i_2).a else 0L)
                    }
                }
                return Unit
            }
            // Kind 1 restyles a link annotation from its interaction state, then rewrites every
            // annotation of the builder's text through a transform built from that style.
            1 -> {
                val builder = p1 as s_2
                val state = (extra as p_2).b
                val range = captured as androidx.compose.ui.text.f_2
                val item = range.a
                val styles = (item as LinkAnnotation).a()
                val baseStyle = if (styles != null) styles.a else null
                // bit 1: focused, bit 2: hovered, bit 4: pressed
                var focusedStyle = if ((state.i() and 1) != 0) item.a()?.b else null
                // Styles merge in the order base, focused, hovered, pressed. Each step calls c on
                // the previous non-null result, and when the previous result is null the next
                // style is used as it stands. Example: state.i() == 5 sets focused and pressed, so
                // the hovered style stays null and the pressed style is merged onto the
                // base-plus-focused result. The base style is merged even when the focused bit is
                // clear, as baseStyle.c(null).
                if (baseStyle != null) {
                    focusedStyle = baseStyle.c(focusedStyle)
                }
                var hoveredStyle = if ((state.i() and 2) != 0) item.a()?.c else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.c(hoveredStyle)
                }
                val pressedStyle = if ((state.i() and 4) != 0) item.a()?.d else null
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.c(pressedStyle) else pressedStyle
                val ref = kotlin.jvm.internal.u()
                val text = builder.a
                val transform = Bb.a_2(ref, range, mergedStyle, 1)
                // Works on a copy of the builder's text so every annotation can be replaced in
                // place before the result is written back to builder.b.
                val textBuilder = androidx.compose.ui.text.e_2(text)
                val annotations = textBuilder.c
                val size = annotations.size
                for (i in 0 until size) {
                    // Each annotation is read with Int.MIN_VALUE as the argument and passed
                    // through transform, then replaced by a new entry built from the returned
                    // range's value, start, end and tag.
                    val annotated = transform.invoke(
                        (annotations[i] as androidx.compose.ui.text.d_2).a(Int.MIN_VALUE)
                    ) as androidx.compose.ui.text.f_2
                    val value = annotated.a
                    val start = annotated.b
                    val end = annotated.c
                    val tag = annotated.d
                    annotations[i] = androidx.compose.ui.text.d_2(value, start, end, tag)
                }
                // Replaces the builder's content with the rewritten copy; the previous builder.b
                // is not kept.
                builder.b = textBuilder.e()
                return Unit
            }
            2 -> {
                val layer = p1 as GraphicsLayerScope
                val scope = captured as A_2
                val range = extra as androidx.compose.ui.text.f_2
                // The layout result is read only when k_2(scope, 2).e() returns true; otherwise no
                // clip is set and the layer is left unchanged.
                val layoutResult = if (k_2(scope, 2).e() as Boolean) scope.a.value as TextLayoutResult? else null
                val linkRange = if (layoutResult != null) A_2.c(range, layoutResult) else null
                val path: Path?
                if (layoutResult != null && linkRange != null) {
                    val end = linkRange.c
                    val start = linkRange.b
                    // h yields the path for the characters from start until end; lastIndex is the
                    // last character inside that range.
                    path = layoutResult.h(start, end)
                    val startBox = layoutResult.a(start)
                    val lastIndex = end - 1
                    val endBox = layoutResult.a(lastIndex)
                    // left is the smaller of the two boxes' a values only when c gives the same
                    // value for start and lastIndex; otherwise the path is not shifted
                    // horizontally. top always comes from the start box.
                    val left = if (layoutResult.c(start) == layoutResult.c(lastIndex)) Math.min(endBox.a, startBox.a) else 0.0f
                    // Worked case for the packed shift below: left 12.5f and top 4f become the
                    // pair (-12.5, -4) once both sign bits are flipped.
                    val top = startBox.b
                    // flipping the sign bit of both packed floats moves the path by the negated offset
                    path.h(
                        ((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
                            xor -0x7fffffff80000000L
                    )
                } else {
                    path = null
                }
                // The shifted path is wrapped and applied to the layer, and d(true) is set only
                // together with it, so a missing layout result or range leaves both untouched.
                val shape = if (path != null) y_2(path) else null
                if (shape != null) {
                    layer.i(shape)
                    layer.d(true)
                }
                return Unit
            }
            // Kind 3 places two lists in order: captured first, whose offsets are read directly
            // and must be non-null, then extra, whose null offsets fall back to 0L. Either list
            // may be null and is then skipped.
            3 -> {
                val scope = p1 as Q_2
                val placeables = captured as List<*>?
                if (placeables != null) {
                    val size = placeables.size
                    for (i in 0 until size) {
                        val pair = placeables[i] as Pair<*, *>
                        Q_2.e(scope, pair.first as S_2, (pair.second as L1.i_2).a)
                    }
                }
                val lazyPlaceables = extra as List<*>?
                if (lazyPlaceables != null) {
                    val size = lazyPlaceables.size
                    for (i in 0 until size) {
                        val pair = lazyPlaceables[i] as Pair<*, *>
                        val placeable = pair.first as S_2
                        val offset = pair.second as pd.a_2?
                        Q_2.e(scope, placeable, if (offset != null) (offset.e() as L1.i_2).a else 0L)
                    }
                }
                return Unit
            }
            // Kind 4 turns the loaded members and a phone-contact map into UI list items. p1's
            // first element is the member data and its second the contacts map keyed by phone
            // number.
            4 -> {
                val result = p1 as Pair<*, *>
                val loader = captured as ChatMembersSource
                val members = result.first as ChatMembers
                val phoneNumbers = (extra as Chat).invitedPhoneNumbers
                val contacts = result.second as Map<*, *>
                val currentUser = (loader.c as AppUserManager).appUser
                val currentUserId = if (currentUser != null) currentUser.userId else null
                val users = members.userList
                val images = members.imageMap
                val userItems = users.map { user ->
                    val userId = user.id
                    // Only the member whose id equals the current user's id is APP_USER. Every
                    // other member becomes CHAT_USER, and so does every member when no current
                    // user or user id is known.
                    val type = if (currentUserId == null || currentUserId != userId) UserType.CHAT_USER else UserType.APP_USER
                    val item = UserListItem(user, type)
                    // Photos are looked up by the fixed kind "USER_PROFILE" plus the user id; a
                    // missing key leaves image null.
                    item.image = images[ImageKey("USER_PROFILE", user.id)] as ImageMeta?
                    val phoneNumber = user.phoneNumber
                    if (phoneNumber != null) {
                        // Users without a phone number get no phoneContact, and numbers absent
                        // from the map give null.
                        item.phoneContact = contacts[phoneNumber] as PhoneContact?
                    }
                    item
                }
                val invitations = members.invitedUserList
                // Invited users are always typed INVITATION_USER and get the same photo and
                // contact lookups as members.
                val invitationItems = invitations.map { user ->
                    val item = UserListItem(user, UserType.INVITATION_USER)
                    item.image = images[ImageKey("USER_PROFILE", user.id)] as ImageMeta?
                    val phoneNumber = user.phoneNumber
                    if (phoneNumber != null) {
                        item.phoneContact = contacts[phoneNumber] as PhoneContact?
                    }
                    item
                }
                // Members come first and invitations after them, each group keeping its source
                // order.
                val items = userItems + invitationItems
                val phoneContacts = HashMap<String, PhoneContact?>()
                // Every invited number of the chat gets a key, with a null value when the contacts
                // map has no entry for it; a number listed twice still yields one key.
                for (phoneNumber in phoneNumbers) {
                    phoneContacts[phoneNumber] = contacts[phoneNumber] as PhoneContact?
                }
                return UserListsWithPhotos(items, phoneContacts)
            }
            // Kind 5 resolves a font request. p1 is the callback for asynchronous completion,
            // captured supplies the loaders and the default-typeface factory, and extra is the
            // request whose a, b and c are read as family, weight and style.
            5 -> {
                val onAsyncCompletion = p1 as (Any?) -> Any?
                val resolver = captured as E1.j_2
                val fontListLoader = resolver.d
                val request = extra as E1.z_2
                val platformLoader = resolver.a
                val createDefaultTypeface = resolver.f
                var result: Any?
                val family = request.a
                // Families of any other type skip matching entirely and reach the fallback after
                // this block.
                if (family !is E1.l_2) {
                    result = null
                } else {
                    val fonts = family.b
                    val weight = request.b
                    val style = request.c
                    // The first pass keeps fonts whose weight and style both equal the request
                    // exactly.
                    var matched = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if ((font as Font).b == weight && font.c == style) {
                            matched.add(font)
                        }
                    }
                    if (matched.isEmpty()) {
                        // no exact match: pick the closest weight among fonts of the same style
                        val sameStyle = ArrayList<Any?>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if ((font as Font).c == style) {
                                sameStyle.add(font)
                            }
                        }
                        // If no font shares the requested style, every font remains a candidate.
                        val candidates: List<*> = if (!sameStyle.isEmpty()) sameStyle else fonts
                        val comparison = weight.a(E1.s_2.b)
                        val targetWeight = weight.a
                        // When comparison is negative, the nearest candidate below targetWeight
                        // wins, and the nearest one above is used only when none lies below. An
                        // exact weight sets both and ends the search. Example: target 300 with
                        // candidates 200 and 400 gives lower 200 and higher 400, so 200 is chosen.
                        if (comparison < 0) {
                            var lower: androidx.compose.ui.text.font.FontWeight? = null
                            var higher: androidx.compose.ui.text.font.FontWeight? = null
                            for (i in 0 until candidates.size) {
                                val candidate = (candidates[i] as Font).b
                                val candidateWeight = candidate.a
                                if (candidateWeight.compareTo(targetWeight) < 0) {
                                    if (lower == null || candidateWeight.compareTo(lower.a) > 0) {
                                        lower = candidate
                                    }
                                } else {
                                    if (candidateWeight.compareTo(targetWeight) <= 0) {
                                        lower = candidate
                                        higher = lower
                                        break
                                    }
                                    if (higher == null || candidateWeight.compareTo(higher.a) < 0) {
                                        higher = candidate
                                    }
                                }
                            }
                            if (lower == null) {
                                lower = higher
                            }
                            // Every candidate carrying the chosen weight is kept, so several fonts
                            // of equal weight can remain; only the first of them is loaded later.
                            matched = ArrayList(candidates.size)
                            for (i in 0 until candidates.size) {
                                val font = candidates[i]
                                if ((font as Font).b == lower) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            val normal = E1.s_2.c
                            // When weight.a(normal) is positive the preference flips: the nearest
                            // heavier weight is taken, falling back to the nearest lighter one.
                            // With the same 200 and 400 candidates and target 300, 400 is chosen.
                            if (weight.a(normal) > 0) {
                                var lower: androidx.compose.ui.text.font.FontWeight? = null
                                var higher: androidx.compose.ui.text.font.FontWeight? = null
                                for (i in 0 until candidates.size) {
                                    val candidate = (candidates[i] as Font).b
                                    val candidateWeight = candidate.a
                                    if (candidateWeight.compareTo(targetWeight) < 0) {
                                        if (lower == null || candidateWeight.compareTo(lower.a) > 0) {
                                            lower = candidate
                                        }
                                    } else {
                                        if (candidateWeight.compareTo(targetWeight) <= 0) {
                                            lower = candidate
                                            higher = lower
                                            break
                                        }
                                        if (higher == null || candidateWeight.compareTo(higher.a) < 0) {
                                            higher = candidate
                                        }
                                    }
                                }
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(candidates.size)
                                for (i in 0 until candidates.size) {
                                    val font = candidates[i]
                                    if ((font as Font).b == lower) {
                                        matched.add(font)
                                    }
                                }
                            } else {
                                // Remaining case: candidates above normal are ignored at first,
                                // and among the rest the nearest weight at or above targetWeight
                                // is preferred over the nearest below it.
                                var lower: androidx.compose.ui.text.font.FontWeight? = null
                                var higher: androidx.compose.ui.text.font.FontWeight? = null
                                for (i in 0 until candidates.size) {
                                    val candidate = (candidates[i] as Font).b
                                    if (candidate.a.compareTo(normal.a) <= 0) {
                                        val candidateWeight = candidate.a
                                        if (candidateWeight.compareTo(targetWeight) < 0) {
                                            if (lower == null || candidateWeight.compareTo(lower.a) > 0) {
                                                lower = candidate
                                            }
                                        } else {
                                            if (candidateWeight.compareTo(targetWeight) <= 0) {
                                                lower = candidate
                                                higher = lower
                                                break
                                            }
                                            if (higher == null || candidateWeight.compareTo(higher.a) < 0) {
                                                higher = candidate
                                            }
                                        }
                                    }
                                }
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(candidates.size)
                                for (i in 0 until candidates.size) {
                                    val font = candidates[i]
                                    if ((font as Font).b == lower) {
                                        matched.add(font)
                                    }
                                }
                                // If nothing at or below normal matched, the search repeats over
                                // candidates not below E1.s_2.c, again preferring the nearest
                                // heavier weight and then the nearest lighter one.
                                if (matched.isEmpty()) {
                                    val minimum = E1.s_2.c
                                    var lighter: androidx.compose.ui.text.font.FontWeight? = null
                                    var heavier: androidx.compose.ui.text.font.FontWeight? = null
                                    for (i in 0 until candidates.size) {
                                        val candidate = (candidates[i] as Font).b
                                        if (minimum == null || candidate.a.compareTo(minimum.a) >= 0) {
                                            val candidateWeight = candidate.a
                                            if (candidateWeight.compareTo(targetWeight) < 0) {
                                                if (lighter == null || candidateWeight.compareTo(lighter.a) > 0) {
                                                    lighter = candidate
                                                }
                                            } else {
                                                if (candidateWeight.compareTo(targetWeight) <= 0) {
                                                    lighter = candidate
                                                    heavier = lighter
                                                    break
                                                }
                                                if (heavier == null || candidateWeight.compareTo(heavier.a) < 0) {
                                                    heavier = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (heavier != null) {
                                        lighter = heavier
                                    }
                                    matched = ArrayList(candidates.size)
                                    for (i in 0 until candidates.size) {
                                        val font = candidates[i]
                                        if ((font as Font).b == lighter) {
                                            matched.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val cache = fontListLoader.a
                    val loaded: Pair<Any?, Any?>
                    // Only the first matched font is loaded; with no match the default-typeface
                    // factory is called directly.
                    if (matched.size > 0) {
                        val font = matched[0] as Font
                        val lock = cache.d as i9.e_2
                        var typeface: Any? = null
                        var found = false
                        // The lookup checks cache.b first and then cache.c, both under cache.d, so
                        // an entry in either store counts as found, including one that holds a
                        // null typeface.
                        synchronized(lock) {
                            val key = E1.e_2(font)
                            var entry = (cache.b as androidx.collection.LruCache<Any, Any>).get(key) as E1.d_2?
                            if (entry == null) {
                                entry = (cache.c as I_2).g(key) as E1.d_2?
                            }
                            if (entry != null) {
                                typeface = entry.a
                                found = true
                            }
                        }
                        // Loading happens outside the lock, so two threads that miss at the same
                        // time may both load the font, each writing its own result under the lock
                        // afterwards. An exception from the platform loader is replaced by the
                        // default typeface.
                        if (!found) {
                            typeface = try {
                                platformLoader.j(font)
                            } catch (e: Exception) {
                                createDefaultTypeface.invoke(request)
                            }
                            val key = E1.e_2(font)
                            synchronized(cache.d) {
                                // A null typeface goes into cache.c and a non-null one into the
                                // LRU cache.b, so later lookups of the same key find the null
                                // entry instead of loading again.
                                if (typeface == null) {
                                    (cache.c as I_2).l(key, E1.d_2(null))
                                } else {
                                    (cache.b as androidx.collection.LruCache<Any, Any>).put(key, E1.d_2(typeface))
                                }
                            }
                        }
                        // A cached or loaded null is replaced by the default typeface before the
                        // result is built from the request, the typeface and the font.
                        val resolved = if (typeface == null) createDefaultTypeface.invoke(request) else typeface
                        val styled = e5.e_2.y(request.d, resolved, font, request.b, request.c)
                        loaded = Pair(null, styled)
                    } else {
                        val resolved = createDefaultTypeface.invoke(request)
                        loaded = Pair(null, resolved)
                    }
                    val asyncFonts = loaded.first as List<*>?
                    val initial = loaded.second
                    if (asyncFonts == null) {
                        result = E1.B_2(initial, true)
                    } else {
                        val asyncCache = fontListLoader.a
                        val asyncState = E1.c_2(asyncFonts, initial, request, asyncCache, onAsyncCompletion, platformLoader)
                        Ge.B_2.B(fontListLoader.b, null, CoroutineStart.UNDISPATCHED, E1.m_2(asyncState, null), 1)
                        result = E1.A_2(asyncState)
                    }
                }
                // Reached only when the family was not an E1.l_2, since every path through the
                // block above assigns a non-null result.
                if (result == null) {
                    // fall back to the platform's generic font families
                    val fallbackLoader = captured.e
                    val fallbackRequest = extra
                    val fallbackFamily = fallbackRequest.a
                    val fallback: E1.B_2?
                    if (if (fallbackFamily == null) true else fallbackFamily is E1.f_2) {
                        val typeface: Typeface = (fallbackLoader.b as E1.w_2).q(fallbackRequest.b, fallbackRequest.c)
                        fallback = E1.B_2(typeface, true)
                    } else {
                        fallback = null
                    }
                    if (fallback == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = fallback
                }
                return result
            }
            // Kind 6 stores the outcome in the cache under the request when typefaceResult.b() is
            // true and removes any cached entry for the request otherwise, both while holding
            // cache.a, so neither interleaves with other code holding that lock.
            6 -> {
                val typefaceResult = p1 as E1.C_2
                val cache = captured as A6.j_2
                val lock = cache.a as i9.e_2
                val request = extra as E1.z_2
                synchronized(lock) {
                    if (typefaceResult.b()) {
                        (cache.b as androidx.collection.LruCache<Any, Any>).put(request, typefaceResult)
                    } else {
                        (cache.b as androidx.collection.LruCache<Any, Any>).remove(request)
                    }
                }
                return Unit
            }
            // Kind 7 maps an index to selector(items[index]); for example p1 = 2 calls the
            // selector with the third item. The number is truncated by toInt, and an index outside
            // the list throws.
            7 -> {
                val index = (p1 as Number).toInt()
                return (extra as (Any?) -> Any?).invoke((captured as List<*>)[index])
            }
            // Kind 8 removes the awaiter in extra from clock.d under clock.b and resets clock.f to
            // 0 once the list becomes empty, so the reset and the removal happen as one step for
            // any code locking the same object.
            8 -> {
                val cause = p1 as Throwable?
                val clock = captured as K0.e_2
                val lock = clock.b
                val awaiter = extra as K0.d_2
                synchronized(lock) {
                    clock.d.remove(awaiter)
                    if (clock.d.isEmpty()) {
                        clock.f.set(0)
                    }
                }
                return Unit
            }
            // Kinds 9 and 10 are completion handlers kept in separate methods; p1 is the
            // completion cause.
            9 -> return onWaiterCompletion(p1)
            10 -> return onRunnerCompletion(p1)
            // Kind 11 passes p1 to captured.y first and then, only if extra is non-null, to
            // onChanged.a.
            11 -> {
                (captured as K0.u).y(p1)
                val onChanged = extra as J_2?
                if (onChanged != null) {
                    onChanged.a(p1)
                }
                return Unit
            }
            // Kind 12 fills navigation options: the animation fields b and c are zeroed for every
            // destination. For a NavGraph, the sequence starting at the destination itself is
            // walked; if an element equals the b field of controller.h(), nothing more is set.
            // When none matches, including when controller.h() returns null, options.d and
            // options.e are set.
            12 -> {
                val options = p1 as N_2
                val controller = extra as androidx.navigation.NavController
                val animations = options.a
                animations.b = 0
                animations.c = 0
                val destination = captured as NavDestination
                if (destination is androidx.navigation.NavGraph) {
                    NavDestination.j
                    val parents = generateSequence(destination, M2.c_2.f).iterator()
                    while (true) {
                        if (!parents.hasNext()) {
                            // not nested in the current destination: pop up to the graph's start destination
                            androidx.navigation.NavGraph.n
                            options.d = y1_2.i(controller.j()).h
                            options.e = true
                            break
                        }
                        val parent = parents.next() as NavDestination
                        val current = controller.h()
                        if (parent == (if (current != null) current.b else null)) {
                            break
                        }
                    }
                }
                return Unit
            }
            // Kind 13 resolves one back-stack entry through navigator.c with the options in extra.
            // A null destination or null target yields null; a target equal to the destination
            // reuses the given entry; a different target gets a new entry whose arguments come
            // from target.g applied to the entry's arguments and whose other values come from the
            // navigator state's h.
            13 -> {
                val backStackEntry = p1 as androidx.navigation.NavBackStackEntry
                val navigator = captured as X_2
                val destination = backStackEntry.b
                var entry: androidx.navigation.NavBackStackEntry? = null
                if (destination != null) {
                    val target = navigator.c(destination, backStackEntry.b(), extra as NavOptions)
                    if (target != null) {
                        if (target == destination) {
                            entry = backStackEntry
                        } else {
                            val state = navigator.b()
                            val args: Bundle = target.g(backStackEntry.b())
                            val host = state.h
                            entry = androidx.navigation.NavBackStackEntry.create(host.a, target, args, host.k(), host.o)
                        }
                    }
                }
                return entry
            }
            // Kind 14 records the coordinates together with the target in entries, always under
            // key 0.
            14 -> {
                val coordinates = p1 as androidx.compose.ui.layout.LayoutCoordinates
                val entries = (captured as N4.c_2).a
                val key = 0
                val target = extra as N4.v_2
                Bh.e_2.a
                entries.put(key, N4.d_2(coordinates, target))
                return Unit
            }
            15 -> {
                // p1 is a packed offset: the upper 32 bits hold x and the lower 32 bits hold y,
                // each as raw float bits.
                val position = (p1 as Offset).a
                val bounds = captured as Rect
                val x = Float.fromBits((position shr 32).toInt())
                val y = Float.fromBits((position and 0xffffffffL).toInt())
                // The test is half-open: x must be at least bounds.a and below bounds.c, y at
                // least bounds.b and below bounds.d. Example: bounds.a 0 and bounds.c 100 reject x
                // = 100. A hit only ever sets the state to true; a miss leaves it as it was.
                if (((if (x >= bounds.a) 1 else 0) and (if (x < bounds.c) 1 else 0)
                        and (if (y >= bounds.b) 1 else 0) and (if (y < bounds.d) 1 else 0)) != 0
                ) {
                    (extra as MutableState<Any?>).value = true
                }
                return Unit
            }
            // Kind 16 sets the popup's position provider before calling m, then returns a new
            // O1.c_2.
            16 -> {
                val scope = p1 as K0.G_2
                val popup = captured as O1.t_2
                popup.setPositionProvider(extra as androidx.compose.material.Q_2)
                popup.m()
                return O1.c_2()
            }
            // Kind 17 forwards a deferred's outcome to the completer in captured, keyed on whether
            // p1 is null, a cancellation or another failure.
            17 -> {
                val cause = p1 as Throwable?
                val completer = captured as P1.h_2
                if (cause != null) {
                    // A cancellation marks the completer through d and cancels the held future;
                    // only when cancel(true) succeeds are a, b and c cleared.
                    if (cause is CancellationException) {
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.b.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        // Any other failure is handed to completer.b.
                        completer.b(cause)
                    }
                } else {
                    val deferred = extra as kotlinx.coroutines.Deferred<*>
                    // The deferred's state is read directly: a state still of type a0_2 means the
                    // job is unfinished and throws, and a Ge.r_2 state carries a failure that is
                    // rethrown.
                    val state = k0_2.a.get(deferred)
                    if (state is a0_2) {
                        throw IllegalStateException("This job has not completed yet")
                    }
                    if (state is Ge.r_2) {
                        throw state.a
                    }
                    // Otherwise the state is converted by Ge.B_2.I and passed to completer.a.
                    completer.a(Ge.B_2.I(state))
                }
                return Unit
            }
            // Kinds 18, 19 and 23 launch their task on GlobalScope with Dispatchers.IO; the launch
            // result is not kept, so the caller cannot cancel the task through this function.
            18 -> {
                val space = p1 as HomeSpace
                val scope = GlobalScope
                val dispatcher = kotlinx.coroutines.Dispatchers.IO
                val userManager = captured as AppUserManager
                val callback = extra as HomeSpaceCallback
                Ge.B_2.B(scope, dispatcher, null, SelectHomeSpaceTask(userManager, space, callback, null), 2)
                return Unit
            }
            19 -> {
                val chat = p1 as Chat
                val scope = GlobalScope
                val dispatcher = kotlinx.coroutines.Dispatchers.IO
                val viewModel = captured as ChatsViewModel
                val navController = extra as androidx.navigation.NavController
                Ge.B_2.B(scope, dispatcher, null, OpenChatTask(viewModel, chat, navController, null), 2)
                return Unit
            }
            20 -> {
                // The flag is cleared before the failure is forwarded, so the handler already sees
                // isLoading as false.
                val failure = p1 as Failure
                (captured as LoginViewModel).isLoading = false
                (extra as (Any?) -> Any?).invoke(failure)
                return Unit
            }
            // Kind 21 copies the verified user's fields onto the current app user. Each mark call
            // receives the old value before the assignment overwrites it, so the order inside each
            // pair must stay. If appUser is null, nothing is updated and the callback in extra is
            // never reached.
            21 -> {
                val user = p1 as VerifiedUser
                val viewModel = captured as VerifyCodeViewModel
                val current = viewModel.userManager.appUser
                if (current != null) {
                    val appUser: AppUserTransfer = user.appUser
                    val id = appUser.id
                    current.markOtherFieldChanged(current.userId, id)
                    current.userId = id
                    val nickname = appUser.nickname
                    current.markNameChanged(current.nickname, nickname)
                    current.nickname = nickname
                    val dateOfBirth = appUser.dateOfBirth
                    current.markOtherFieldChanged(current.dateOfBirth, dateOfBirth)
                    current.dateOfBirth = dateOfBirth
                    val countryCode = appUser.countryCode
                    current.markOtherFieldChanged(current.countryCode, countryCode)
                    current.countryCode = countryCode
                    val phoneNumberCountryCode = appUser.phoneNumberCountryCode
                    current.markOtherFieldChanged(current.phoneNumberCountryCode, phoneNumberCountryCode)
                    current.phoneNumberCountryCode = phoneNumberCountryCode
                    val phoneNumber = appUser.phoneNumber
                    current.markOtherFieldChanged(current.avatarUrl, phoneNumber)
                    current.avatarUrl = phoneNumber
                    // publicId and apiToken are assigned without a mark call.
                    current.publicId = appUser.publicId
                    current.apiToken = user.apiToken
                    val userManager = viewModel.userManager
                    val callback = extra as UserVerifiedCallback
                    // The updated user goes to the user manager together with an A0.e_2 built from
                    // the verified user, the callback and the updated app user.
                    userManager.updateAppUser(current, A0.e_2(user, callback, current, 4))
                }
                return Unit
            }
            22 -> {
                // Same order as kind 20: loading flag off, then the failure handler.
                val failure = p1 as Failure
                VerificationTags.screenTag
                (captured as VerificationViewModel).isLoading = false
                (extra as VerificationFailureHandler).invoke(failure)
                return Unit
            }
            23 -> {
                // The save task is launched first, and the handler is then called directly here
                // rather than from the task, so it does not wait for the save.
                val surveyComplete = p1 as SurveyComplete
                val viewModel = captured as SurveyViewModel
                Ge.B_2.B(GlobalScope, kotlinx.coroutines.Dispatchers.IO, null, SaveSurveyTask(surveyComplete, viewModel, null), 2)
                (extra as SurveyCompleteHandler).invoke(surveyComplete)
                return Unit
            }
            // Kind 24 calls Q_2.a on the scope, then places the placeable at position 0, with both
            // packed halves zero, using the z-index from extra's o field.
            24 -> {
                val scope = p1 as Q_2
                val placeable = captured as S_2
                val zIndex = (extra as X0.q_2).o
                val position = 0L
                Q_2.a(scope, placeable)
                placeable.R(L1.i_2.c((position and 0xffffffffL) or (position shl 32), placeable.e), zIndex, null)
                return Unit
            }
            // Kind 25 cancels both the signal and the job regardless of p1, including a null
            // cause.
            25 -> {
                val cause = p1 as Throwable?
                (captured as CancellationSignal).cancel()
                (extra as Job).cancel(null)
                return Unit
            }
            // The value is stored before countDown, so a thread released from await on the latch
            // sees it; CountDownLatch orders actions before countDown ahead of a returning await.
            26 -> {
                val meta = p1 as ImageMeta?
                (captured as kotlin.jvm.internal.y_2).a = meta
                (extra as CountDownLatch).countDown()
                return Unit
            }
            // Kind 27 returns the view model's answer for the item against the ready screen
            // state's messages.
            27 -> {
                val item = p1 as MessageItem
                return (captured as ChatViewModel).isRemovedMessage(item, (extra as ChatScreenStateReady).messages)
            }
            // Kind 28 adds accessibility actions only while the sheet's state value is not Hidden:
            // a dismiss action always, then an expand action when the sheet is half expanded, or
            // otherwise a collapse action when the anchors from sheetState.f() include
            // HalfExpanded.
            28 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                val scope = extra as kotlinx.coroutines.CoroutineScope
                val sheet = captured as F0
                val sheetState = sheet.b
                if (sheetState.d.value != ModalBottomSheetValue.Hidden) {
                    val dismiss = m0_2(1, scope, sheet)
                    SemanticsProperties
                    semantics.n(SemanticsActions.t, AccessibilityAction<() -> Boolean>(null, dismiss))
                    val current = sheetState.d.value
                    val halfExpanded = ModalBottomSheetValue.HalfExpanded
                    if (current == halfExpanded) {
                        val expand = m0_2(2, scope, sheet)
                        semantics.n(SemanticsActions.r, AccessibilityAction<() -> Boolean>(null, expand))
                    } else if (sheetState.f().a.containsKey(halfExpanded)) {
                        val collapse = m0_2(3, scope, sheet)
                        semantics.n(SemanticsActions.s, AccessibilityAction<() -> Boolean>(null, collapse))
                    }
                }
                return Unit
            }
            else -> {
                // Default kind: adjusts the layer from the progress value only when both widths
                // are real numbers and the layer width is non-zero, which keeps the ratio below
                // finite. Example: width 20 and layer width 100 pass 1.2 to d1.J_2.i alongside
                // 0.5.
                val layer = p1 as GraphicsLayerScope
                val width = (captured as q0_2).b.g.i()
                val layerWidth = c1.d_2.b(layer.o)
                if (!width.isNaN() && !layerWidth.isNaN() && layerWidth != 0.0f) {
                    val progress = ((extra as p0.c_2).d() as Number).toFloat()
                    layer.e(b0_2.d(layer, progress))
                    layer.f(b0_2.e(layer, progress))
                    layer.l(d1.J_2.i(0.5f, (width + layerWidth) / layerWidth))
                }
                return Unit
            }
        }
    }
}
