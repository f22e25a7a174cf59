/*
 * Receives the map-ready callback over binder and gives the caller's OnMapReadyListener a
 * GoogleMapProxy. dispatchTransaction accepts only code 1, turns the incoming binder into a local
 * or remote GoogleMapDelegate and then calls onMapReady, which builds a new proxy around that
 * delegate.
 */
package maps.internal.proxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import delegates.GoogleMapDelegate;
import delegates.OnMapReadyCallback;

import ipc.BaseStub;

import mapmodel.ParcelHelper;

public final class MapReadyStub extends BaseStub implements OnMapReadyCallback {
    public final OnMapReadyListener callback;
    /**
     * Both branches of onMapReady's switch do the same thing, so this value does not change
     * behaviour.
     */
    public final int variant;

    public MapReadyStub(OnMapReadyListener onMapReadyListener, int variant) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 4);
        this.variant = variant;
        this.callback = onMapReadyListener;
    }

    @Override
    public final void onMapReady(GoogleMapDelegate delegate) {
        switch (variant) {
            case 0:
                GoogleMapProxy googleMap = new GoogleMapProxy(delegate);
                callback.onMapReady(googleMap);
                return;
            default:
                GoogleMapProxy googleMap1 = new GoogleMapProxy(delegate);
                callback.onMapReady(googleMap1);
        }
    }


    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            return false;
        }
        IBinder binder = parcel.readStrongBinder();
        GoogleMapDelegate delegate;
        // A null binder becomes a null delegate, which the GoogleMapProxy constructor then runs
        // through its checkNotNull call.
        if (binder == null) {
            delegate = null;
        } else {
            IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            delegate = iface instanceof GoogleMapDelegate ? (GoogleMapDelegate) iface
                    : new GoogleMapDelegate(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 3);
        }
        ParcelHelper.enforceNoDataAvail(parcel);
        onMapReady(delegate);
        reply.writeNoException();
        return true;
    }
}
