/*
 * Performs one refresh step by forwarding its arguments to view.updateStatus.
 */
package app.passing2

import nu.veldezo.event_core.data.model.ReplayPassing

internal suspend fun PassingStatusUpdate(
    view: PassingStatusView,
    passing: ReplayPassing,
    total: Double,
) {
    view.updateStatus(passing, total)
}
