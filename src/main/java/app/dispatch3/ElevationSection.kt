/*
 * Draws the elevation parts of a race screen as one Compose content lambda. The caseIndex picks
 * one of five layouts, and the four Any? fields hold different types in each case. Each branch
 * casts p1 to the Composer and p2 to a number, then either takes the skip path or builds column
 * and row nodes by hand. Every node is set up with the same sequence of measure policy, locals,
 * key hash and modifier. Case 0 shows a chart over three elevation stats, case 1 an elevation
 * overview, and cases 2 and 3 hand a color scheme to a shared call. Every other index shows a
 * titled chart with live stats.
 */
package app.dispatch3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.P0_2
import androidx.compose.material.Z0_2
import androidx.compose.material.a1_2
import androidx.compose.material.b1_2
import com.google.android.gms.internal.play_billing.v1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import common.IconContent
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.timetable.ElevationGainSlope
import stats.StatItems
import theme.EventColorScheme
import theme.StaticColorScheme
import v0.a0_2
import java.util.Locale
import K0.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The fields are untyped so one class can serve every case, and the type each must hold depends on
 * caseIndex. A mismatch fails with ClassCastException only when invoked, not when constructed. In
 * case 0, segments is a point list and the other three fields are display strings. In case 1,
 * segments is an ElevationProfile, and in cases 2 and 3 it is a color scheme. In the else branch,
 * primaryArg is the profile.
 */
