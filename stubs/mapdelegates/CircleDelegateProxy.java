/* Stand-in for Google Maps' ICircleDelegate proxy: transactions to a circle's binder (1 = remove). */
package mapdelegates;

import android.os.IBinder;

public final class CircleDelegateProxy extends binder.RemoteDelegate implements CircleDelegate {
    public CircleDelegateProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
