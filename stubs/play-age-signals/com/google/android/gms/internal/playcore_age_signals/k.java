// Stand-in for a minified name of com.google.android.play:age-signals (not served): the work that the service
// connection (m) posts when the Play service is connected. The manager takes the service's binder (a), watches it
// for death, and runs the calls queued while it was binding.
package com.google.android.gms.internal.playcore_age_signals;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class k extends e {
    public final m b;
    public final IBinder c;

    public k(m connection, IBinder binder) {
        super();
        this.b = connection;
        this.c = binder;
    }

    @Override
    public final void b() {
        n manager = this.b.a;
        manager.m = new a(this.c);
        manager.b.a("linkToDeath");
        try {
            manager.m.asBinder().linkToDeath(manager.j, 0);
        } catch (RemoteException exception) {
            manager.b.a("linkToDeath failed: %s", exception);
        }
        manager.g = false;
        ArrayList<e> pendingCalls = manager.d;
        for (e call : pendingCalls) {
            call.run();
        }
        pendingCalls.clear();
    }
}
