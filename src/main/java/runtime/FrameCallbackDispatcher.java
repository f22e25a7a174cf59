/*
 * Frame callback with two uses, picked by the constructor. Kind 0 hands the frame time to a
 * waiting continuation. Kind 1 uses the frame only as a trigger to schedule later work for a
 * context on the main thread.
 */
package runtime;

import app.coroutine.CancellableContinuation;
import app.coroutine.CoroutineDispatchers;
import app.queue.MapController;
import scheduling.CoroutineContext;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public FrameCallbackDispatcher(CancellableContinuation cancellableContinuation) {
        this.kind = 0;
        this.target = cancellableContinuation;
    }

    public FrameCallbackDispatcher(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.kind = 1;
        this.target = context;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (this.kind) {
            case 0:
                CancellableContinuation cancellableContinuation = (CancellableContinuation) this.target;
                CoroutineContext coroutineContext = CoroutineDispatchers.INSTANCE;
                // The continuation resumes within this call, without dispatching, with the frame
                // time in nanoseconds as its value.
                cancellableContinuation.resumeUndispatched(MapController.INSTANCE, Long.valueOf(frameTimeNanos));
                return;
            default:
                Context context = (Context) this.target;
                // From API 28 the handler is asynchronous, so its messages are not held back by
                // synchronous barriers in the main looper's queue. Older versions get a plain
                // main-thread handler.
                Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so the delay is 5000 ms plus a random 0 to 999 ms.
                // The task therefore runs between 5 and just under 6 seconds after the frame.
                handler.postDelayed(new androidx.profileinstaller.e_2(context, 0), ((long) new Random().nextInt(Math.max(1000, 1))) + 5000);
                return;
        }
    }
}
