/*
 * Stand-in name: Compose's LiveData.observeAsState (runtime-livedata, not on the class path), as
 * app/ui/content/ContentRenderer calls it with an explicit composer: the LiveData's flow is
 * remembered in the composition and collected as state, starting from the current value.
 */
package app.livedata;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import com.google.common.reflect.ComposeCalls;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class LiveDataStates {
    private LiveDataStates() {
    }

    public static <T> State<T> observeAsState(LiveData<T> liveData, Composer composer) {
        composer.startReplaceGroup(-2027206144);
        boolean changed = composer.changed(liveData);
        Object flow = composer.rememberedValue();
        if (changed || flow == Composer.Companion.getEmpty()) {
            flow = FlowLiveDataConversions.asFlow(liveData);
            composer.updateRememberedValue(flow);
        }
        composer.endReplaceGroup();
        return ComposeCalls.collectAsState((Flow<T>) flow, liveData.getValue(), composer, 0);
    }
}
