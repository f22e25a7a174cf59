/*
 * Draws a participant's status line as a composable lambda that takes visibility, a Composer and a
 * changed mask. It first picks a colour, which comes from the GPS status, aged by gpsAge, when the
 * row is visible. It then lays out children 8 dp apart and centred vertically. During a race with
 * GPS not disabled it shows an icon built through PulsarIcon beside a coloured status or paused
 * text; otherwise it shows only defaultText. Every V call is matched by a q(false) in the same
 * branch, and the layout closes with q(true).
 */
package app.participants

import tracking.PulsarIconContent

import K0.*
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidableCompositionLocal

import androidx.compose.material.Z0_2
import androidx.compose.material.a1_2
import androidx.compose.material.b1_2

import com.google.android.gms.internal.measurement.U1_2
import com.google.android.gms.internal.play_billing.v1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import status.StatusIcon as GpsStatus

import java.time.ZonedDateTime

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

import v0.a0_2

import app.display.GpsDisabledStatus
import app.display.GpsEnabledStatus
import app.display.GpsPausedStatus

class ParticipantStatusComposable(
    val participant: Participant,
    val gpsStatus: GpsStatus,
    val gpsAge: Long,
    val raceState: RaceState,
    val inactive: Boolean,
    val statusText: String,
    val defaultText: String,
) : Function3<Boolean, Composer, Int, Unit> {
    override fun invoke(
        visible: Boolean,
        composer: Composer,
        changed: Int
    ) {
        // visible is folded into dirty only when the bits masked by 6 are clear: 4 if
        // composer.i(visible) returns true, 2 otherwise.
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.i(visible)) 4 else 2
        }
        // colorRes starts as the status's own colour and is overridden below only for an aging
        // enabled fix.
        var colorRes = gpsStatus.color
        // The early exit needs (dirty & 0x13) == 18, that is bits 16 and 2 set and bit 1 clear.
        // For example, 18 exits when composer.z() is true, but 19 never does.
        if ((dirty and 0x13) == 18 && composer.z()) {
            composer.P()
            return
        }
        val color: Long
        // This test reads participant.getGpsStatus(), while the colour check and the later status
        // branch use the gpsStatus property.
        if (visible && participant.getGpsStatus() !is GpsDisabledStatus) {
            composer.V(1025559045)
            // An aging GPS fix switches to the outdated colour, and later to the disabled one
            if (gpsStatus == GpsEnabledStatus.instance) {
                val age = gpsAge
                // An age up to 15 keeps the status colour, 16 to 59 gives gps_outdated, and 60 or
                // more gives gps_disabled; for example, an age of 30 gives outdated.
                if (age > 15L) {
                    colorRes = if (age < 60L) R.color.gps_outdated else R.color.gps_disabled
                }
            }
            color = U1_2.P(composer, colorRes)
            composer.q(false)
        } else {
            // Hidden rows, or a participant whose own GPS status is disabled, get a colour built
            // by d1.r_2.b from the B_2.a composition value and 0.12f, not a status colour.
            composer.V(1026340059)
            color = d1.r_2.b(
                composer.l(androidx.compose.material.B_2.a).c(),
                0.12f,
                14
            )
            composer.q(false)
        }
        val modifier = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f),
            0.0f,
            4f,
            1
        )
        val measurePolicy: MeasurePolicy = a0_2.a(Arrangement.spacedBy(8.dp), Alignment.CenterVertically, composer, 54)
        val compositeKeyHash = composer.P
        val localMap: CompositionLocalMap = composer.n()
        val materializedModifier = X0.o_2.c(composer, modifier)
        val nodeFactory = androidx.compose.ui.node.i_2.b
        composer.Z()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.j0()
        }
        K0.b_2.v(composer, measurePolicy, androidx.compose.ui.node.i_2.g)
        K0.b_2.v(composer, localMap, androidx.compose.ui.node.i_2.f)
        val setCompositeKeyHash = androidx.compose.ui.node.i_2.j
        // The hash is written only when composer.O is set or composer.J() differs from the key
        // hash read at the start of the layout.
        if (composer.O || composer.J() != compositeKeyHash) {
            v1_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        K0.b_2.v(composer, materializedModifier, androidx.compose.ui.node.i_2.d)
        // All three conditions are needed: visible, raceState DURING and gpsStatus not disabled.
        // For example, a visible participant whose race is AFTER falls through to defaultText.
        if (visible && raceState == RaceState.DURING && gpsStatus !is GpsDisabledStatus) {
            composer.V(-308376291)
            // The icon gets the colour chosen above, and !inactive is passed next to it, so an
            // inactive participant keeps the colour but gets the opposite flag.
            S4.n_2.a(
                0,
                0.0f,
                0.0f,
                color,
                !inactive,
                S0.d_2.e(57065148, PulsarIcon(PulsarIconContent(androidx.compose.ui.graphics.Color(color.toULong()), gpsStatus)), composer),
                composer,
                196608,
                7
            )
            composer.V(-702653348)
            val text: String
            // Paused GPS replaces statusText with the paused string. The string is filled with
            // pausedAt formatted by Y.e_2.m, or with an empty string when pausedAt is null.
            if (gpsStatus is GpsPausedStatus) {
                val time: ZonedDateTime? = participant.pausedAt
                text = d4.a_2.D(
                    R.string.general_participant_status_paused,
                    arrayOf<Any>(if (time != null) Y.e_2.m(time) else ""),
                    composer
                )
            } else {
                text = statusText
            }
            composer.q(false)
            val typographyLocal: ProvidableCompositionLocal<Any?> = b1_2.b
            // The status text uses the same colour as the icon, while the defaultText call below
            // passes 0L for its colour.
            Z0_2.b(
                text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.l(typographyLocal) as a1_2).g, composer, 0, 0, 65530
            )
            composer.q(false)
        } else {
            composer.V(-306811566)
            val typographyLocal: ProvidableCompositionLocal<Any?> = b1_2.b
            val style: androidx.compose.ui.text.TextStyle = (composer.l(typographyLocal) as a1_2).g
            Z0_2.b(
                defaultText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composer, 0, 0, 65534
            )
            composer.q(false)
        }
        composer.q(true)
    }
}

/** The pulsar's content as the compiled call's content lambda: [icon]'s tile. */
private class PulsarIcon(private val icon: PulsarIconContent) : Function3<androidx.compose.foundation.layout.BoxScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.foundation.layout.BoxScope, composer: Composer, changed: Int) {
        // The icon's Content extension is wrapped in a lambda on this BoxScope and called directly
        // through its Function2 form with this composer and 0, so the incoming changed value is
        // not passed on.
        val content: @androidx.compose.runtime.Composable () -> Unit = { with(icon) { scope.Content() } }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
