package features

import nu.veldezo.event_core.global.Feature

/**
 * What flipping a feature row does, by [kind]; 0 (the features settings screen): the feature
 * joins or leaves the active feature set.
 */
class FeatureItemCallback(val kind: Int) : (Feature, Boolean) -> Any? {
    override fun invoke(feature: Feature, enabled: Boolean): Any? {
        if (enabled) FeatureFlags.activeFeatures.add(feature) else FeatureFlags.activeFeatures.remove(feature)
        return Unit
    }
}