class ElevationSection(
    @JvmField val segments: Any?,
    @JvmField val primaryArg: Any?,
    @JvmField val raceState: Any?,
    @JvmField val elevationStats: Any?,
    @JvmField val caseIndex: Int,
) : (Any?, Any?) -> Unit {

    /**
     * Builds the full fallback section with caseIndex 4. The profile goes into primaryArg and the
     * segment list into segments, the reverse of the parameter order, because the else branch
     * reads them from those fields.
     */
    constructor(
        elevationProfile: ElevationProfile,
        segments: List<*>,
        raceState: RaceState,
        elevationInfo: ElevationInfo,
    ) : this(segments, elevationProfile, raceState, elevationInfo, 4)

    /**
     * In every branch p1 must be a Composer and p2 a number. The skip test keeps only the low two
     * bits of p2: 6 gives 2 and may skip, while 7 gives 3 and always rebuilds.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                // Skip the group when nothing changed and the composer may skip.
                if (((p2 as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.P()
                } else {
                    // This one value is passed both to the column modifier and to the chart
                    // modifier, so changing it moves both.
                    val spacing = 8f
                    val modifier = Modifier
                    val paddedModifier = androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, spacing, 1)
                    // In this case the four fields are read as the chart points and the max, min
                    // and gain strings, and any of them may be null.
                    val points = segments as List<*>?
                    val maxElevation = primaryArg as String?
                    val minElevation = raceState as String?
                    val elevationGain = elevationStats as String?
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
                    val setMeasurePolicy = androidx.compose.ui.node.i_2.g
                    K0.b_2.v(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.i_2.f
                    K0.b_2.v(composer, columnLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.i_2.j
                    // The hash is written only when composer.O is set or the value read back
                    // differs from columnKeyHash, so an unchanged hash is not written again.
                    if (composer.O || composer.J() != columnKeyHash) {
                        v1_2.w(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.i_2.d
                    K0.b_2.v(composer, columnModifier, setModifier)
                    // The chart sits in the column above the stats row and receives only the
                    // points as data.
                    ElevationComposables.elevationChart(
                        androidx.compose.foundation.layout.a_2.j(modifier, 16f, spacing),
                        points,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        28
                    )
                    Z1.c_2.c(composer, androidx.compose.foundation.layout.a_2.i(modifier, 4f))
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    // Arrangement.Center groups the three stat items in the middle in the order
                    // max, min, gain. A null string is passed on to statItem as it is.
                    val rowPolicy = a0_2.a(Arrangement.Center, Alignment.Top, composer, 6)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = X0.o_2.c(composer, rowModifier)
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
                    K0.b_2.v(composer, rowMaterialized, setModifier)
                    StatItems.statItem(null, d4.a_2.E(composer, R.string.max_elevation), maxElevation, composer, 0, 1)
                    StatItems.statItem(null, d4.a_2.E(composer, R.string.min_elevation), minElevation, composer, 0, 1)
                    StatItems.statItem(null, d4.a_2.E(composer, R.string.elevation_gain), elevationGain, composer, 0, 1)
                    // There is one call for each node started with Z() above, the row's first and
                    // then the column's. Dropping either leaves the starts unmatched.
                    composer.q(true)
                    composer.q(true)
                }
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.P()
                } else {
                    // Case 1 needs segments to be a non-null ElevationProfile. Only its points
                    // reach elevationOverview, together with the three strings.
                    val elevationProfile = segments as ElevationProfile
                    val maxElevation = primaryArg as String?
                    val minElevation = raceState as String?
                    val elevationGain = elevationStats as String?
                    val columnPolicy = v0.r_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    // Unlike case 0, this column uses a plain Modifier, so no spacing value is
                    // applied around the overview.
                    val columnModifier = X0.o_2.c(composer, Modifier)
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
                    ElevationComposables.elevationOverview(
                        elevationProfile.points,
                        maxElevation,
                        minElevation,
                        elevationGain,
                        composer,
                        0
                    )
                    // A single call is enough here because this branch starts only one node.
                    composer.q(true)
                }
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.P()
                } else {
                    // Cases 2 and 3 differ only in the scheme type read from segments and in the
                    // final int, which is 6 here and 0 in case 3. The other three fields are
                    // passed through with nullable casts.
                    com.google.common.reflect.d_2.H(
                        (segments as StaticColorScheme).colors,
                        primaryArg as a1_2?,
                        raceState as P0_2?,
                        elevationStats as ComposableLambda?,
                        composer,
                        6
                    )
                }
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.P()
                } else {
                    com.google.common.reflect.d_2.H(
                        (segments as EventColorScheme).colors,
                        primaryArg as a1_2?,
                        raceState as P0_2?,
                        elevationStats as ComposableLambda?,
                        composer,
                        0
                    )
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.P()
                } else {
                    // This branch handles caseIndex 4 and any other value outside 0 to 3. It needs
                    // primaryArg to be a non-null ElevationProfile and elevationStats a non-null
                    // ElevationInfo, while the segment list and the race state may be null.
                    val elevationProfile = primaryArg as ElevationProfile
                    val points = segments as List<*>?
                    val state = raceState as RaceState?
                    val elevationInfo = elevationStats as ElevationInfo
                    val columnPolicy = v0.r_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val modifier = Modifier
                    val columnModifier = X0.o_2.c(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.i_2.b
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
                    if (composer.O || composer.J() != columnKeyHash) {
                        v1_2.w(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.i_2.d
                    K0.b_2.v(composer, columnModifier, setModifier)
                    val title = d4.a_2.E(composer, R.string.elevation)
                    // The title style is read from the composition local b1_2.b, which must hold
                    // an a1_2.
                    val typographyLocal = b1_2.b
                    Z0_2.b(
                        title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.l(typographyLocal) as a1_2).b, composer, 0, 0, 65534
                    )
                    val spacing = 8f
                    // The same 8 spacing separates the title from the chart and, when the row is
                    // shown, the chart from the stats row.
                    Z1.c_2.c(composer, androidx.compose.foundation.layout.a_2.i(modifier, spacing))
                    // Unlike case 0, the profile points go in the second position here and the
                    // segment list in the third.
                    ElevationComposables.elevationChart(null, elevationProfile.points, points, null, null, composer, 0, 25)
                    // A null race state is not AFTER, so the stats row below is also shown when
                    // the state is unknown.
                    composer.V(529311527)
                    // Current elevation, gain and grade are only shown until the race is over.
                    if (state != RaceState.AFTER) {
                        Z1.c_2.c(composer, androidx.compose.foundation.layout.a_2.i(modifier, spacing))
                        val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        // SpaceBetween spreads elevation, gain and grade across the row's width.
                        val rowPolicy = a0_2.a(Arrangement.SpaceBetween, Alignment.Top, composer, 6)
                        val rowKeyHash = composer.P
                        val rowLocals = composer.n()
                        val rowMaterialized = X0.o_2.c(composer, rowModifier)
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
                        K0.b_2.v(composer, rowMaterialized, setModifier)
                        d4.a_2.E(composer, R.string.elevation)
                        // The label is lowercased with Locale.ROOT so the result does not depend
                        // on the device language. Values get a fixed " m" suffix, so an elevation
                        // of 152 shows as "152 m".
                        val elevationLabel = d4.a_2.E(composer, R.string.elevation)
                        val lowercaseLabel = elevationLabel.lowercase(Locale.ROOT)
                        StatItems.statItem(null, lowercaseLabel, "${elevationInfo.elevation} m", composer, 0, 1)
                        StatItems.statItem(null, d4.a_2.E(composer, R.string.gain), "${elevationInfo.gain} m", composer, 0, 1)
                        // The when covers all three slope values: downhill uses rotation 125 with
                        // one tint, uphill uses 45 with another, and flat uses neither.
                        val slope = elevationInfo.slope
                        // Arrow rotation and tint for the slope direction.
                        val arrowStyle: Pair<Float?, d1.r_2?> = when (slope) {
                            ElevationGainSlope.DOWNHILL -> Pair(125.0f, d1.r_2(d1.J_2.d(4281774974L)))
                            ElevationGainSlope.UPHILL -> Pair(45.0f, d1.r_2(d1.J_2.d(4294923824L)))
                            ElevationGainSlope.FLAT -> Pair(null, null)
                        }
                        val rotation = arrowStyle.first
                        val tint = arrowStyle.second
                        composer.V(-446175578)
                        // A flat slope gets no icon at all, so the null rotation and tint from the
                        // FLAT case never reach IconContent.
                        val slopeIcon = if (slope != ElevationGainSlope.FLAT) {
                            S0.d_2.e(653056110, IconContent(12, rotation, tint), composer)
                        } else {
                            null
                        }
                        // This call pairs with V(-446175578) and comes after the icon choice, so
                        // it runs on both the flat and the sloped path.
                        composer.q(false)
                        // The grade is shown without its sign, so -3.5 becomes "3.5 %", and the
                        // direction is carried only by the arrow icon.
                        StatItems.statItem(
                            slopeIcon,
                            d4.a_2.E(composer, R.string.grade),
                            "${Math.abs(elevationInfo.grade)} %",
                            composer,
                            0,
                            0
                        )
                        // This call matches the row started inside the if, so it runs only when
                        // that row was created.
                        composer.q(true)
                    }
                    // q(false) pairs with V(529311527) and q(true) with the column started at the
                    // top of this branch.
                    composer.q(false)
                    composer.q(true)
                }
            }
        }
    }
}
