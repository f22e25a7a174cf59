/*
 * Acts as a two-argument function that casts three captured values to the types that one of seven
 * branches needs, then calls that branch with them. The kind field picks the branch. Most branches
 * pass the values on with the first argument cast to Composer and a fixed updateChangedFlags
 * value. Kind 1 instead places persistent chart markers. The secondary constructors put their
 * arguments into the captured slots in the order the matching branch reads them back, and set kind
 * to 1 or 3.
 */
package app.compare

import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.model.ParticipantPoint
import app.model.ScreenModel
import app.model.SelectableItem
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.gms.internal.measurement.s1_2
import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import fk.a_2
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.UnitDistance

class DeferredAction(
    private val captured1: Any,
    private val captured2: Any,
    private val captured3: Any,
    changedFlags: Int,
    private val kind: Int,
) : (Any, Any) -> Unit {

    /**
     * Stores minMaxX, yData and persistentPoints as captured1, captured2 and captured3 with kind
     * 1, the order in which the kind 1 branch casts them back.
     */
    constructor(persistentPoints: List<*>, minMaxX: ArrayList<*>, yData: ArrayList<*>) :
        this(minMaxX, yData, persistentPoints, 0, 1)

    /**
     * Stores onItem and onAction first and items last with kind 3, matching the kind 3 branch,
     * which passes captured3 as the list.
     */
    constructor(items: List<*>, onItem: Function1<*, *>, onAction: Function0<*>, changedFlags: Int) :
        this(onItem, onAction, items, changedFlags, 3)

    override fun invoke(composer: Any, changed: Any) {
        // Any kind outside 0 to 5 takes the else branch.
        when (kind) {
            0 -> s1_2.c(
                captured1 as Modifier,
                captured2 as UnitDistance,
                captured3 as List<*>,
                (composer as Composer),
                updateChangedFlags(7)
            )
            1 -> {
                val persistentPoints = captured3 as List<*>
                val minMaxX = captured1 as ArrayList<*>
                val yData = captured2 as ArrayList<*>
                val ref = composer as CartesianChart.PersistentMarkerScope

                // Pairs each point with the marker at the same index in yData, so yData needs at
                // least as many entries as persistentPoints; the mapped list itself is discarded.
                persistentPoints.mapIndexed { index, item ->
                    val point = item as ParticipantPoint
                    // Picks the candidate nearest point.x, taking the first one on a tie, or
                    // point.x itself when minMaxX is empty; for candidates 1.0, 4.0 and 6.0 and an
                    // x of 5.2, the distances 4.2, 1.2 and 0.8 give 6.0.
                    val closestX = minMaxX.minByOrNull { x -> Math.abs((x as Number).toDouble() - point.x) } as Double? ?: point.x

                    a_2.a.c("Updating persistent marker for Participant: ${point.participantId}, Closest X value: $closestX")

                    // Places the participant's marker at the nearest available X value.
                    ref.marker(yData[index] as CartesianMarker, closestX)
                }
            }
            2 -> V4.i_2.e(
                captured1 as ViewGroup,
                captured2 as ComposeView,
                captured3 as S0.c_2,
                (composer as Composer),
                updateChangedFlags(65)
            )
            3 -> s1_2.f(
                captured3 as List<*>,
                captured1 as Function1<*, *>,
                captured2 as Function0<*>,
                (composer as Composer),
                updateChangedFlags(1)
            )
            4 -> Ni.d_2.c(
                captured1 as Modifier,
                captured2 as SelectableItem<*>,
                captured3 as Function1<*, *>,
                (composer as Composer),
                updateChangedFlags(7)
            )
            5 -> V4.i_2.j(
                captured1 as ScreenModel,
                captured2 as Function1<*, *>,
                captured3 as S0.c_2,
                (composer as Composer),
                updateChangedFlags(3457)
            )
            else -> U1_2.G(
                captured1 as Modifier,
                captured2 as ListShortcut,
                captured3 as Function1<*, *>,
                (composer as Composer),
                updateChangedFlags(1)
            )
        }
    }
}
