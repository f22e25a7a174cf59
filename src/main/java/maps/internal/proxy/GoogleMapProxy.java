/*
 * Wraps a GoogleMapDelegate binder proxy and turns each map operation into one binder transaction
 * against it. Each operation obtains a data parcel from the delegate, writes its arguments in a
 * fixed order and sends it with a numeric transaction code. Methods that return something read the
 * reply parcel, turn any returned binder into a local or remote delegate, recycle the reply and
 * wrap the result in a model object. Every RemoteException is rethrown as the unchecked
 * RuntimeRemoteException, so callers never handle it. The UI-settings wrapper is fetched once and
 * cached, and listeners travel as ListenerStub binders that the remote side calls back into.
 */
package maps.internal.proxy;

import app.replay.SourceHolder;

import mapmodel.GroundOverlayDelegate;
import mapmodel.GroundOverlayDelegateProxy;
import mapmodel.GroundOverlayDelegateStub;
import mapmodel.MarkerDelegate;
import mapmodel.MarkerDelegateStub;
import mapmodel.ParcelHelper;
import mapmodel.PolylineDelegate;
import mapmodel.PolylineDelegateProxy;
import mapmodel.PolylineDelegateStub;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.AdvancedMarker;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.HashMap;

import common.Preconditions;

import delegates.GoogleMapDelegate;
import delegates.ProjectionDelegate;
import delegates.UiSettingsDelegate;

import dynamic.ObjectWrapper;

import helpers.FeedbackHelper;

import ipc.BaseProxy;

public final class GoogleMapProxy {
    /**
     * Target of every transaction in this class; it is assigned once, in the constructor.
     */
    public final GoogleMapDelegate delegate;
    /**
     * Cache filled by the first getUiSettings call and returned by later ones; because it is
     * public and mutable, setting it back to null makes the next getUiSettings call fetch again.
     */
    public FeedbackHelper uiSettings;

    public GoogleMapProxy(GoogleMapDelegate delegate) {
        new HashMap<>();
        new HashMap<>();
        // The delegate goes through Preconditions.checkNotNull before assignment, so the methods
        // below use the field without checking it.
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }


