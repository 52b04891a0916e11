package com.google.android.gms.internal.playcore_age_signals;

/**
 * When the task finishes, its source leaves the pending set so a later binder death does not fail
 * it again.
 */
public final class g implements com.google.android.gms.tasks.d {
    public final n a;
    public final com.google.android.gms.tasks.j b;

    public g(n manager, com.google.android.gms.tasks.j source) {
        this.a = manager;
        this.b = source;
    }

    @Override
    public final void b(com.google.android.gms.tasks.i task) {
        n manager = this.a;
        com.google.android.gms.tasks.j source = this.b;
        synchronized (manager.f) {
            manager.e.remove(source);
        }
    }
}
