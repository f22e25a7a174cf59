/*
 * Holds two ordinal-to-case tables, filled once at class load: MapType (STANDARD 1, SATELLITE 2,
 * HYBRID 3) and MapViewMode (TOP_DOWN 1, CHASE 2, LEAD 3, HELICOPTER 4).
 */
package app.event.tracking;

import nu.veldezo.event_core.feature.tracking.MapType;
import nu.veldezo.event_core.feature.tracking.MapViewMode;

public abstract class MapSwitchMappings {

	public static final int[] $SwitchMap$nu$veldezo$event_core$feature$tracking$MapType;
	public static final int[] $SwitchMap$nu$veldezo$event_core$feature$tracking$MapViewMode;

	static {
		// Each slot starts at 0. A constant not listed here stays 0, and so does one whose field
		// is missing at run time, since the NoSuchFieldError is caught. Either way, that constant
		// matches no case.
		int[] mapTypes = new int[MapType.values().length];
		try {
			mapTypes[MapType.STANDARD.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapTypes[MapType.SATELLITE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			mapTypes[MapType.HYBRID.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$nu$veldezo$event_core$feature$tracking$MapType = mapTypes;
		int[] viewModes = new int[MapViewMode.values().length];
		try {
			viewModes[MapViewMode.TOP_DOWN.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			viewModes[MapViewMode.CHASE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			viewModes[MapViewMode.LEAD.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			viewModes[MapViewMode.HELICOPTER.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$nu$veldezo$event_core$feature$tracking$MapViewMode = viewModes;
	}
}
