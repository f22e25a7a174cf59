/*
 * Cancels a scheduled runnable by removing its pending posts from the host's handler. If the
 * runnable already ran or was never posted, removeCallbacks has no effect.
 */
package runtime;

import app.coroutine.ParticipantDao2;
import app.coroutine.ScheduledRunnable;

public final class RunnableCanceller implements ParticipantDao2 {
    public final SavedStateProvider host;
    public final ScheduledRunnable runnable;

    public RunnableCanceller(SavedStateProvider scrollerAndroid, ScheduledRunnable runnable2) {
        this.host = scrollerAndroid;
        this.runnable = runnable2;
    }

    @Override
    public final void cancel() {
        this.host.handler.removeCallbacks(this.runnable);
    }
}
