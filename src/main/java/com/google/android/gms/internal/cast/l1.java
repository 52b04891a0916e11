/*
 * Binder interface whose two calls each deliver a Status, with w3 also carrying an i1.
 */
package com.google.android.gms.internal.cast;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface l1 extends IInterface {
    void r1(Status status) throws RemoteException;

    void w3(Status status, i1 result) throws RemoteException;
}
