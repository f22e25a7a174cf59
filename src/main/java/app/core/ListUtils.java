package app.core;

import androidx.compose.runtime.Composer;

import app.display.DropdownOptions;
import app.replay.ReplayGraphComposablesKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** The race replay graph's option dropdown, called with an explicit composer as the compiled content does. */
public final class ListUtils {
    private ListUtils() {
    }

    /** Lists [options] under [label] (a composable lambda); a pick reports its index to [onSelect]. */
    @SuppressWarnings("unchecked")
    public static void selectOption(DropdownOptions options, Function1 onSelect, Object label, Composer composer, int changed) {
        ReplayGraphComposablesKt.ReplayOptionDropdown(options, onSelect, (Function3) label, composer, 0);
    }
}
