/*
 * Stand-in for Play Services' binder proxy base (the maps client's delegate proxy): sends
 * transactions with an interface token to a binder (here the Google Maps stand-in's local
 * binders), reading the reply's exception header.
 */
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteDelegate {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public RemoteDelegate(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    public IBinder asBinder() {
        return remote;
    }

    /** A new request parcel carrying the interface token. */
    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends [data] as transaction [code] and returns the reply (the caller recycles it). */
    public Parcel transactForReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** Sends [data] as transaction [code] and drops the reply. */
    public void transactVoid(Parcel data, int code) throws RemoteException {
        transactForReply(data, code).recycle();
    }

    /** Sends [data] as a one-way transaction [code]. */
    public void transactNoReply(Parcel data, int code) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
