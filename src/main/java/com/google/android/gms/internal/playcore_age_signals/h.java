/*
 * Under manager.f this step records its TaskCompletionSource in manager.e and has g remove it on
 * completion. It also counts itself as a user of the connection in manager.k and hands the request
 * to n.b.
 */
package com.google.android.gms.internal.playcore_age_signals;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class h extends e {
    public final TaskCompletionSource b;
    public final com.google.android.play.agesignals.d c;
    public final n d;

    public h(n manager, TaskCompletionSource failureSource, TaskCompletionSource source,
            com.google.android.play.agesignals.d request) {
        // failureSource receives, through e.a, any exception thrown by b; source is the one
        // tracked in manager.e.
        super(failureSource);
        this.b = source;
        this.c = request;
        Objects.requireNonNull(manager);
        this.d = manager;
    }

    @Override
    public final void b() {
        n manager = this.d;
        synchronized (manager.f) {
            TaskCompletionSource source = this.b;
            manager.e.add(source);
            source.getTask().addOnCompleteListener(new g(manager, source));
            if (manager.k.getAndIncrement() > 0) {
                manager.b.a("Already connected to the service.");
            }
            n.b(manager, this.c);
        }
    }
}
