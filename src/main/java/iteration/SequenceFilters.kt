package iteration

import android.view.View
import nu.veldezo.shared.components.VeldezoInput

/** Filters over sequences of views. */
object SequenceFilters {

    /** The input fields among [views], in order. */
    @JvmStatic
    fun filterInputs(views: Sequence<View>): Sequence<VeldezoInput> = views.filterIsInstance<VeldezoInput>()
}
