package app.replay;

import kotlinx.coroutines.CancellableContinuation;

public final class SourceHolder {
    /**
     * kind is stored for the switch of maps.internal.proxy.ListenerStub and is not read here.
     */
    public final int kind;
    public final CancellableContinuation continuation;

    public SourceHolder(CancellableContinuation continuation, int i4) {
        this.kind = i4;
        this.continuation = continuation;
    }
}
