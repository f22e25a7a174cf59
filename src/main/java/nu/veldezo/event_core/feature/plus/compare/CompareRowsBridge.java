package nu.veldezo.event_core.feature.plus.compare;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;

/** Draws [CompareRowsContent] with an explicit composer, as the compiled compare content calls it. */
public final class CompareRowsBridge {
    private CompareRowsBridge() {
    }

    @SuppressWarnings("unchecked")
    public static void show(Function0 onClose, List rows, Composer composer) {
        CompareRowsContentKt.CompareRowsContent(onClose, rows, composer, 0);
    }
}
