/*
 * Holds the same numbering as GeometryTypeOrdinals, POINT as 1 through FEATURE_COLLECTION as 9, in
 * a separate table that switches can read instead of raw GeometryType ordinals.
 */
package app.geojson;

import nu.veldezo.event_core.data.model.geojson.GeometryType;

public abstract class GeometryTypeOrdinalsAlt
{
	// Case index for each GeometryType ordinal, used by switch statements.
	public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$geojson$GeometryType;

	static
	{
		// Each slot defaults to 0, which is the value any GeometryType constant without an entry
		// below keeps.
		int[] mapping = new int[GeometryType.values().length];
		try
		{
			// Every entry is guarded on its own, so a constant that is absent at run time throws
			// NoSuchFieldError for that entry only, and that entry keeps 0.
			mapping[GeometryType.POINT.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			mapping[GeometryType.LINESTRING.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			mapping[GeometryType.POLYGON.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			mapping[GeometryType.MULIT_POINT.ordinal()] = 4;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			mapping[GeometryType.MULTI_LINE_STRING.ordinal()] = 5;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			mapping[GeometryType.MULTI_POLYGON.ordinal()] = 6;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			mapping[GeometryType.GEOMETRY_COLLECTION.ordinal()] = 7;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			mapping[GeometryType.FEATURE.ordinal()] = 8;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			mapping[GeometryType.FEATURE_COLLECTION.ordinal()] = 9;
		}
		catch (NoSuchFieldError e)
		{
		}
		$SwitchMap$nu$veldezo$event_core$data$model$geojson$GeometryType = mapping;
	}
}
