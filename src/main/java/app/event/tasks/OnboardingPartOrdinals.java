/*
 * Lookup table from OnboardingPart ordinals to switch case numbers: First maps to 1, Second to 2,
 * and every other constant stays 0.
 */
package app.event.tasks;

import nu.veldezo.event_core.data.model.OnboardingPart;

public abstract class OnboardingPartOrdinals {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$OnboardingPart;

    static {
        int[] ordinals = new int[OnboardingPart.values().length];
        try {
            ordinals[OnboardingPart.First.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OnboardingPart.Second.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$OnboardingPart = ordinals;
    }
}
