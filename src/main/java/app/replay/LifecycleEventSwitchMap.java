/*
 * Gives each Lifecycle.Event ordinal a case number for a switch: ON_DESTROY maps to 1 and every
 * other event stays 0.
 */
package app.replay;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] ordinals = new int[Lifecycle.Event.values().length];
        // A NoSuchFieldError leaves the slot at 0 instead of failing class initialization.
        try {
            ordinals[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }
}
