package explore

import app.explore.ExploreMessageProvider
import nu.veldezo.event_core.feature.explore.ExploreFragment

/**
 * An explore screen action as its Compose content passes it (app/compare/ScreenContentLambda
 * kind 5): the explore screen's own actions (ExploreMessageProvider) with the fragment first;
 * kind 1 opens the weather forecast of today.
 */
class ExploreAction(private val fragment: ExploreFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        ExploreMessageProvider(kind, fragment).invoke()
    }
}
