/*
 * Abstract root type whose serializer is PolymorphicBaseSerializer, which is also reachable
 * through the static Companion.
 */
package app.serialization;

import app.serial.SerializableMarker;

@SerializableMarker(with = PolymorphicBaseSerializer.class)
public abstract class PolymorphicBase {

    public static final PolymorphicCompanion Companion = new PolymorphicCompanion();
}
