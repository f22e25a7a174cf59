/*
 * Wraps one of four composable calls so the Compose runtime can invoke it later with a composer,
 * keeping the arguments in five untyped slots. variant picks the call: 0 draws a chart, 1 a race
 * stats row, and 2 passes a flow, keys, lifecycle, state and action to a static helper. Any other
 * value renders content with display and style options. Each slot must hold the type its variant
 * casts it to, or invoke throws ClassCastException.
 */
package event.compare;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle$State;

import chart.ChartKt;

import content.ContentModel;

import context.ContextUtils;

import app.display.BarGraphData;

import flow.Flow2;

import functions.Callback;
import functions.CollectAction;
import functions.Function0;
import functions.Function2;

import options.DisplayOptions;

import app.dispatch3.JalnoRexChartsKt;

import androidx.compose.runtime.Composer;
import runtime.CompositionLocalProviders;

import styling.StyleSpec;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.Unit;

public final class CompareCoroutine implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Chart constructor: fixes variant to 0 and ignores i. The second Function0 goes to second and
     * the list to third, so the slots are not filled in argument order.
     */
    public CompareCoroutine(Function0 function0, ArrayList arrayList, BarGraphData barGraphData, Function0 function02, Callback callback, int i) {
        this.variant = 0;
        this.first = function0;
        this.third = arrayList;
        this.fourth = barGraphData;
        this.second = function02;
        this.fifth = callback;
    }

    /**
     * General constructor: slots are filled in argument order, i is ignored and i2 becomes the
     * variant.
     */
    public CompareCoroutine(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Slots are read back in the order Chart expects: first, third, fourth, second,
                // fifth.
                Function0 function03 = (Function0) this.first;
                ArrayList arrayList = (ArrayList) this.third;
                BarGraphData barGraphData = (BarGraphData) this.fourth;
                Function0 function04 = (Function0) this.second;
                Callback callback = (Callback) this.fifth;
                Composer composer = (Composer) obj;
                ChartKt.Chart(function03, arrayList, barGraphData, function04, callback, composer, CompositionLocalProviders.updateChangedFlags(24577));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                // All five slots must be Strings; they are passed in slot order.
                JalnoRexChartsKt.RaceStatsRow((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, (String) this.fifth, composer2, CompositionLocalProviders.updateChangedFlags(1));
                return unit;
            case 2:
                // Slot two must be an Object array of keys, and slot four a Lifecycle state.
                Flow2 flow2 = (Flow2) this.first;
                Object[] keys = (Object[]) this.second;
                Lifecycle c2 = (Lifecycle) this.third;
                Lifecycle$State state = (Lifecycle$State) this.fourth;
                CollectAction collectAction = (CollectAction) this.fifth;
                Composer composer3 = (Composer) obj;
                android.support.v4.media.session.b_2.p(flow2, keys, c2, state, collectAction, composer3, CompositionLocalProviders.updateChangedFlags(1));
                return unit;
            default:
                // third is passed without a cast, so any object may sit there; the other four
                // slots must match their casts.
                ContentModel contentModel = (ContentModel) this.first;
                Modifier modifier = (Modifier) this.second;
                DisplayOptions displayOptions = (DisplayOptions) this.fourth;
                StyleSpec styleSpec = (StyleSpec) this.fifth;
                Composer composer4 = (Composer) obj;
                ContextUtils.Content(contentModel, modifier, this.third, displayOptions, styleSpec, composer4, CompositionLocalProviders.updateChangedFlags(1));
                return unit;
        }
    }
}
