/*
 * Maps each MapFeatures constant's ordinal to a case number (TRAFFIC 1, WIND 2, MUTED 3), so
 * switch code can branch on a plain int.
 */
package app.event.tracking;

import nu.veldezo.event_core.feature.tracking.MapFeatures;

public abstract class MapFeatureSwitchMappings {

	public static final int[] $SwitchMap$nu$veldezo$event_core$feature$tracking$MapFeatures;

	static {
		// The array is sized by values(), so every ordinal fits; any constant not mapped here, or
		// missing at run time, keeps 0.
		int[] features = new int[MapFeatures.values().length];
		try {
			features[MapFeatures.TRAFFIC.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			features[MapFeatures.WIND.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			features[MapFeatures.MUTED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$nu$veldezo$event_core$feature$tracking$MapFeatures = features;
	}
}
