/*
 * Turns one argument into a result by switching on kind, so a single class can serve as many
 * unrelated one-argument callbacks. Each branch first casts p1 to the type it expects, so an
 * argument of the wrong type fails with a cast exception. Some branches do small value transforms,
 * some detach adapters from bindings, and others read settings from it.b and pass newly built
 * objects to it.a with a key. The instance holds nothing besides kind, so it can be reused for any
 * number of calls.
 */
package app.callbacks

import android.view.View
import android.widget.Checkable
import app.compare.RefreshRankingJob
import app.country.Countries
import nu.veldezo.event_core.databinding.FragmentNotificationsBinding as NotificationsBinding
import app.databinding.ParticipantDetailAfterBinding
import app.date.format
import app.display.NotificationsCache
import app.display.ParticipantSplits
import java.nio.charset.Charset
import java.time.LocalDate
import java.time.format.FormatStyle
import java.util.ArrayList
import kotlin.math.roundToInt
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.data.model.Gender

/**
 * Several single-argument callbacks in one class; [kind] selects which body runs.
 */
class DispatchLambda(
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Ignores config and always selects kind 8.
     */
    constructor(config: gc.d_2) : this(8)

    override fun invoke(p1: Any?): Any? = when (kind) {
        28 -> {
            // Example: 5 becomes -5, but Int.MIN_VALUE stays Int.MIN_VALUE because the negation
            // overflows.
            val it = p1 as Int
            - it
        }

        27 -> {
            // Both a null argument and a null splits value give an empty list, so the result is
            // never null.
            val it = p1 as ParticipantSplits?
            it?.splits ?: emptyList<Any>()
        }

        26 -> {
            // True only when the feature flag is on and tracxPlus is exactly true; a null profile
            // or participant gives false.
            val it = p1 as Profile?
            Feature.TRACX_PLUS.isEnabled() && it?.participant?.tracxPlus == true
        }

        25 -> {
            // The argument is only cast and never read, so every value of that type gets the same
            // constant.
            val it = p1 as ta.g_2
            6.5f
        }

        24 -> {
            val it = p1 as View
            it is Checkable
        }

        23 -> {
            val it = p1 as MatchResult
            it.value
        }

        22 -> {
            val it = p1 as View
            it is Checkable
        }

        21 -> {
            val it = p1 as nc.a_2
            it.a.toString()
        }

        20 -> {
            val it = p1 as mc.b_2
            val data = it.b
            // The cast checks the type of it.b before its fields are read. Both objects built
            // below share configure, install and it, and go to it.a under mc.g_2.d first and then
            // mc.g_2.e.
            data as nc.b_2
            val configure = data.b
            val install = data.a
            val ref = nc.d_2(null, configure, install, it)
            it.a(mc.g_2.d, ref)
            val ref2 = nc.e_2(null, configure, install, it)
            it.a(mc.g_2.e, ref2)
            Unit
        }

        19 -> {
            val it = p1 as ta.g_2
            0
        }

        18 -> {
            val it = p1 as ta.g_2
            1
        }

        17 -> {
            // The !! throws NullPointerException for null. valueOf throws IllegalArgumentException
            // for any string that is not exactly a Gender constant name, case included.
            val it = p1 as String?
            Gender.valueOf(it!!)
        }

        16 -> {
            val it = p1 as String?
            Countries.findCountry(it!!)
        }

        15 -> {
            val it = p1 as mc.b_2
            val data = it.b
            data as lc.T_2
            val timeout = data.a
            val socket = data.b
            val tcp = data.c
            it.a(mc.g_2.b, lc.n_2(timeout, socket, tcp, null))
            Unit
        }

        14 -> {
            val it = p1 as mc.b_2
            val ref = RefreshRankingJob(it, null, 10)
            it.a(lc.a_2.g, ref)
            Unit
        }

        13 -> {
            val it = p1 as mc.b_2
            val data = it.b
            // This cast only checks the type of it.b; none of its fields are read.
            data as lc.I_2
            val ref = RefreshRankingJob(it, null, 9)
            it.a(mc.g_2.b, ref)
            Unit
        }

        12 -> {
            val it = p1 as mc.b_2
            val data = it.b
            data as lc.C_2
            val charsets = data.b
            // charsets maps entries to a numeric quality; toList turns the map into pairs, which
            // are then ordered by lc.G_2(1).
            val sorted = charsets.toList().sortedWith(lc.G_2(1))
            val default = data.c
            val supported = data.a
            val iterator = ArrayList<Any?>()
            // Collects the entries of supported that have no quality in charsets; they are written
            // first and without a q parameter.
            val iterator1 = supported.iterator()
            while (iterator1.hasNext()) {
                val key = iterator1.next()
                key
                if (!charsets.containsKey(key)) {
                    iterator.add(key)
                }
            }
            val unweighted = iterator.sortedWith(lc.G_2(0))
            val filteredMap = StringBuilder()
            val iterator2 = unweighted.iterator()
            while (iterator2.hasNext()) {
                val next = iterator2.next()
                next as Charset
                if (filteredMap.length > 0) {
                    filteredMap.append(",")
                }
                filteredMap.append(r5.b_2.q(next))
            }
            val iterator3 = sorted.iterator()
            while (iterator3.hasNext()) {
                val next2 = iterator3.next()
                val str = next2.first
                val quality = (next2.second as Number).toFloat()
                if (filteredMap.length > 0) {
                    filteredMap.append(",")
                }
                // A quality outside 0 to 1 throws IllegalStateException and aborts the branch
                // before anything reaches it.a.
                if (!(0.0 <= quality && quality <= 1.0)) {
                    throw IllegalStateException("Check failed.")
                }
                // Rounds to two decimals: 0.333 gives 33.3, then 33, then 0.33. A quality of 1
                // prints as 1.0 because the value is a Double.
                val key2 = (100 * quality).roundToInt() / 100.0
                filteredMap.append("${r5.b_2.q(str)};q=${key2}")
            }
            // If there are no unweighted and no weighted entries, the string falls back to data.c
            // alone.
            if (filteredMap.length == 0) {
                filteredMap.append(r5.b_2.q(default))
            }
            val string = filteredMap.toString()
            // The first unweighted entry wins, then the first weighted one in sorted order, then
            // UTF-8 when both lists are empty.
            val key3 = unweighted.firstOrNull() as Charset? ?: (sorted.firstOrNull()?.first ?: Charsets.UTF_8)
            it.a(lc.a_2.e, lc.E_2(string, key3, null))
            val ref2 = lc.F_2(default, null)
            it.a(mc.g_2.e, ref2)
            Unit
        }

        11 -> {
            val it = p1 as mc.b_2
            val data = it.b
            data as lc.r_2
            // Both lists are used in reversed order, so later entries come first. The same
            // reversed handledContentTypes list goes to two lc.v_2 objects that differ only in
            // their last argument.
            val ignoreContentTypes = data.a.reversed()
            val handledContentTypes = data.b.reversed()
            val interpretContentType = data.c
            it.a(mc.g_2.c, lc.u(interpretContentType, null))
            val refContentType = RefreshRankingJob(ignoreContentTypes, null, 8)
            it.a(mc.g_2.b, refContentType)
            it.a(lc.a_2.f, lc.v_2(handledContentTypes, null, 0))
            it.a(lc.a_2.d, lc.v_2(handledContentTypes, null, 1))
            Unit
        }

        10 -> {
            val it = p1 as mc.b_2
            val body = it.b
            body as lc.Y_2
            val logger = lc.q_2.a()
            logger.h("The SaveBodyPlugin plugin is deprecated and can be safely removed. " + "Request bodies are now saved in memory by default for all non-streaming responses.")
            Unit
        }

        9 -> {
            val it = p1 as mc.b_2
            val event = it.a.h
            val ref = RefreshRankingJob(3, null)
            event.f(rc.a_2.g, ref)
            Unit
        }

        8 -> {
            val it = p1 as lc.r_2
            // Sets c to false and appends one lc.i_2 to list a. This is the only branch whose
            // argument is an lc.r_2 itself rather than an mc.b_2.
            it.c = false
            val ref = lc.i_2(2, null)
            it.a.add(ref)
            Unit
        }

        7 -> {
            val it = p1 as mc.b_2
            it.a(lc.a_2.c, lc.c_2(3, null))
            it.a(lc.a_2.b, lc.d_2(2, null))
            Unit
        }

        6 -> {
            val it = p1 as NotificationsCache?
            it?.notifications ?: emptyList<Any>()
        }

        5 -> {
            val it = p1 as NotificationsBinding
            // Detaches the adapter from notificationsList; the final branch does the same for
            // another binding's recyclerView.
            it.notificationsList.adapter = null
            Unit
        }

        4 -> {
            val it = p1 as Fi.C_2
            Unit
        }

        3 -> {
            val it = p1 as Fi.B_2
            it.h = false
            it.i = false
            it.f = true
            Unit
        }

        2 -> {
            // A null date yields null instead of a formatted string.
            val it = p1 as LocalDate?
            it?.format(FormatStyle.SHORT)
        }

        1 -> {
            val it = p1 as MatchResult
            it.value
        }

        0 -> {
            // Branches 0 and 4 only cast and return Unit, so an argument of the wrong type still
            // throws.
            val it = p1 as androidx.viewbinding.ViewBinding
            Unit
        }

        else -> {
            // Runs for every kind not listed above, negative values included.
            val it = p1 as ParticipantDetailAfterBinding
            it.recyclerView.adapter = null
            Unit
        }
    }
}
