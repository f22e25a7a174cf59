/*
 * No-argument callback acting on a RouteCameraController; its two caseId branches run the same
 * steps. While the controller is not released, it animates to the first highlight if highlights
 * exist and the controller is active. Otherwise it invokes listeners, clears active and passes
 * false to callback. The controller's highlights must be an ArrayList, listeners a Function0 and
 * callback a Callback, or the casts throw.
 */
package tracking;

import java.util.ArrayList;

import functions.Callback;
import functions.Function0;

import kotlin.Unit;

public final class TrackingMapLoadMoreAction implements Function0 {
    public final int caseId;
    public final RouteCameraController loader;

    public TrackingMapLoadMoreAction(RouteCameraController loader, int caseId) {
        this.caseId = caseId;
        this.loader = loader;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                RouteCameraController controller = this.loader;
                if (!controller.released) {
                    // For example, an active controller with no highlights takes the else branch
                    // and ends the run.
                    if (!((ArrayList) controller.highlights).isEmpty() && controller.active && !controller.released) {
                        // Highlight 0 is the start; FollowingPageAction's case 0 moves on with
                        // index + 1.
                        controller.animateToHighlight(0);
                    } else {
                        ((Function0) controller.listeners).invoke();
                        // active is cleared after listeners run, and from then on invoke takes the
                        // else branch even if highlights are added later.
                        controller.active = false;
                        ((Callback) controller.callback).invoke(Boolean.FALSE);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                RouteCameraController controller = this.loader;
                // Same steps as case 0.
                if (!controller.released) {
                    if (!((ArrayList) controller.highlights).isEmpty() && controller.active && !controller.released) {
                        controller.animateToHighlight(0);
                    } else {
                        ((Function0) controller.listeners).invoke();
                        controller.active = false;
                        ((Callback) controller.callback).invoke(Boolean.FALSE);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
