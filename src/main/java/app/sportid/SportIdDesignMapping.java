/*
 * Gives SportIdDesign ordinals a case number, with MATERIAL as 1 and every other design left at 0.
 */
package app.sportid;

import nu.veldezo.sportid.SportIdDesign;

public abstract class SportIdDesignMapping {
    public static final int[] $SwitchMap$nu$veldezo$sportid$SportIdDesign;

    static {
        int[] mapping = new int[SportIdDesign.values().length];
        try {
            mapping[SportIdDesign.MATERIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nu$veldezo$sportid$SportIdDesign = mapping;
    }
}
