/*
 * Releases one use of the connection counted in manager.k, pairing with the increment in h. When
 * no users remain, it unbinds from the service and fails every pending source in manager.e with a
 * RemoteException.
 */
package com.google.android.gms.internal.playcore_age_signals;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Objects;

public final class i extends e {
    public final n b;

    public i(n manager) {
        super();
        Objects.requireNonNull(manager);
        this.b = manager;
    }

    @Override
    public final void b() {
        n manager = this.b;
        synchronized (manager.f) {
            // Only the last user of the connection unbinds.
            if (manager.k.get() > 0 && manager.k.decrementAndGet() > 0) {
                manager.b.a("Leaving the connection open for other ongoing calls.");
            } else {
                if (manager.m != null) {
                    manager.b.a("Unbind from service.");
                    manager.a.unbindService(manager.l);
                    manager.g = false;
                    manager.m = null;
                    manager.l = null;
                }
                HashSet pendingSources = manager.e;
                for (TaskCompletionSource source : (HashSet<TaskCompletionSource>) pendingSources) {
                    source.trySetException(new RemoteException(String.valueOf(manager.c).concat(" : Binder has died.")));
                }
                pendingSources.clear();
            }
        }
    }
}
