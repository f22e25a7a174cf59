/*
 * Suspension frame for ApiResponseKt.execute. When resumed, it stores the delivered value, flags
 * the label and calls execute again with a null first argument and itself as the continuation.
 */
package app.callbacks;

import api.ApiResponseKt;
import async.ResultCallback;
import coroutines.SuspendFrame;
import network.NetworkDataSource;

public final class FetchContinuation extends SuspendFrame {
    public NetworkDataSource dataSource;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the frame as resumed, which under the Kotlin coroutine
        // convention lets the suspend function reuse this frame instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        return ApiResponseKt.execute(null, this);
    }

    public FetchContinuation(ResultCallback continuation) {
        super(continuation);
    }
}
