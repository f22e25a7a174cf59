/*
 * No-argument callback that acts on target in one of two ways, chosen by caseId. Case 0 moves a
 * RouteCameraController to the highlight after index unless it is released, and any other caseId
 * selects page index in a FollowingFragment's adapter. target must have the type its case expects,
 * or the cast throws.
 */
package tracking;

import functions.Function0;

import kotlin.Unit;

import nu.veldezo.event_core.feature.following.FollowingFragment;

public final class FollowingPageAction implements Function0 {
    public final int caseId;
    public final Object target;
    public final int index;

    public FollowingPageAction(int index, int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                RouteCameraController controller = (RouteCameraController) this.target;
                if (!controller.released) {
                    // Steps one past the stored index, so index 2 animates to highlight 3.
                    controller.animateToHighlight(this.index + 1);
                }
                return Unit.INSTANCE;
            }
            default: {
                FollowingFragment fragment = (FollowingFragment) this.target;
                int position = this.index;
                fragment.followingAdapter.selectPage(position);
                return Unit.INSTANCE;
            }
        }
    }
}