    /**
     * Sends the options as one parcelable with code 12 and reads a single binder back; a null
     * binder makes this return null rather than a GroundOverlay wrapping null.
     */
    public final GroundOverlay addGroundOverlay(GroundOverlayOptions groundOverlayOptions) {
        GroundOverlayDelegate overlayDelegate;
        try {
            BaseProxy proxy = this.delegate;
            Parcel data = proxy.obtainData();
            ParcelHelper.writeParcelable(data, groundOverlayOptions);
            Parcel reply = proxy.transactAndReadException(data, 12);
            IBinder strongBinder = reply.readStrongBinder();
            int classInit = GroundOverlayDelegateStub.CLASS_INIT;
            if (strongBinder == null) {
                overlayDelegate = null;
            } else {
                // queryLocalInterface yields the implementation itself only when the binder lives
                // in this process; otherwise a GroundOverlayDelegateProxy is built around the
                // binder so that calls cross the process boundary.
                IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
                overlayDelegate = queryLocalInterface instanceof GroundOverlayDelegate ? (GroundOverlayDelegate) queryLocalInterface : new GroundOverlayDelegateProxy(strongBinder, "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate", 3);
            }
            // Only the binder already read is needed from the reply, so the reply is recycled
            // before the wrapper is built.
            reply.recycle();
            if (overlayDelegate != null) {
                return new GroundOverlay(overlayDelegate);
            }
            return null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Same pattern as addGroundOverlay with code 11, but the binder is converted through
     * MarkerDelegateStub.asInterface. When the options' q field equals 1 the delegate is wrapped
     * as an AdvancedMarker, otherwise as a plain Marker, and a null delegate returns null.
     */
    public final Marker addMarker(MarkerOptions markerOptions) {
        try {
            BaseProxy proxy = this.delegate;
            Parcel data = proxy.obtainData();
            ParcelHelper.writeParcelable(data, markerOptions);
            Parcel reply = proxy.transactAndReadException(data, 11);
            MarkerDelegate markerDelegate = MarkerDelegateStub.asInterface(reply.readStrongBinder());
            reply.recycle();
            if (markerDelegate != null) {
                if (markerOptions.q == 1) {
                    return new AdvancedMarker(markerDelegate);
                }
                return new Marker(markerDelegate);
            }
            return null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Uses code 9 and the same local-or-remote lookup as addGroundOverlay, but has no null branch
     * at the end: a null binder still yields a Polyline that wraps a null delegate.
     */
    public final Polyline addPolyline(PolylineOptions polylineOptions) {
        PolylineDelegate polylineDelegate;
        try {
            BaseProxy proxy = this.delegate;
            Parcel data = proxy.obtainData();
            ParcelHelper.writeParcelable(data, polylineOptions);
            Parcel reply = proxy.transactAndReadException(data, 9);
            IBinder strongBinder = reply.readStrongBinder();
            int classInit = PolylineDelegateStub.CLASS_INIT;
            if (strongBinder == null) {
                polylineDelegate = null;
            } else {
                IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
                polylineDelegate = queryLocalInterface instanceof PolylineDelegate ? (PolylineDelegate) queryLocalInterface : new PolylineDelegateProxy(strongBinder, "com.google.android.gms.maps.model.internal.IPolylineDelegate", 3);
            }
            reply.recycle();
            return new Polyline(polylineDelegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The update's value must be an ObjectWrapper; any other type throws ClassCastException before
     * anything is sent. The wrapper is the only argument and goes with code 5.
     */
    public final void animateCamera(FeedbackHelper cameraUpdate) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BaseProxy proxy = this.delegate;
            ObjectWrapper wrapper = (ObjectWrapper) cameraUpdate.value;
            Parcel data = proxy.obtainData();
            ParcelHelper.writeStrongInterface(data, wrapper);
            proxy.transactAndReadExceptionReturnVoid(data, 5);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The parcel holds the wrapper, then durationMs, then the callback binder, and is sent with
     * code 7. A null callback puts null in the last slot; otherwise the callback becomes a kind-1
     * ListenerStub, which clears the animating flag on finish or cancel.
     */
    public final void animateCamera(FeedbackHelper cameraUpdate, int durationMs, kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2 callback) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BaseProxy proxy = this.delegate;
            ObjectWrapper wrapper = (ObjectWrapper) cameraUpdate.value;
            ListenerStub listenerStub = callback == null ? null : new ListenerStub(callback);
            Parcel data = proxy.obtainData();
            ParcelHelper.writeStrongInterface(data, wrapper);
            data.writeInt(durationMs);
            ParcelHelper.writeStrongInterface(data, listenerStub);
            proxy.transactAndReadExceptionReturnVoid(data, 7);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sends an empty parcel with code 14 and reads no reply data.
     */
    public final void clear() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BaseProxy proxy = this.delegate;
            proxy.transactAndReadExceptionReturnVoid(proxy.obtainData(), 14);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sends an empty request with code 1, builds the result from the reply through
     * CameraPosition.CREATOR and recycles the reply only after the read.
     */
    public final CameraPosition getCameraPosition() {
        try {
            BaseProxy proxy = this.delegate;
            Parcel reply = proxy.transactAndReadException(proxy.obtainData(), 1);
            CameraPosition cameraPosition = (CameraPosition) ParcelHelper.createParcelable(reply, CameraPosition.CREATOR);
            reply.recycle();
            return cameraPosition;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Unlike getUiSettings, this asks for a new projection binder with code 26 on every call. The
     * delegate goes into a FeedbackHelper built with 23, and a null binder still gives a wrapper
     * holding null.
     */
    public final FeedbackHelper getProjection() {
        try {
            BaseProxy proxy = this.delegate;
            Parcel reply = proxy.transactAndReadException(proxy.obtainData(), 26);
            IBinder iBinder = reply.readStrongBinder();
            ProjectionDelegate projectionDelegate;
            if (iBinder == null) {
                projectionDelegate = null;
            } else {
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
                projectionDelegate = queryLocalInterface instanceof ProjectionDelegate ? (ProjectionDelegate) queryLocalInterface : new ProjectionDelegate(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate", 3);
            }
            reply.recycle();
            return new FeedbackHelper(23, projectionDelegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Code 25 is sent only while uiSettings is null, so the first call pays for the transaction
     * and later calls return the same FeedbackHelper, built with 24.
     */
    public final FeedbackHelper getUiSettings() {
        try {
            if (this.uiSettings == null) {
                BaseProxy proxy = this.delegate;
                Parcel reply = proxy.transactAndReadException(proxy.obtainData(), 25);
                IBinder strongBinder = reply.readStrongBinder();
                UiSettingsDelegate uiSettingsDelegate;
                if (strongBinder == null) {
                    uiSettingsDelegate = null;
                } else {
                    IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    uiSettingsDelegate = queryLocalInterface instanceof UiSettingsDelegate ? (UiSettingsDelegate) queryLocalInterface : new UiSettingsDelegate(strongBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 3);
                }
                reply.recycle();
                this.uiSettings = new FeedbackHelper(24, uiSettingsDelegate);
            }
            return this.uiSettings;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Same encoding as the one-argument animateCamera, but sent with code 4.
     */
    public final void moveCamera(FeedbackHelper cameraUpdate) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BaseProxy proxy = this.delegate;
            ObjectWrapper wrapper = (ObjectWrapper) cameraUpdate.value;
            Parcel data = proxy.obtainData();
            ParcelHelper.writeStrongInterface(data, wrapper);
            proxy.transactAndReadExceptionReturnVoid(data, 4);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The single argument is a fixed 1, so every call sends an identical request with code 41.
     */
    public final void enableBuildings() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BaseProxy proxy = this.delegate;
            Parcel data = proxy.obtainData();
            int classInit = ParcelHelper.CLASS_INIT;
            data.writeInt(1);
            proxy.transactAndReadExceptionReturnVoid(data, 41);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sends the style options with code 91, then reads one int from the reply, discards it and
     * recycles the reply.
     */
    public final void setMapStyle(MapStyleOptions mapStyleOptions) {
        try {
            BaseProxy proxy = this.delegate;
            Parcel data = proxy.obtainData();
            ParcelHelper.writeParcelable(data, mapStyleOptions);
            Parcel reply = proxy.transactAndReadException(data, 91);
            reply.readInt();
            reply.recycle();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * mapType is written unchanged with code 16; this method checks no range.
     */
    public final void setMapType(int mapType) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BaseProxy proxy = this.delegate;
            Parcel data = proxy.obtainData();
            data.writeInt(mapType);
            proxy.transactAndReadExceptionReturnVoid(data, 16);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The boolean travels as an int, 1 for true and 0 for false, with code 22.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BaseProxy proxy = this.delegate;
            Parcel data = proxy.obtainData();
            int classInit = ParcelHelper.CLASS_INIT;
            data.writeInt(enabled ? 1 : 0);
            proxy.transactAndReadExceptionReturnVoid(data, 22);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Both branches send code 96 and differ only in the interface slot: null for a null listener,
     * otherwise a kind-4 ListenerStub wrapping it.
     */
    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener onCameraMoveStartedListener) {
        BaseProxy proxy = this.delegate;
        try {
            if (false) {
                throw (RemoteException) null;
            } else if (onCameraMoveStartedListener == null) {
                Parcel data = proxy.obtainData();
                ParcelHelper.writeStrongInterface(data, null);
                proxy.transactAndReadExceptionReturnVoid(data, 96);
            } else {
                ListenerStub listenerStub = new ListenerStub(onCameraMoveStartedListener);
                Parcel data2 = proxy.obtainData();
                ParcelHelper.writeStrongInterface(data2, listenerStub);
                proxy.transactAndReadExceptionReturnVoid(data2, 96);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * There is no null branch: any argument, null included, is wrapped in a kind-6 ListenerStub
     * and sent with code 28.
     */
    public final void setOnMapClickListener(OnMapClickListener onMapClickListener) {
        BaseProxy proxy = this.delegate;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ListenerStub listenerStub = new ListenerStub(onMapClickListener);
            Parcel data = proxy.obtainData();
            ParcelHelper.writeStrongInterface(data, listenerStub);
            proxy.transactAndReadExceptionReturnVoid(data, 28);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The SourceHolder becomes a kind-2 ListenerStub, which resumes the holder's continuation when
     * the loaded callback arrives; it is sent with code 42.
     */
    public final void setOnMapLoadedCallback(SourceHolder sourceHolder) {
        BaseProxy proxy = this.delegate;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ListenerStub listenerStub = new ListenerStub(sourceHolder);
            Parcel data = proxy.obtainData();
            ParcelHelper.writeStrongInterface(data, listenerStub);
            proxy.transactAndReadExceptionReturnVoid(data, 42);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sent with code 30; the kind-0 ListenerStub replies 1 to every click, whatever the listener
     * does.
     */
    public final void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) {
        BaseProxy proxy = this.delegate;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ListenerStub listenerStub = new ListenerStub(onMarkerClickListener);
            Parcel data = proxy.obtainData();
            ParcelHelper.writeStrongInterface(data, listenerStub);
            proxy.transactAndReadExceptionReturnVoid(data, 30);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setVerticalPadding(int top, int bottom) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BaseProxy proxy = this.delegate;
            Parcel data = proxy.obtainData();
            // Left and right padding stay 0.
            data.writeInt(0);
            // The four ints go as left, top, right, bottom with code 39; for example,
            // setVerticalPadding(40, 120) sends 0, 40, 0, 120.
            data.writeInt(top);
            data.writeInt(0);
            data.writeInt(bottom);
            proxy.transactAndReadExceptionReturnVoid(data, 39);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Same encoding as setMyLocationEnabled, sent with code 18.
     */
    public final void setTrafficEnabled(boolean enabled) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BaseProxy proxy = this.delegate;
            Parcel data = proxy.obtainData();
            int classInit = ParcelHelper.CLASS_INIT;
            data.writeInt(enabled ? 1 : 0);
            proxy.transactAndReadExceptionReturnVoid(data, 18);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
