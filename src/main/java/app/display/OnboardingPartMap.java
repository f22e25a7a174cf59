/*
 * Static lookup table, filled once when the class loads, that maps OnboardingPart ordinals to case
 * numbers: None 1, First 2, Second 3.
 */
package app.display;

import nu.veldezo.event_core.data.model.OnboardingPart;

public abstract class OnboardingPartMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$OnboardingPart;

    static {
        int[] is = new int[OnboardingPart.values().length];
        // Each entry has its own try, so a NoSuchFieldError for a constant absent at runtime is
        // ignored. That slot stays 0 and the rest are still filled.
        try {
            is[OnboardingPart.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingPart.First.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingPart.Second.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$OnboardingPart = is;
    }
}
