/*
 * Service connection for manager n that logs each callback and defers the work by posting a task
 * to whatever manager.a() returns. On connect it posts a k that holds the new binder, and on
 * disconnect it posts an l.
 */
package com.google.android.gms.internal.playcore_age_signals;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Objects;

public final class m implements ServiceConnection {
    public final n a;

    public m(n manager) {
        Objects.requireNonNull(manager);
        this.a = manager;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        n manager = this.a;
        manager.b.a("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
        // Posting moves the binder handling out of this callback into the posted k task.
        manager.a().post(new k(this, iBinder));
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        n manager = this.a;
        manager.b.a("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
        manager.a().post(new l(this));
    }
}
