package com.garnoro.close.api;

import network.ApiCall;

import callback.Callback;

public final class CallbackBinder {

    public static void bindCallback(Callback pCompletionCallback, Callback pErrorCallback,  ApiCall pCall) {
        // Each call gets its own CloserApiCallback wrapping both callbacks, so no callback state
        // is shared between requests.
        pCall.enqueue(new CloserApiCallback<>(pCompletionCallback, pErrorCallback));
    }
}
