/*
 * Single shared value whose describe, and therefore its toString, gives the text null. Its
 * serializer is the NullValueSerializer instance.
 */
package app.serialization;

import app.serial.SerializableMarker;
import app.serial.ValueSerializer;

@SerializableMarker(with = NullValueSerializer.class)
public final class NullValue extends DescribableValue {

    public static final NullValue INSTANCE = new NullValue();

    @Override
    public final String describe() {
        return "null";
    }

    public final ValueSerializer serializer() {
        return NullValueSerializer.INSTANCE;
    }
}
