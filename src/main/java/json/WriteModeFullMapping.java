/*
 * Maps the four listed WriteMode constants to switch case numbers: LIST 1, MAP 2, POLY_OBJ 3 and
 * OBJ 4. Any other ordinal stays 0, and a constant missing at runtime is skipped through the
 * caught NoSuchFieldError.
 */
package json;

import kotlinx.serialization.json.internal.WriteMode;

public abstract class WriteModeFullMapping {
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
        try {
            iArr[WriteMode.OBJ.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$kotlinx$serialization$json$internal$WriteMode = iArr;
    }
}
