/*
 * Builds a table from ButtonAction ordinals to small case numbers, so a switch on that enum can
 * branch on a plain int.
 */
package app.explore;

import nu.veldezo.event_core.data.model.ButtonAction;

public abstract class ButtonActionSwitchMap {

    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ButtonAction;

    static {

        int[] map = new int[ButtonAction.values().length];
        // LIVE_TRACKING maps to 1, and every other ordinal keeps 0, the default branch; if the
        // enum lacks that constant at run time, the catch skips it.
        try {
            map[ButtonAction.LIVE_TRACKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$ButtonAction = map;
    }
}
