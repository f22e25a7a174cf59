/*
 * Mutable holder of JSON settings with public fields and no logic. Until they are set, the
 * booleans are false and the strings, the discriminator mode and the module are null.
 */
package app.serialization;

import app.modules.ModuleRegistry;

import kotlinx.serialization.json.ClassDiscriminatorMode;

public final class JsonConfigBuilder {
    public boolean allowSpecialFloatingPointValues;
    public boolean allowStructuredMapKeys;
    public boolean encodeDefaults;
    public boolean explicitNulls;
    public String classDiscriminator;
    public String namingStrategy;
    public ClassDiscriminatorMode classDiscriminatorMode;
    public boolean ignoreUnknownKeys;
    public boolean isLenient;
    public boolean useArrayPolymorphism;
    public ModuleRegistry serializersModule;
}
