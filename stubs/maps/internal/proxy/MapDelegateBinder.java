/*
 * Stand-in for the Google Maps delegate behind a map (IGoogleMapDelegate, in the maps module): a
 * local binder that answers the transactions the code sends to GoogleMapProxy.getDelegate():
 * 35 adds a circle (CircleOptions in, the circle's binder out; transaction 1 on that binder
 * removes it) and 38 takes a snapshot (the callback gets a blank bitmap of the map's size, as
 * the renderer stand-in draws nothing).
 */
package maps.internal.proxy;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.f_2;

public final class MapDelegateBinder extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";

    private final GoogleMapProxy map;

    public MapDelegateBinder(GoogleMapProxy map) {
        this.map = map;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 35: {
                data.enforceInterface(DESCRIPTOR);
                f_2 options = mapmodel.ParcelHelper.createParcelable(data, f_2.CREATOR);
                map.circles.add(options);
                reply.writeNoException();
                reply.writeStrongBinder(new CircleBinder(map, options));
                return true;
            }
            case 38: {
                data.enforceInterface(DESCRIPTOR);
                IBinder callback = data.readStrongBinder();
                data.readStrongBinder();
                reply.writeNoException();
                if (callback != null) {
                    Parcel request = Parcel.obtain();
                    Parcel answer = Parcel.obtain();
                    try {
                        request.writeInterfaceToken("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
                        request.writeInt(1);
                        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).writeToParcel(request, 0);
                        callback.transact(1, request, answer, 0);
                    } finally {
                        request.recycle();
                        answer.recycle();
                    }
                }
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    /** A circle on the map stand-in; transaction 1 removes it. */
    static final class CircleBinder extends Binder {
        private final GoogleMapProxy map;
        private final f_2 options;

        CircleBinder(GoogleMapProxy map, f_2 options) {
            this.map = map;
            this.options = options;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                map.circles.remove(options);
                if (reply != null) {
                    reply.writeNoException();
                }
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
