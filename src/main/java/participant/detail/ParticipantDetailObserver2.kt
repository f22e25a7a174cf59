/*
 * Pushes participant detail data into the bottom sheet fragment's views. Kind 0 receives a
 * Participant and either leaves the sheet for a private profile or swaps the child fragment by
 * race state and refreshes the header, state view, avatar and live tracking button. Every other
 * kind receives ParticipantStats and only updates the progress bar. Null values are ignored, so
 * the views keep their last content.
 */
package participant.detail

import android.os.Bundle

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Observer

import coil.load

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import directions.FollowPrivate as ActionParticipantDetailBottomSheetFragmentToProfilePrivate

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.event_core.global.Feature

import app.display.ParticipantStats

import t1.h0_2

class ParticipantDetailObserver2(
    val fragment: ParticipantDetailBottomSheetFragment,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(
        value: Any?,
    ) {
        when (kind) {
            0 -> if (value != null) {
                val participant = value as Participant
                with(fragment) {
                    val profile = participant.profile
                    val state = participant.state

                    // A private profile that is not followed is not shown here
                    if (!participant.isFollowing && profile != null && profile.isPrivate) {
                        // Navigate to the private-profile screen only when no child fragment is
                        // shown yet and following is not ruled out; otherwise call
                        // contextHolder.popBackStack() instead.
                        if (binding.fragmentContainer.getFragment<Fragment?>() == null && participant.canBeFollowed != false) {
                            com.bumptech.glide.c_2.w(
                                contextHolder,
                                ActionParticipantDetailBottomSheetFragmentToProfilePrivate(participant.id),
                            )
                        } else {
                            contextHolder.popBackStack()
                        }
                        // Returning here leaves the header, child fragment and other views
                        // unchanged for this update.
                        return
                    }

                    // When no child is shown, a plain Fragment is used; its class never matches
                    // the three detail fragments, so the first update always commits.
                    val oldFragment =
                        binding.fragmentContainer.getFragment<Fragment?>() ?: Fragment()

                    // Each child gets the same participantId from the sheet's own args; only the
                    // fragment class depends on the race state.
                    val newFragment = when (state.raceState) {
                        RaceState.BEFORE -> ParticipantDetailBeforeFragment().apply {
                            arguments = Bundle().apply {
                                putLong("participantId", args.participantId)
                            }
                        }

                        RaceState.DURING -> ParticipantDetailDuringFragment().apply {
                            arguments = Bundle().apply {
                                putLong("participantId", args.participantId)
                            }
                        }

                        RaceState.AFTER -> ParticipantDetailAfterFragment().apply {
                            arguments = Bundle().apply {
                                putLong("participantId", args.participantId)
                            }
                        }
                    }

                    // Because only classes are compared, an update within the same race state
                    // keeps the existing child and its state, and the animation runs only when the
                    // state changes.
                    if (newFragment::class != oldFragment::class) {
                        childFragmentManager.commit {
                            setCustomAnimations(
                                R.animator.nav_default_enter_anim,
                                R.animator.nav_default_exit_anim,
                                R.animator.nav_default_pop_enter_anim,
                                R.animator.nav_default_pop_exit_anim,
                            )
                            replace(R.id.fragmentContainer, newFragment)
                        }
                    }

                    // In BEFORE the state view is not touched, so it keeps whatever content an
                    // earlier update set.
                    if (state.raceState != RaceState.BEFORE) {
                        // Copied to a local so the composable captures the value from this update.
                        val raceState = state.raceState
                        binding.raceStateView.setViewCompositionStrategy(
                            h0_2.b,
                        )

                        binding.raceStateView.setContent {
                            ParticipantDetailStateView(
                                raceState,
                            )
                        }
                    }

                    binding.initials.text = participant.initials()
                    binding.name.text = participant.displayName()

                    // Initials are hidden only when an avatar URL exists; without one, this block
                    // leaves their visibility as it was.
                    profile?.avatarUrl?.let {
                        binding.avatar.load(it)
                        binding.initials.isVisible = false
                    }

                    // With the feature disabled, the button's visibility and click listener are
                    // not changed here.
                    Feature.LIVE_TRACKING.applyIfEnabled {
                        with(binding.liveTracking) {
                            isVisible = state.raceState != RaceState.BEFORE
                            // The listener is set again on each update, so it uses the latest
                            // participant id.
                            setOnClickListener {
                                openLiveTracking(participant.id)
                            }
                        }
                    }

                    binding.description.text = participant.description
                }
            }

            else -> if (value != null) {
                // Every kind other than 0 treats the value as ParticipantStats.
                val stats = value as ParticipantStats
                with(fragment) {
                    binding.progress.setProgress(stats.progress)
                }
            }
        }
    }
}
