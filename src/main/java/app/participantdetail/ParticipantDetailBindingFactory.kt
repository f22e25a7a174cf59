/*
 * Builds a ParticipantDetailDuringBinding from an inflated root view and fails fast with the
 * resource name of the first required child that cannot be found. The lambda looks up each id in a
 * fixed order. BINDER is one shared instance that carries the bind method's name and JVM signature
 * to the i_2 superclass.
 */
package app.participantdetail

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import e5.e_2
import kotlin.jvm.internal.i_2
import nu.veldezo.event_core.components.EventButton
import app.databinding.ParticipantDetailDuringBinding

public class ParticipantDetailBindingFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : i_2(arity, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * The argument must be a View whose root is a ConstraintLayout, because the binding is built
     * from that cast once every lookup has succeeded.
     */
    override fun invoke(p1: Any?): Any {
        val p0 = p1 as View
        // id always names the lookup in progress, so it must be reassigned before each check;
        // starting at arrow covers a miss on the very first lookup.
        var id = R.id.arrow
        // Leaves the block at the first missing view, keeping its id for the exception below
        run {
            // arrow, splitsTitle and title are only checked for presence and are never passed to
            // the binding.
            if ((e_2.i(R.id.arrow, p0) as ImageView?) == null) return@run
            id = R.id.disclaimer
            val disclaimer = e_2.i(R.id.disclaimer, p0) as TextView? ?: return@run
            id = R.id.mellarelStatsRecycler
            val mellarelStatsRecycler =
                e_2.i(R.id.mellarelStatsRecycler, p0) as RecyclerView? ?: return@run
            id = R.id.personalUrlPager
            val personalUrlPager = e_2.i(R.id.personalUrlPager, p0) as ComposeView? ?: return@run
            id = R.id.rankingButton
            val rankingButton = e_2.i(R.id.rankingButton, p0) as RelativeLayout? ?: return@run
            id = R.id.showOnMapButton
            val showOnMapButton = e_2.i(R.id.showOnMapButton, p0) as EventButton? ?: return@run
            id = R.id.splits
            val splits = e_2.i(R.id.splits, p0) as RecyclerView? ?: return@run
            id = R.id.splitsStartTime
            val splitsStartTime = e_2.i(R.id.splitsStartTime, p0) as TextView? ?: return@run
            id = R.id.splitsTitle
            if ((e_2.i(R.id.splitsTitle, p0) as TextView?) == null) return@run
            id = R.id.statsRecycler
            val statsRecycler = e_2.i(R.id.statsRecycler, p0) as RecyclerView? ?: return@run
            id = R.id.timeCounter
            val timeCounter = e_2.i(R.id.timeCounter, p0) as TextView? ?: return@run
            // This id comes from a different R class than every other lookup here.
            id = com.davemorrissey.labs.subscaleview.R.id.title
            if ((e_2.i(com.davemorrissey.labs.subscaleview.R.id.title, p0) as TextView?) == null) return@run
            id = R.id.unlockMessage
            val unlockMessage = e_2.i(R.id.unlockMessage, p0) as TextView? ?: return@run
            return ParticipantDetailDuringBinding(
                p0 as ConstraintLayout,
                disclaimer,
                mellarelStatsRecycler,
                personalUrlPager,
                rankingButton,
                showOnMapButton,
                splits,
                splitsStartTime,
                statsRecycler,
                timeCounter,
                unlockMessage,
            )
        }
        // This is reached only when a lookup returned null; for example, a missing disclaimer
        // leaves id at R.id.disclaimer, and the message ends with that id's full resource name.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    public companion object {

        /**
         * Arity 1 matches the single View parameter of the bind signature given here.
         */
        @JvmField
        public val BINDER: ParticipantDetailBindingFactory =
            ParticipantDetailBindingFactory(
                1,
                ParticipantDetailDuringBinding::class.java,
                "bind",
                "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/ParticipantDetailDuringBinding;",
                0,
            )
    }
}
