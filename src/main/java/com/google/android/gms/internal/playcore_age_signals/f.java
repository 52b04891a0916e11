/*
 * Reacts to the death of the service binder held by manager n. It logs, then either notifies the
 * listener held in manager.i or fails and clears the pending e calls in manager.d. Finally, under
 * manager.f, it fails and clears every TaskCompletionSource in manager.e.
 */
package com.google.android.gms.internal.playcore_age_signals;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashSet;

public final class f implements IBinder.DeathRecipient {
    public final n a;

    public f(n manager) {
        this.a = manager;
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        n manager = this.a;
        d logger = manager.b;
        logger.a("reportBinderDeath");
        // When a listener is present, the queued e calls in manager.d are left in place for that
        // listener to handle.
        j listener = manager.i.get();
        if (listener != null) {
            logger.a("calling onBinderDied");
            listener.zza();
        } else {
            logger.a("%s : Binder has died.", manager.c);
            ArrayList pendingCalls = manager.d;
            for (e call : (ArrayList<e>) pendingCalls) {
                call.a(new RemoteException(String.valueOf(manager.c).concat(" : Binder has died.")));
            }
            pendingCalls.clear();
        }
        // manager.e is guarded by manager.f, the same lock that h, g and i take before touching
        // it.
        synchronized (manager.f) {
            HashSet pendingSources = manager.e;
            for (TaskCompletionSource source : (HashSet<TaskCompletionSource>) pendingSources) {
                source.trySetException(new RemoteException(String.valueOf(manager.c).concat(" : Binder has died.")));
            }
            pendingSources.clear();
        }
    }
}
