/*
 * Holds process-wide feature state in static fields: a shared instance, a fixed default list of
 * three features, and a set of active features that isFeatureEnabled checks. The set starts empty
 * and keeps insertion order.
 */
package features;

import app.livedata.SingleEventLiveData;

import java.util.LinkedHashSet;
import java.util.List;

import lists.ListUtils;

import nu.veldezo.event_core.global.Feature;

public final class FeatureFlags extends SingleEventLiveData {

    public static final FeatureFlags shared;
    public static final List<Feature> defaultFeatures;
    /**
     * A LinkedHashSet ignores duplicate adds and has no internal locking, so concurrent writers
     * need outside synchronization.
     */
    public static final LinkedHashSet<Feature> activeFeatures;

    static {
        shared = new FeatureFlags(3);

        defaultFeatures = ListUtils.asList(new Feature[]{
                Feature.LIVE_TRACKING,
                Feature.RANKINGS,
                Feature.PROFILE,
        });
        activeFeatures = new LinkedHashSet<Feature>();
    }

    public FeatureFlags(int type) {
        super(type);
    }

    /** Whether [feature] is in the active set (as Feature.isEnabled reads it). */
    public static boolean isFeatureEnabled(Feature feature) {
        // Only activeFeatures is consulted, so a feature listed in defaultFeatures still reports
        // false until it is added to the active set.
        return activeFeatures.contains(feature);
    }
}
