/*
 * Stand-in for Play Services' binder stub base (com.google.android.gms.internal's Stub base that
 * the maps callbacks extend): a local binder with an interface descriptor whose incoming
 * transactions go to dispatchTransaction. Replaces the Play Services class, which is not on the
 * class path.
 */
package ipc;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseStub extends Binder implements IInterface {
    public final String descriptor;

    public BaseStub(String descriptor, int flags) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }

    /** Handles transaction [code]; false when the code is not one of this stub's. */
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder_LAST_CALL) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        return dispatchTransaction(code, data, reply);
    }

    private static final int IBinder_LAST_CALL = 0x00ffffff;
}
