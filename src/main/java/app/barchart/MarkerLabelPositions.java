/*
 * Builds, once when the class loads, a table indexed by the chart marker's LabelPosition ordinal:
 * Top 1, Bottom 2, AroundPoint 3, AbovePoint 4, BelowPoint 5. Lookups by ordinal stay correct even
 * if the enum's declaration order changes.
 */
package app.barchart;

import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker;

// Maps label position ordinals to switch case indices.
public abstract class MarkerLabelPositions {
    public static final int[] $SwitchMap$com$patrykandpatrick$vico$core$cartesian$marker$DefaultCartesianMarker$LabelPosition;

    static {
        // Sized from values(), so every ordinal present at run time is a valid index; constants
        // not listed read 0.
        int[] is = new int[DefaultCartesianMarker.LabelPosition.values().length];
        // If a constant is absent at run time, its catch leaves the slot at 0 and loading still
        // succeeds.
        try {
            is[DefaultCartesianMarker.LabelPosition.Top.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DefaultCartesianMarker.LabelPosition.Bottom.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DefaultCartesianMarker.LabelPosition.AroundPoint.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[DefaultCartesianMarker.LabelPosition.AbovePoint.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[DefaultCartesianMarker.LabelPosition.BelowPoint.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$patrykandpatrick$vico$core$cartesian$marker$DefaultCartesianMarker$LabelPosition = is;
    }
}
