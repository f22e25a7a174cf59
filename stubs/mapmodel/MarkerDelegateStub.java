/*
 * Stand-in for Google Maps' IMarkerDelegate.Stub: the marker delegate a binder read from a parcel
 * stands for (in this stand-in only local binders, which are the delegates themselves).
 */
package mapmodel;

import android.os.IBinder;

public final class MarkerDelegateStub {
    private MarkerDelegateStub() {
    }

    public static MarkerDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        android.os.IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        return local instanceof MarkerDelegate ? (MarkerDelegate) local : null;
    }
}
