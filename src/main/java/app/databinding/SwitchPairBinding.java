/*
 * Holds two SwitchItem views and a caller-given variant; getRoot returns firstSwitch in every
 * branch, so secondSwitch is reachable only through its field.
 */
package app.databinding;

import android.view.View;

import nu.veldezo.event_core.components.SwitchItem;

public final class SwitchPairBinding implements m3.a_2 {
    public final int layoutVariant;
    public final SwitchItem firstSwitch, secondSwitch;

    public SwitchPairBinding(SwitchItem first, SwitchItem second, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.firstSwitch = first;
        this.secondSwitch = second;
    }

    @Override public View getRoot() {
        switch (layoutVariant) {
            case 0: return firstSwitch;
            default: return firstSwitch;
        }
    }
}
