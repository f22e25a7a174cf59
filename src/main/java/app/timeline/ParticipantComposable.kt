/*
 * Draws one of three composable bodies, picked by kind, and every branch returns kotlin.y_2.a.
 * Kind 0 wraps CountContent(count) in androidx.compose.material.V_2.a and keeps one click object
 * across calls. Kind 1 lays out a participant row: a name group followed by five cells of the same
 * width. The else branch handles every kind other than 0 and 1, drawing a banner with a cached
 * icon and two formatted lines. Each branch first tests the low bits of changedArg so it can
 * return early, then emits its nested nodes with one repeated sequence, in which each impl.Z() is
 * matched by a later impl.q(true).
 */
package app.timeline

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.material.Z0_2
import androidx.compose.material.a1_2
import androidx.compose.material.b1_2
import avatar.Avatars
import com.google.android.gms.internal.play_billing.v1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.display.ParticipantStats
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.Positions

// Composable body whose content is chosen by kind: 0 = button around the count, 1 = participant row,
// 2 = weather alert banner.
class ParticipantComposable(
    val count: Int,
    val kind: Int,
    val arg: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind at 2 and stores maxSeverity as arg. invoke reaches that case through else, which
     * casts arg to String for any kind other than 0 or 1.
     */
    constructor(count: Int, maxSeverity: String) : this(count, 2, maxSeverity)

    /**
     * In every branch, composerArg must be both a K0.k_2 and a K0.o_2, and changedArg must be a
     * Number. arg must match the kind (Function0 for 0, Participant for 1, String otherwise), or
     * the casts throw ClassCastException.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val emptyModifier = X0.k_2.a
        val unit = kotlin.y_2.a
        when (kind) {
            0 -> {
                val composer = composerArg as K0.k_2
                val changed = (changedArg as Number).toInt()
                val onClick = arg as Function0<Any?>
                // The early exit applies only when the low two bits of changed equal 2 and
                // impl.z() is true; then impl.P() runs and nothing is drawn. For example, changed
                // = 6 gives 6 and 3 = 2, so it is checked, while changed = 7 gives 3 and always
                // draws.
                if ((changed and 3) == 2) {
                    val impl = composer as K0.o_2
                    if (impl.z()) {
                        impl.P()
                        return unit
                    }
                }
                val impl = composer as K0.o_2
                // impl.V(5004770) and the impl.q(false) after the lookup bracket the click lookup.
                // ShowcaseComposable uses the same pair with the same number, and the two calls
                // must stay together.
                impl.V(5004770)
                val clickChanged = impl.h(onClick)
                var click = impl.J()
                // A new ClickAction(onClick, 2) is built and passed to impl.g0 only when
                // impl.h(onClick) is true or impl.J() returns K0.j_2.a. Otherwise the object J()
                // returned is reused, so the button keeps the same click instance while h returns
                // false.
                if (clickChanged || click === K0.j_2.a) {
                    click = ClickAction(onClick, 2)
                    impl.g0(click)
                }
                val rememberedClick = click as Function0<Any?>
                impl.q(false)
                // CountContent(count, 0) is wrapped by S0.d_2.e under a fixed key. In this kind,
                // count reaches the screen only through that content.
                androidx.compose.material.V_2.a(
                    rememberedClick, null, false, S0.d_2.e(-768661315, CountContent(count, 0), impl), impl,
                    24576,
                )
                return unit
            }
            1 -> {
                val composer = composerArg as K0.k_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as K0.o_2
                    if (impl.z()) {
                        impl.P()
                        return unit
                    }
                }
                // Kind 1 emits seven nodes: the outer row, a name group holding the avatar, a
                // spacer and the name, then the number, overall, gender, distance and time cells.
                val outerModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.c_2.k(emptyModifier, 120f), 16f,
                )
                val alignment = X0.b_2.n
                val participant = arg as Participant
                val arrangement = v0.h_2.b
                // This policy and namePolicy are built from the same arrangement, alignment and
                // flag 48, so the outer row and the name group place their children the same way.
                val outerPolicy = v0.r_2.a(arrangement, alignment, composer, 48)
                val impl = composer as K0.o_2
                val outerHash = impl.P
                val outerLocals = impl.n()
                val outerNodeModifier = X0.o_2.c(composer, outerModifier)
                val nodeConstructor = androidx.compose.ui.node.i_2.b
                impl.Z()
                // Every node below repeats this sequence. First read impl.P and impl.n() and build
                // the node modifier before impl.Z(). Then call impl.m with nodeConstructor when
                // impl.O is true, or impl.j0() when it is false. Finally apply policy, locals,
                // hash and modifier through K0.b_2.v, in that order.
                if (impl.O) {
                    impl.m(nodeConstructor)
                } else {
                    impl.j0()
                }
                val setPolicy = androidx.compose.ui.node.i_2.g
                K0.b_2.v(composer, outerPolicy, setPolicy)
                val setLocals = androidx.compose.ui.node.i_2.f
                K0.b_2.v(composer, outerLocals, setLocals)
                val setHash = androidx.compose.ui.node.i_2.j
                // v1_2.w runs only when impl.O is true or impl.J() differs from the hash read
                // before impl.Z(). The same test is repeated for each node.
                if (impl.O || impl.J() != outerHash) {
                    v1_2.w(outerHash, impl, outerHash, setHash)
                }
                val setModifier = androidx.compose.ui.node.i_2.d
                K0.b_2.v(composer, outerNodeModifier, setModifier)
                val nameModifier = androidx.compose.foundation.layout.c_2.d(emptyModifier, 116f)
                val namePolicy = v0.r_2.a(arrangement, alignment, composer, 48)
                val nameHash = impl.P
                val nameLocals = impl.n()
                val nameNodeModifier = X0.o_2.c(composer, nameModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(nodeConstructor)
                } else {
                    impl.j0()
                }
                K0.b_2.v(composer, namePolicy, setPolicy)
                K0.b_2.v(composer, nameLocals, setLocals)
                if (impl.O || impl.J() != nameHash) {
                    v1_2.w(nameHash, impl, nameHash, setHash)
                }
                K0.b_2.v(composer, nameNodeModifier, setModifier)
                // id, positions and profile are each read once before any cell is drawn. A null
                // profile sends a null avatarUrl to ParticipantAvatar.
                val id = participant.id()
                val positions: Positions = participant.positions
                val profile: ParticipantProfile? = participant.profile
                // ParticipantAvatar gets size 32, the id, the avatar URL and d1.J_2.b(count). In
                // this kind, count feeds that value and appears in no text.
                Avatars.ParticipantAvatar(
                    null, 32, id, profile?.avatarUrl, d1.J_2.b(count), null, null, composer, 48, 97,
                )
                Z1.c_2.c(composer, androidx.compose.foundation.layout.a_2.i(emptyModifier, 8f))
                val fullName = participant.fullName()
                val typographyLocal: ProvidableCompositionLocal<Any?> = b1_2.b
                // The typography is read through impl.l on b1_2.b and cast to a1_2. The name and
                // every stat cell use its j field; the banner uses c and g.
                val nameStyle = (impl.l(typographyLocal) as a1_2).j
                val white = d1.r_2.e
                // Only the name passes K1.j_2(3) in this slot; the stat cells pass null there. The
                // name's last flag is 65018, against 65528 for the cells.
                Z0_2.b(
                    fullName, null, white, 0L, null, 0L, null, K1.j_2(3), 0L, 0, false, 0, 0, null, nameStyle,
                    composer, 384, 0, 65018,
                )
                // Matches the name group's impl.Z(). The outer row stays open until the last
                // impl.q(true) in this branch.
                impl.q(true)
                // The number, overall, gender, distance and time cells all pass cellSize to c_2.d,
                // so changing it resizes all five at once. The name group keeps its own 116f.
                val cellSize = 56f
                val numberModifier = androidx.compose.foundation.layout.c_2.d(emptyModifier, cellSize)
                val topStart = X0.b_2.a
                // Each stat cell uses v0.m_2.d(X0.b_2.a, false) as its policy. It places its text
                // with boxScope.a and the center value, not through that policy.
                val numberPolicy = v0.m_2.d(topStart, false)
                val numberHash = impl.P
                val numberLocals = impl.n()
                val numberNodeModifier = X0.o_2.c(composer, numberModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(nodeConstructor)
                } else {
                    impl.j0()
                }
                K0.b_2.v(composer, numberPolicy, setPolicy)
                K0.b_2.v(composer, numberLocals, setLocals)
                if (impl.O || impl.J() != numberHash) {
                    v1_2.w(numberHash, impl, numberHash, setHash)
                }
                K0.b_2.v(composer, numberNodeModifier, setModifier)
                val center = X0.b_2.e
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val numberTextModifier = boxScope.a(emptyModifier, center)
                // Participant.number(participant) fills the first cell, with no "N/A" fallback
                // like the one overall and gender get.
                Z0_2.b(
                    Participant.number(participant), numberTextModifier, white, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, (impl.l(typographyLocal) as a1_2).j, composer, 384, 0, 65528,
                )
                impl.q(true)
                val overallModifier = androidx.compose.foundation.layout.c_2.d(emptyModifier, cellSize)
                val overallPolicy = v0.m_2.d(topStart, false)
                val overallHash = impl.P
                val overallLocals = impl.n()
                val overallNodeModifier = X0.o_2.c(composer, overallModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(nodeConstructor)
                } else {
                    impl.j0()
                }
                K0.b_2.v(composer, overallPolicy, setPolicy)
                K0.b_2.v(composer, overallLocals, setLocals)
                if (impl.O || impl.J() != overallHash) {
                    v1_2.w(overallHash, impl, overallHash, setHash)
                }
                K0.b_2.v(composer, overallNodeModifier, setModifier)
                val overallTextModifier = boxScope.a(emptyModifier, center)
                val overall = positions.overall
                // A null overall position shows "N/A"; any other value shows its toString(), so a
                // position of 3 displays "3".
                val overallText = overall?.toString() ?: "N/A"
                Z0_2.b(
                    overallText, overallTextModifier, white, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.l(typographyLocal) as a1_2).j, composer, 384, 0, 65528,
                )
                impl.q(true)
                val genderModifier = androidx.compose.foundation.layout.c_2.d(emptyModifier, cellSize)
                val genderPolicy = v0.m_2.d(topStart, false)
                val genderHash = impl.P
                val genderLocals = impl.n()
                val genderNodeModifier = X0.o_2.c(composer, genderModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(nodeConstructor)
                } else {
                    impl.j0()
                }
                K0.b_2.v(composer, genderPolicy, setPolicy)
                K0.b_2.v(composer, genderLocals, setLocals)
                if (impl.O || impl.J() != genderHash) {
                    v1_2.w(genderHash, impl, genderHash, setHash)
                }
                K0.b_2.v(composer, genderNodeModifier, setModifier)
                val genderTextModifier = boxScope.a(emptyModifier, center)
                val gender = positions.gender
                // Gender follows the same rule as overall: a null position renders "N/A".
                val genderText = gender?.toString() ?: "N/A"
                Z0_2.b(
                    genderText, genderTextModifier, white, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.l(typographyLocal) as a1_2).j, composer, 384, 0, 65528,
                )
                impl.q(true)
                val distanceModifier = androidx.compose.foundation.layout.c_2.d(emptyModifier, cellSize)
                val distancePolicy = v0.m_2.d(topStart, false)
                val distanceHash = impl.P
                val distanceLocals = impl.n()
                val distanceNodeModifier = X0.o_2.c(composer, distanceModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(nodeConstructor)
                } else {
                    impl.j0()
                }
                K0.b_2.v(composer, distancePolicy, setPolicy)
                K0.b_2.v(composer, distanceLocals, setLocals)
                if (impl.O || impl.J() != distanceHash) {
                    v1_2.w(distanceHash, impl, distanceHash, setHash)
                }
                K0.b_2.v(composer, distanceNodeModifier, setModifier)
                Z0_2.b(
                    "21.032", boxScope.a(emptyModifier, center), white, 0L, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, (impl.l(typographyLocal) as a1_2).j, composer, 390, 0, 65528,
                )
                impl.q(true)
                val timeModifier = androidx.compose.foundation.layout.c_2.d(emptyModifier, cellSize)
                val timePolicy = v0.m_2.d(topStart, false)
                val timeHash = impl.P
                val timeLocals = impl.n()
                val timeNodeModifier = X0.o_2.c(composer, timeModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(nodeConstructor)
                } else {
                    impl.j0()
                }
                K0.b_2.v(composer, timePolicy, setPolicy)
                K0.b_2.v(composer, timeLocals, setLocals)
                if (impl.O || impl.J() != timeHash) {
                    v1_2.w(timeHash, impl, timeHash, setHash)
                }
                K0.b_2.v(composer, timeNodeModifier, setModifier)
                val timeTextModifier = boxScope.a(emptyModifier, center)
                // The time cell shows whatever ParticipantStats.formatPace returns for
                // Participant.duration(participant, null, 3).
                Z0_2.b(
                    ParticipantStats.formatPace(Participant.duration(participant, null, 3)), timeTextModifier,
                    white, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.l(typographyLocal) as a1_2).j, composer, 384, 0, 65528,
                )
                // The first call matches the time cell and the second matches the outer row. That
                // makes seven impl.Z() calls and seven impl.q(true) calls in this branch, and
                // adding or removing a cell must keep them even.
                impl.q(true)
                impl.q(true)
                return unit
            }
            else -> {
                val composer = composerArg as K0.k_2
                // Same early-exit test as the other kinds, written with the mask first.
                if ((3 and (changedArg as Number).toInt()) == 2) {
                    val impl = composer as K0.o_2
                    if (impl.z()) {
                        impl.P()
                        return unit
                    }
                }
                // The banner modifier combines d1.r_2.b(d1.r_2.f, 0.7f, 14) and d1.J_2.a with a
                // 16f step. Unlike the kind 1 row, it passes no fixed 120f size.
                val bannerModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.a_2.b(emptyModifier, d1.r_2.b(d1.r_2.f, 0.7f, 14), d1.J_2.a),
                    16f,
                )
                val verticalAlignment = X0.b_2.k
                val maxSeverity = arg as String
                // The banner row uses v0.a0_2.a with v0.h_2.a, while the text column below uses
                // v0.r_2.a, the same helper as the kind 1 rows.
                val bannerPolicy = v0.a0_2.a(v0.h_2.a, verticalAlignment, composer, 48)
                val impl = composer as K0.o_2
                val bannerHash = impl.P
                val bannerLocals = impl.n()
                val bannerNodeModifier = X0.o_2.c(composer, bannerModifier)
                val nodeConstructor = androidx.compose.ui.node.i_2.b
                impl.Z()
                if (impl.O) {
                    impl.m(nodeConstructor)
                } else {
                    impl.j0()
                }
                val setPolicy = androidx.compose.ui.node.i_2.g
                K0.b_2.v(composer, bannerPolicy, setPolicy)
                val setLocals = androidx.compose.ui.node.i_2.f
                K0.b_2.v(composer, bannerLocals, setLocals)
                val setHash = androidx.compose.ui.node.i_2.j
                if (impl.O || impl.J() != bannerHash) {
                    v1_2.w(bannerHash, impl, bannerHash, setHash)
                }
                val setModifier = androidx.compose.ui.node.i_2.d
                K0.b_2.v(composer, bannerNodeModifier, setModifier)
                // The info icon is built once and cached in a static field.
                var icon: j1.f_2? = V4.i_2.a
                // The icon is rebuilt only while V4.i_2.a is null. Once that field is set, the
                // path code below is skipped on every later call.
                if (icon == null) {
                    val builder = j1.e_2("Filled.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = j1.G_2.a
                    val fill = d1.P_2(d1.r_2.b)
                    // The path is built as three subparts, each started by path.q and ended by
                    // path.h. Curves and lines are added straight to path.a, which j1.e_2.a then
                    // passes to builder along with fill.
                    val path = A4.d_2(10, false)
                    path.q(12.0f, 2.0f)
                    val firstCurve = j1.k_2(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    val nodes = path.a
                    nodes.add(firstCurve)
                    nodes.add(j1.x_2(4.48f, 10.0f, 10.0f, 10.0f))
                    nodes.add(j1.x_2(10.0f, -4.48f, 10.0f, -10.0f))
                    nodes.add(j1.p_2(17.52f, 2.0f, 12.0f, 2.0f))
                    path.h()
                    path.q(13.0f, 17.0f)
                    path.n(-2.0f)
                    nodes.add(j1.z_2(-6.0f))
                    path.n(2.0f)
                    nodes.add(j1.z_2(6.0f))
                    path.h()
                    path.q(13.0f, 9.0f)
                    path.n(-2.0f)
                    path.o(11.0f, 7.0f)
                    path.n(2.0f)
                    nodes.add(j1.z_2(2.0f))
                    path.h()
                    j1.e_2.a(builder, nodes, fill)
                    icon = builder.b()
                    V4.i_2.a = icon
                }
                val white = d1.r_2.e
                // The icon is drawn white with a null description, then followed by an 8f spacer
                // and the text column.
                androidx.compose.material.X_2.b(icon, null, white, composer, 3120, 4)
                Z1.c_2.c(composer, androidx.compose.foundation.layout.a_2.i(emptyModifier, 8f))
                val textPolicy = v0.r_2.a(v0.h_2.b, X0.b_2.m, composer, 0)
                val textHash = impl.P
                val textLocals = impl.n()
                val textNodeModifier = X0.o_2.c(composer, emptyModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(nodeConstructor)
                } else {
                    impl.j0()
                }
                K0.b_2.v(composer, textPolicy, setPolicy)
                K0.b_2.v(composer, textLocals, setLocals)
                if (impl.O || impl.J() != textHash) {
                    v1_2.w(textHash, impl, textHash, setHash)
                }
                K0.b_2.v(composer, textNodeModifier, setModifier)
                // R.string.weather_alerts is formatted with count as its only argument; for
                // example, count 2 passes arrayOf(2). In this kind, count only affects this line.
                val alertsText = d4.a_2.D(R.string.weather_alerts, arrayOf<Any?>(count), composer)
                val typographyLocal: ProvidableCompositionLocal<Any?> = b1_2.b
                Z0_2.b(
                    alertsText, null, white, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.l(typographyLocal) as a1_2).c, composer, 384, 0, 65530,
                )
                // R.string.max_severity is formatted with the maxSeverity stored in arg and styled
                // with the typography's g field. The line above uses c.
                Z0_2.b(
                    d4.a_2.D(R.string.max_severity, arrayOf<Any?>(maxSeverity), composer), null, white, 0L, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, (impl.l(typographyLocal) as a1_2).g, composer, 384,
                    0, 65530,
                )
                // These two calls match the text column's and the banner row's impl.Z() calls, in
                // reverse order of opening.
                impl.q(true)
                impl.q(true)
                return unit
            }
        }
    }
}
