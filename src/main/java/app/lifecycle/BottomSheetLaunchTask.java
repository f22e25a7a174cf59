/*
 * When run, launches a coroutine on the held scope that runs an EventRefreshContinuation over the
 * sheet state, then returns Unit. Every kind value takes the same branch.
 */
package app.lifecycle;

import androidx.compose.material.F0;

import app.coroutine.CoroutineLauncher;
import app.coroutine.CoroutineScope;

import functions.Function0;
import kotlin.Unit;

public final class BottomSheetLaunchTask implements Function0 {
    public final int kind;
    public final F0 sheetState;
    public final CoroutineScope snackbarHostState;

    public BottomSheetLaunchTask(int i, CoroutineScope coroutineScope, F0 f0) {
        this.kind = i;
        this.snackbarHostState = coroutineScope;
        this.sheetState = f0;
    }

    @Override
    public final Object run() {
        switch (kind) {
            case 0:
            default:
                // The field named snackbarHostState holds the coroutine scope used for this
                // launch.
                CoroutineLauncher.launch(this.snackbarHostState, null, null, new EventRefreshContinuation(this.sheetState, null), 3);
                return Unit.INSTANCE;
        }
    }
}
