/*
 * Returns the shared JsonPrimitiveObject instance as the serializer on every call.
 */
package app.serialization;

import app.serial.ValueSerializer;

public final class BaseCompanion {
    public final ValueSerializer serializer() {
        return JsonPrimitiveObject.INSTANCE;
    }
}
