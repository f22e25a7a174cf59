/*
 * Abstract value type whose toString returns describe(), so each subclass defines its printed form
 * there. The Companion hands out JsonSerializerObject.
 */
package app.serialization;

import app.serial.SerializableMarker;

@SerializableMarker(with = JsonSerializerObject.class)
public abstract class DescribableValue extends PolymorphicBase {

    public static final RootSerializerCompanion Companion = new RootSerializerCompanion();

    @Override
    public String toString() {
        return this.describe();
    }

    public abstract String describe();
}
