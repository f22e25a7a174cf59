/*
 * Returns the shared PolymorphicBaseSerializer instance as the serializer.
 */
package app.serialization;

import app.serial.ValueSerializer;

public final class PolymorphicCompanion {
    public final ValueSerializer serializer() {
        return PolymorphicBaseSerializer.INSTANCE;
    }
}
