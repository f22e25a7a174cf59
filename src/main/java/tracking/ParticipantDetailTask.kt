/*
 * Bundles four unrelated actions behind one no-argument callable, chosen by an integer kind and
 * three untyped slots whose meaning changes per kind. Kind 0 selects a participant's race in a
 * view-model coroutine and then runs a callback. Kind 1 marks the start of a route on a map. Kind
 * 2 and every other kind append overall and gender position items to a stats list, for the after
 * or the during participant detail fragment. Each branch casts the slots back to the types it
 * expects, so a slot of the wrong type fails with a ClassCastException when invoke runs, not when
 * the object is built.
 */
package tracking

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import util.ThemeAttrs
import camera.CameraUpdates
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.databinding.MarkerPoiBinding
import com.google.android.gms.maps.model.BitmapDescriptorFactory as MarkerDescriptors
import app.display.ParticipantStatsItem
import app.layout.MapState as MarkerIconBuilder
import kotlinx.coroutines.launch
import lists.FilterOptions
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.shared.data.model.Gender
import app.route.ui.MapViewHolder
import app.dialogs.RouteMapUtils
import theme.ThemeColors

class ParticipantDetailTask(
    private val target: Any?,
    private val data: Any?,
    private val extra: Any?,
    private val kind: Int
) : Function0<Unit> {

    /**
     * Kind 0: view model in target, participant in data, callback in extra.
     */
    constructor(viewModel: TrackingViewModel, participant: Participant, callback: Function0<Unit>) : this(viewModel, participant, callback, 0)
    /**
     * Kind 2 puts the fragment in target and the participant in data; the else branch expects the
     * fragment in data instead.
     */
    constructor(participant: Participant, fragment: ParticipantDetailAfterFragment, stats: FilterOptions) : this(fragment, participant, stats, 2)

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = target as TrackingViewModel
                val participant = data as Participant
                val callback = extra as Function0<Unit>
                // launch returns at once, so the race selection runs asynchronously in
                // viewModelScope and may still be in progress, or be cancelled with the view
                // model, when the callback below runs.
                viewModel.viewModelScope.launch {
                    selectRaceCoroutine(viewModel, participant.id)
                }
                callback.invoke()
            }
            1 -> {
                val route = target as List<LatLng>
                val mapHolder = data as MapViewHolder
                val context = extra as Context
                // Only the first route point is used; an empty route leaves the map untouched,
                // camera included.
                val position = route.firstOrNull()
                if (position != null) {
                    // Every map call goes through ?., so a holder whose map is null adds no marker
                    // and moves no camera; this first marker is a round icon from RouteMapUtils,
                    // centred on the point.
                    mapHolder.map?.addMarker(
                        MarkerOptions()
                            .icon(RouteMapUtils.createMarkerIcon(context, 6, false))
                            .position(position)
                            .anchor(0.5f, 0.5f)
                    )
                    // A second marker at the same point carries the start flag icon, rendered from
                    // an inflated MarkerPoiBinding view.
                    mapHolder.map?.let { map ->
                        val markerOptions = MarkerOptions()
                        markerOptions.position(position)
                        val icon = Icon.START
                        // Renders the start flag view into a bitmap for the marker
                        val iconBuilder = MarkerIconBuilder(context, 3)
                        iconBuilder.setBackground(null)
                        val binding = MarkerPoiBinding.inflate(LayoutInflater.from(context))
                        val root: FrameLayout = binding.root as FrameLayout
                        val iconView: ImageView = binding.icon
                        binding.background.imageTintList = ThemeColors.tintList()
                        iconView.setImageResource(icon.imageRes)
                        // The glyph takes the theme's backgroundColor resolved against the root
                        // view, while the background image takes ThemeColors.tintList().
                        iconView.imageTintList = ColorStateList.valueOf(ThemeAttrs.resolveColor(R.attr.backgroundColor, root))
                        iconBuilder.setContentView(root)
                        markerOptions.icon(MarkerDescriptors.fromBitmap(iconBuilder.makeIcon()))
                        // Anchored at bottom centre so the flag's lower edge, not its middle, sits
                        // on the start point, unlike the centred round marker.
                        markerOptions.anchor(0.5f, 1.0f)
                        map.addMarker(markerOptions)
                    }
                    // moveCamera jumps without animation to the target built by
                    // CameraUpdates.forPosition.
                    mapHolder.map?.moveCamera(CameraUpdates.forPosition(position))
                }
            }
            2 -> {
                // A null participant skips the branch and adds nothing.
                val participant = data as Participant?
                val fragment = target as ParticipantDetailAfterFragment
                val stats = extra as FilterOptions
                participant?.let {
                    val positions = participant.positions
                    val race = participant.race
                    // A race without statistics falls back to a default RaceStats, and each count
                    // below that is missing is shown as 0.
                    val raceStats = race?.statistics ?: RaceStats()
                    val gender = participant.gender
                    // Gender OTHER adds neither item, not even the overall position; every other
                    // gender gets both.
                    if (gender != Gender.OTHER) {
                        // Any value other than MALE or FEMALE gets an empty description.
                        val genderDescription = when (gender) {
                            Gender.MALE -> fragment.getString(
                                R.string.participant_detail_gender_position_male_description,
                                raceStats.maleParticipantsCount ?: 0
                            )
                            Gender.FEMALE -> fragment.getString(
                                R.string.participant_detail_gender_position_female_description,
                                raceStats.femaleParticipantsCount ?: 0
                            )
                            else -> ""
                        }
                        // The overall item is added before the gender item; a missing position
                        // shows "-", so an overall position of 12 reads "12" and a null one reads
                        // "-".
                        stats.add(
                            ParticipantStatsItem(
                                4,
                                positions.overall?.toString() ?: "-",
                                fragment.getString(
                                    R.string.participant_detail_overall_position_description,
                                    raceStats.totalParticipantsCount ?: 0
                                )
                            )
                        )
                        stats.add(
                            ParticipantStatsItem(
                                5,
                                positions.gender?.toString() ?: "-",
                                genderDescription
                            )
                        )
                    }
                }
            }
            else -> {
                // Builds the same two items as kind 2 from a passing info's participant; a null
                // info or a null participant inside it adds nothing.
                val info = target as ParticipantPassingInfo?
                val fragment = data as ParticipantDetailDuringFragment
                val stats = extra as FilterOptions
                info?.participant?.let { participant ->
                    participant.let {
                        val positions = participant.positions
                        val race = participant.race
                        val raceStats = race?.statistics ?: RaceStats()
                        val gender = participant.gender
                        // The OTHER and default-count rules match kind 2.
                        if (gender != Gender.OTHER) {
                            val genderDescription = when (gender) {
                                Gender.MALE -> fragment.getString(
                                    R.string.participant_detail_gender_position_male_description,
                                    raceStats.maleParticipantsCount ?: 0
                                )
                                Gender.FEMALE -> fragment.getString(
                                    R.string.participant_detail_gender_position_female_description,
                                    raceStats.femaleParticipantsCount ?: 0
                                )
                                else -> ""
                            }
                            stats.add(
                                ParticipantStatsItem(
                                    4,
                                    positions.overall?.toString() ?: "-",
                                    fragment.getString(
                                        R.string.participant_detail_overall_position_description,
                                        raceStats.totalParticipantsCount ?: 0
                                    )
                                )
                            )
                            stats.add(
                                ParticipantStatsItem(
                                    5,
                                    positions.gender?.toString() ?: "-",
                                    genderDescription
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
