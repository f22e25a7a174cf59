/*
 * Lookup table from Status ordinals to switch case numbers: SUCCESS maps to 1, ERROR to 2, and any
 * other constant keeps 0.
 */
package app.callbacks;

import nu.veldezo.shared.data.network.Status;

public abstract class StatusOrdinals {
    public static final int[] $SwitchMap$nu$veldezo$shared$data$network$Status;

    static {
        int[] ordinals = new int[Status.values().length];
        try {
            ordinals[Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$shared$data$network$Status = ordinals;
    }
}
