/*
 * Builds a table from each GeometryType ordinal to a fixed case number from 1 to 9, running from
 * POINT to FEATURE_COLLECTION in the order written. A switch can then branch on these numbers
 * rather than on ordinals, which would shift if the enum's declaration order changed.
 */
package app.geojson;

import nu.veldezo.event_core.data.model.geojson.GeometryType;

public abstract class GeometryTypeOrdinals
{
	// Case index for each GeometryType ordinal, used by switch statements.
	public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$geojson$GeometryType;

	static
	{
		// The table is sized to the enum at run time, so any constant not listed here maps to 0.
		int[] mapping = new int[GeometryType.values().length];
		try
		{
			// Each entry has its own try block, so if a constant is missing at run time,
			// NoSuchFieldError skips only that entry and leaves its slot at 0.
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
