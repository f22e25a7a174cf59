/*
 * Shows or hides one list on the participant-detail screen, depending on whether the list it was
 * built with has any items.
 */
package app.participantdetail

import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment

/**
 * kind 0 toggles the mellarel stats list, any other value toggles the splits list.
 */
public class VisibilityUpdater(
    @JvmField public val fragment: ParticipantDetailDuringFragment,
    @JvmField public val items: List<*>,
    @JvmField public val kind: Int,
) : Runnable {
    /**
     * The binding is touched only when g_2.H(fragment) returns true. items is fixed at
     * construction, so an empty list then gives View.GONE and, for example, three items give
     * View.VISIBLE.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val companion = ParticipantDetailDuringFragment.Companion
                if (g_2.H(fragment)) {
                    fragment
                        .binding
                        .vAll
                        .setVisibility(if (items.isEmpty()) View.GONE else View.VISIBLE)
                }
            }
            else -> {
                val companion = ParticipantDetailDuringFragment.Companion
                if (g_2.H(fragment)) {
                    fragment
                        .binding
                        .vSplits
                        .setVisibility(if (items.isEmpty()) View.GONE else View.VISIBLE)
                }
            }
        }
    }
}
