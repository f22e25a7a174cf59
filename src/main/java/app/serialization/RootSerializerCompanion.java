/*
 * Returns the shared JsonSerializerObject instance as the serializer.
 */
package app.serialization;

import app.serial.ValueSerializer;

public final class RootSerializerCompanion {
    public final ValueSerializer serializer() {
        return JsonSerializerObject.INSTANCE;
    }
}
