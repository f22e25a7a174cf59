/*
 * Stand-in name of the Compose runtime's effect and state helpers (androidx.compose.runtime,
 * served) as app/ui/content/ContentRenderer calls them with an explicit composer, the way compiled
 * composables do: launchedEffect/launchedEffect2 = LaunchedEffect(key, block) /
 * LaunchedEffect(key1, key2, block), mutableStateOf, setNodeValue = Updater.set (applies the
 * setter to the node being composed when it is new or the value changed).
 */
package app.runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RuntimeEffects {
    private RuntimeEffects() {
    }

    public static void launchedEffect(Composer composer, Object key, Object block) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }

    public static void launchedEffect2(Object key1, Object key2, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, (Function2) block, composer, 0);
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static void setNodeValue(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
