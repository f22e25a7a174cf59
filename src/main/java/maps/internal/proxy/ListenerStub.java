/*
 * Adapts local callback objects into binder stubs that the remote map side calls into. Each
 * constructor fixes the interface descriptor handed to BaseStub, a kind number and a target
 * object. dispatchTransaction switches on kind, casts the target back to the matching type, reads
 * the incoming parcel for the expected transaction code, invokes the callback and writes a
 * no-exception reply. Any code a kind does not expect returns false without a reply.
 * GoogleMapProxy creates several of these stubs when it registers listeners and callbacks.
 */
package maps.internal.proxy;

import app.replay.SourceHolder;

import app.timeline.CameraProviderTask;

import tracking.TrackingMapCallbacks;
import tracking.WindArrowOverlay;

import android.graphics.Bitmap;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import kotlin.Unit;

import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

import properties.FragmentProperty;

import animation.CameraAnimationState;

import dynamic.ObjectWrapper;
import dynamic.ObjectWrappers;

import ipc.BaseStub;

import mapmodel.MarkerDelegate;
import mapmodel.MarkerDelegateStub;
import mapmodel.ParcelHelper;

/** Binder stub that forwards a map callback to its target; {@code kind} selects the callback type. */
public final class ListenerStub extends BaseStub {

    /**
     * Chooses the dispatch branch: 0 marker click, 1 cancelable callback, 2 map loaded, 3
     * snapshot, 4 camera move started, 5 camera move, 6 map click; 6 falls into the default
     * branch.
     */
    public final int kind;
    /**
     * Held as Object and cast back according to kind, so each kind must stay paired with the
     * target type its constructor stores.
     */
    public final Object target;

    public ListenerStub(kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2 cancelableCallback) {
        super("com.google.android.gms.maps.internal.ICancelableCallback", 4);
        this.kind = 1;
        this.target = cancelableCallback;
    }

    public ListenerStub(OnMapClickListener onMapClickListener) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener", 4);
        this.kind = 6;
        this.target = onMapClickListener;
    }

    public ListenerStub(OnCameraMoveStartedListener onCameraMoveStartedListener) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener", 4);
        this.kind = 4;
        this.target = onCameraMoveStartedListener;
    }

    public ListenerStub(CameraProviderTask cameraProviderTask) {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback", 4);
        this.kind = 3;
        this.target = cameraProviderTask;
    }

    public ListenerStub(OnMarkerClickListener onMarkerClickListener) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 4);
        this.kind = 0;
        this.target = onMarkerClickListener;
    }

    public ListenerStub(SourceHolder readyCallback) {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback", 4);
        this.kind = 2;
        this.target = readyCallback;
    }

    public ListenerStub(TrackingMapCallbacks trackingMapCallbacks) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener", 4);
        kind = 5;
        target = trackingMapCallbacks;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        int kind = this.kind;
        boolean handled = false;
        Object target = this.target;
        switch (kind) {
            case 0:
                if (code == 1) {
                    // The clicked marker arrives as a binder, and every callback wraps it in a new
                    // Marker, so two clicks never hand the listener the same Marker object.
                    MarkerDelegate markerDelegate = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
                    ParcelHelper.enforceNoDataAvail(parcel);
                    Marker marker = new Marker(markerDelegate);
                    ((OnMarkerClickListener) target).onMarkerClick(marker);
                    parcel.getClass();
                    reply.writeNoException();
                    // Report the click as consumed.
                    reply.writeInt(1);
                    handled = true;
                }
                return handled;
            case 1: {
                // The target's b field is cast to CameraAnimationState on either code, so it must
                // hold that type by the time the callback fires.
                kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2 cancelableCallback = (kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2) target;
                // Both finish (1) and cancel (2) end the animation.
                if (code != 1) {
                    if (code != 2) {
                        // Any code other than 1 or 2 leaves the flag as it was and returns false
                        // without a reply.
                        return handled;
                    }
                    ((CameraAnimationState) cancelableCallback.b).animating = false;
                } else {
                    ((CameraAnimationState) cancelableCallback.b).animating = false;
                }
                reply.writeNoException();
                return true;
            }
            case 2:
                if (code == 1) {
                    SourceHolder sourceHolder = (SourceHolder) target;
                    int sourceKind = sourceHolder.kind;
                    Unit unit = Unit.INSTANCE;
                    // Every sourceKind case does the same thing, resuming the continuation with
                    // Unit, so the holder's kind does not change the outcome.
                    switch (sourceKind) {
                        case 0:
                            sourceHolder.continuation.resumeWith(unit);
                            break;
                        case 1:
                            sourceHolder.continuation.resumeWith(unit);
                            break;
                        case 2:
                            sourceHolder.continuation.resumeWith(unit);
                            break;
                        case 3:
                            sourceHolder.continuation.resumeWith(unit);
                            break;
                        case 4:
                            sourceHolder.continuation.resumeWith(unit);
                            break;
                        case 5:
                            sourceHolder.continuation.resumeWith(unit);
                            break;
                        case 6:
                            sourceHolder.continuation.resumeWith(unit);
                            break;
                        default:
                            sourceHolder.continuation.resumeWith(unit);
                            break;
                    }
                    reply.writeNoException();
                    handled = true;
                }
                return handled;

            case 3:
                // Code 1 carries the bitmap as a parcelable and code 2 as an ObjectWrapper that is
                // unwrapped and cast to Bitmap; both end in the same onSnapshotReady call.
                switch (code) {
                    case 1:
                        Bitmap bitmap = ParcelHelper.createParcelable(parcel, Bitmap.CREATOR);
                        ParcelHelper.enforceNoDataAvail(parcel);
                        ((CameraProviderTask) target).onSnapshotReady(bitmap);
                        reply.writeNoException();
                        return true;
                    case 2:
                        ObjectWrapper wrapper = ObjectWrappers.asInterface(parcel.readStrongBinder());
                        ParcelHelper.enforceNoDataAvail(parcel);
                        ((CameraProviderTask) target).onSnapshotReady((Bitmap) ObjectWrappers.unwrap(wrapper));
                        reply.writeNoException();
                        return true;
                    default:
                        return false;
                }
            case 4:
                if (code == 1) {
                    // The int is passed to the listener unchanged; no range check is made here.
                    int reason = parcel.readInt();
                    ParcelHelper.enforceNoDataAvail(parcel);
                    ((OnCameraMoveStartedListener) target).onCameraMoveStarted(reason);
                    reply.writeNoException();
                    handled = true;
                }
                return handled;
            case 5:
                if (code == 1) {
                    TrackingMapFragment fragment = ((TrackingMapCallbacks) target).getFragment();
                    FragmentProperty[] fragmentProperties = TrackingMapFragment.delegatedProperties;
                    WindArrowOverlay overlay = fragment.getWindArrowOverlay();
                    // On each camera-move call the arrows are cleared and spawned again, but only
                    // while the fragment's overlay reports wind enabled; nothing about the camera
                    // itself is read.
                    if (overlay.getWindEnabled()) {
                        overlay.clearArrows();
                        overlay.spawnArrows();
                    }
                    reply.writeNoException();
                    handled = true;
                }
                return handled;
            // Kind 6 is handled here; the tapped position is read as a LatLng parcelable before
            // the listener is called.
            default:
                if (code == 1) {
                    LatLng latLng = ParcelHelper.createParcelable(parcel, LatLng.CREATOR);
                    ParcelHelper.enforceNoDataAvail(parcel);
                    ((OnMapClickListener) target).onMapClick(latLng);
                    reply.writeNoException();
                    handled = true;
                }
                return handled;
        }
    }
}
