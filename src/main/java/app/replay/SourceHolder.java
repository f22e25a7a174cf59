package app.replay;

import ed.k_2;

public final class SourceHolder {
    /**
     * kind is stored for the switch of maps.internal.proxy.ListenerStub and is not read here.
     */
    public final int kind;
    public final k_2 continuation;

    public SourceHolder(k_2 continuation, int i4) {
        this.kind = i4;
        this.continuation = continuation;
    }
}
