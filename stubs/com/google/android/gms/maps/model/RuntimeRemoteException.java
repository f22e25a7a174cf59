/*
 * Stand-in for Google Maps' RuntimeRemoteException (play-services-maps is not on the class path):
 * a RemoteException from a Maps binder call, rethrown unchecked.
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
