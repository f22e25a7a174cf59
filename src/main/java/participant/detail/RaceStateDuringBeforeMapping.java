package participant.detail;

import nu.veldezo.event_core.data.model.RaceState;

// Maps race state ordinals to switch case indices; only DURING and BEFORE are handled.
public abstract class RaceStateDuringBeforeMapping {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        // Unlisted states such as AFTER keep 0 and so match no case.
        int[] is = new int[RaceState.values().length];
        // Each try guards one constant, so a missing one leaves the other entry in place.
        try {
            is[RaceState.DURING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RaceState.BEFORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = is;
    }
}
