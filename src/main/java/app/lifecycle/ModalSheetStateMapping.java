/*
 * Lookup table indexed by ModalBottomSheetValue ordinal, used for switching on that enum. Hidden
 * maps to 1 and every other value to 0. If Hidden is missing at runtime, the table stays all zeros
 * and class initialisation does not fail.
 */
package app.lifecycle;

import androidx.compose.material.ModalBottomSheetValue;

public abstract class ModalSheetStateMapping {
    public static final int[] $SwitchMap$androidx$compose$material$ModalBottomSheetValue;

    static {
        int[] iArr = new int[ModalBottomSheetValue.values().length];
        try {
            iArr[ModalBottomSheetValue.Hidden.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent in the runtime enum
        }
        $SwitchMap$androidx$compose$material$ModalBottomSheetValue = iArr;
    }
}
