package runtime;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Compose runtime support that the hand-written composable lambdas call: the changed flags a
 * restarted group passes on, and a new snapshot state.
 */
public final class CompositionLocalProviders {
    private CompositionLocalProviders() {
    }

    public static int updateChangedFlags(int flags) {
        return com.google.common.reflect.ComposeCalls.updateChangedFlags(flags);
    }

    public static <T> MutableState<T> createState(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
