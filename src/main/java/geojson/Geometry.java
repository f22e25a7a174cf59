package geojson;

import nu.veldezo.event_core.data.model.geojson.GeometryType;

/**
 * A GeoJSON geometry; its type names the GeoJSON "type" member. (Written in Java so that callers
 * can read it both as the property `type` and as `getType()`.)
 */
public abstract class Geometry {
    public abstract GeometryType getType();
}
