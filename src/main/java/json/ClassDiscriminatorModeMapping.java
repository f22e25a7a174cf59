/*
 * Builds a table from each ClassDiscriminatorMode ordinal to a fixed case number: NONE 1,
 * POLYMORPHIC 2, ALL_JSON_OBJECTS 3. Any other slot stays 0.
 */
package json;

import kotlinx.serialization.json.ClassDiscriminatorMode;

public abstract class ClassDiscriminatorModeMapping {
    public static final int[] $SwitchMap$kotlinx$serialization$json$ClassDiscriminatorMode;

    static {
        int[] iArr = new int[ClassDiscriminatorMode.values().length];
        // A NoSuchFieldError is swallowed, so an enum lacking that constant leaves its slot at 0
        // instead of failing class load.
        try {
            iArr[ClassDiscriminatorMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ClassDiscriminatorMode.POLYMORPHIC.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ClassDiscriminatorMode.ALL_JSON_OBJECTS.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$kotlinx$serialization$json$ClassDiscriminatorMode = iArr;
    }
}
