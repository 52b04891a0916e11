/*
 * Wraps a given IBinder so it can be used as an IInterface; asBinder returns that same binder.
 */
package com.google.android.gms.internal.playcore_age_signals;

import android.os.IBinder;
import android.os.IInterface;

public class a implements IInterface {
    public final IBinder a;

    public a(IBinder binder) {
        this.a = binder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.a;
    }
}
