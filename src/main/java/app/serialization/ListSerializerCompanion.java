/*
 * Returns the shared ListSerializerObject instance as the serializer on every call.
 */
package app.serialization;

import app.serial.ValueSerializer;

public final class ListSerializerCompanion {
    public final ValueSerializer serializer() {
        return ListSerializerObject.INSTANCE;
    }
}
