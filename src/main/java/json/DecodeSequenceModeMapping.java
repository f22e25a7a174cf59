/*
 * Maps each DecodeSequenceMode ordinal to a stable case number: WHITESPACE_SEPARATED 1,
 * ARRAY_WRAPPED 2, AUTO_DETECT 3. Switches on the table keep working whatever the enum's ordinal
 * order is.
 */
package json;

import kotlinx.serialization.json.DecodeSequenceMode;

public abstract class DecodeSequenceModeMapping {
    public static final int[] $SwitchMap$kotlinx$serialization$json$DecodeSequenceMode;

    static {
        // The array is sized from values(), so every ordinal has a slot, defaulting to 0.
        int[] iArr = new int[DecodeSequenceMode.values().length];
        try {
            iArr[DecodeSequenceMode.WHITESPACE_SEPARATED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DecodeSequenceMode.ARRAY_WRAPPED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[DecodeSequenceMode.AUTO_DETECT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$kotlinx$serialization$json$DecodeSequenceMode = iArr;
    }
}
