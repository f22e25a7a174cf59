/*
 * Bundles many unrelated one-argument callbacks in one Function1 and chooses the body by kind.
 * Each branch casts p1 to the type it expects, so a mismatched argument throws ClassCastException.
 * Some branches return a value and others return Unit after doing work. The file-level Suppress
 * lets this file compile against declarations that would otherwise not be visible to it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.functions

import app.databinding.RaceReplayBinding
import app.profile.ParticipantWithColor
import app.serialization.JsonConfigBuilder
import chart.ChartTouchEvent
import com.garvizo.close.channel.sdk.CloseChannelError
import app.timeline.FollowingState
import io.ktor.util.CaseInsensitiveString
import java.util.AbstractMap.SimpleEntry as Entry
import io.ktor.util.caseInsensitive
import logging.AppLogger
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.components.VeldezoInput
import registration.MaterialRegisterBinding
import registration.SportunityRegisterBinding

/**
 * Holds several small callbacks in one class.
 *
 * @param kind selects which callback runs
 */
class MultiFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val sequence = p1 as Sequence<*>
                sequence.iterator()
            }
            1 -> p1
            2 -> p1 is VeldezoInput
            3 -> p1 == null
            // Kinds 4 and 5 empty linkText and drop its movement method, so the view keeps no link
            // text or link handling from before.
            4 -> {
                val binding = p1 as MaterialRegisterBinding
                binding.linkText.text = ""
                binding.linkText.movementMethod = null
                Unit
            }
            5 -> {
                val binding = p1 as SportunityRegisterBinding
                binding.linkText.text = ""
                binding.linkText.movementMethod = null
                Unit
            }
            6 -> {
                val builder = p1 as JsonConfigBuilder
                builder.ignoreUnknownKeys = true
                builder.explicitNulls = true
                builder.allowSpecialFloatingPointValues = true
                builder.useArrayPolymorphism = true
                Unit
            }
            // These branches only cast: kind 7 accepts null or a Participant, and kind 8 throws
            // for null; both return Unit.
            7 -> {
                p1 as Participant?
                Unit
            }
            8 -> {
                p1 as CloseChannelError
                Unit
            }
            9 -> {
                val isPushEnabled = p1 as Boolean
                AppLogger.log("register push - isPushEnabled:$isPushEnabled")
                Unit
            }
            10 -> {
                val error = p1 as CloseChannelError
                AppLogger.log("Close Channel SDK registering properties failed:$error")
                Unit
            }
            // Returns null for a null timeline. Otherwise it returns a copy whose updates lose
            // Selfie, ParticipantStarted and ParticipantFinished unless the flag is true and live
            // tracking is on. For example, (timeline, null), or (timeline, true) with the feature
            // off, both drop those three kinds.
            11 -> {
                val pair = p1 as Pair<Timeline?, Boolean?>
                pair.first?.let { timeline ->
                    val isLiveTracking = (pair.second ?: false) && Feature.LIVE_TRACKING.isEnabled()
                    // toMutableList makes a new list, so removeAll leaves the input timeline's
                    // updates untouched.
                    val list = timeline.updates.toMutableList()
                    if (!isLiveTracking) {
                        list.removeAll {
                            it is ListUpdate.Selfie || it is ListUpdate.ParticipantStarted || it is ListUpdate.ParticipantFinished
                        }
                    }
                    timeline.copy(updates = list)
                }
            }
            // A null participant list becomes empty, so FollowingState always gets a list, while
            // the profile may stay null.
            12 -> {
                val pair = p1 as Pair<List<Participant>?, Profile?>
                FollowingState(pair.second, pair.first.orEmpty())
            }
            // This is false only when nothing is followed and live tracking is off; for example,
            // an empty list with the feature on gives true.
            13 -> {
                val pair = p1 as Pair<Timeline?, FollowingState?>
                val isFollowingListEmpty = pair.second?.following.isNullOrEmpty()
                !(isFollowingListEmpty && !Feature.LIVE_TRACKING.isEnabled())
            }
            14 -> {
                val error = p1 as CloseChannelError
                AppLogger.log("Close Channel SDK Error:$error")
                Unit
            }
            15 -> {
                val error = p1 as CloseChannelError
                AppLogger.log("Close Channel SDK Error:$error")
                Unit
            }
            // Kinds 16 and 17 rebuild a map entry with its key converted from or to a
            // case-insensitive key, and keep the value; kinds 18 and 19 do the same for a bare
            // key.
            16 -> {
                val entry = p1 as Map.Entry<*, *>
                Entry((entry.key as CaseInsensitiveString).content, entry.value)
            }
            17 -> {
                val entry = p1 as Map.Entry<*, *>
                Entry((entry.key as String).caseInsensitive(), entry.value)
            }
            18 -> {
                val key = p1 as CaseInsensitiveString
                key.content
            }
            19 -> {
                val key = p1 as String
                key.caseInsensitive()
            }
            // Kinds 20 to 25 are character tests: '-' (kinds 20 and 21), 'T' in either case, ':'
            // (kinds 23 and 24), and an ASCII digit.
            20 -> (p1 as Char) == '-'
            21 -> (p1 as Char) == '-'
            22 -> {
                val char = p1 as Char
                char == 'T' || char == 't'
            }
            23 -> (p1 as Char) == ':'
            24 -> (p1 as Char) == ':'
            25 -> {
                val char = p1 as Char
                char in '0'..'9'
            }
            // Picks the wrapped participant's id and ignores the colour.
            26 -> {
                val item = p1 as ParticipantWithColor
                item.participant.id
            }
            // Detaches the adapter, so the RecyclerView no longer holds a reference to it.
            27 -> {
                val binding = p1 as RaceReplayBinding
                binding.recyclerView.adapter = null
                Unit
            }
            // Kind 28 returns the Double 0.2 and any other kind returns the Int 0; the event is
            // only cast, never read.
            28 -> {
                p1 as ChartTouchEvent
                0.2
            }
            else -> {
                p1 as ChartTouchEvent
                0
            }
        }
    }
}
