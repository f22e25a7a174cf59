/*
 * Bridge for the short-named grab-bags in stubs/: calls the served Compose runtime's composable
 * functions with an explicit Composer, as compiled code does (Kotlin source can't pass one).
 */
package com.google.common.reflect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class ComposeCalls {
    private ComposeCalls() {
    }

    /** collectAsState(flow) in [composer]'s composition. */
    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, changed & 0xe, 0);
    }

    /** collectAsState(flow, initial) in [composer]'s composition. */
    public static <T> State<T> collectAsState(Flow<? extends T> flow, T initial, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, initial, EmptyCoroutineContext.INSTANCE, composer, changed & 0x7e, 0);
    }

    /** painterResource(id) in [composer]'s composition. */
    public static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed & 0xe);
    }
}
