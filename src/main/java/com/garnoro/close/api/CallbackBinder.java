/*
 * Wraps a completion callback and an error callback in a CloserApiCallback and enqueues the
 * Retrofit call asynchronously with it.
 */
package com.garnoro.close.api;

import kotlin.jvm.functions.Function1;
import retrofit2.Call;

public final class CallbackBinder {

    public static void bindCallback(Function1 pCompletionCallback, Function1 pErrorCallback,  Call pCall) {
        pCall.enqueue(new CloserApiCallback(pCompletionCallback, pErrorCallback));
    }
}
