/*
 * Callback that ListenerStub kind 4 calls with the int it read.
 */
package maps.internal.proxy;

public interface OnCameraMoveStartedListener {
    void onCameraMoveStarted(int reason);
}
