/*
 * Builds the same kind of WriteMode table but covers only LIST 1, MAP 2 and POLY_OBJ 3. OBJ and
 * any other constant therefore read 0.
 */
package json;

import kotlinx.serialization.json.internal.WriteMode;

public abstract class WriteModeMapping {
    public static final int[] $SwitchMap$kotlinx$serialization$json$internal$WriteMode;

    static {
        int[] iArr = new int[WriteMode.values().length];
        try {
            iArr[WriteMode.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WriteMode.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[WriteMode.POLY_OBJ.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$kotlinx$serialization$json$internal$WriteMode = iArr;
    }
}
