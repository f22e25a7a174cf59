/*
 * Builds at class initialization an array indexed by Variance ordinal that maps INVARIANT,
 * IN_VARIANCE and OUT_VARIANCE to 1, 2 and 3.
 */
package variance;

import kotlin.reflect.jvm.internal.impl.types.Variance;

/**
 * Ordinal lookup table used by switches over {@link Variance}.
 */
public abstract class VarianceSwitchMap {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance;

    static {
        int[] table = new int[Variance.values().length];
        // Separate try blocks let a constant missing at run time skip just its own entry, leaving
        // that slot 0.
        try {
            table[Variance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[Variance.IN_VARIANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[Variance.OUT_VARIANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance = table;
    }
}
