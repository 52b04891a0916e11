/*
 * Runs after a disconnect: it unlinks the death recipient manager.j from the binder in manager.m,
 * then clears m and resets g.
 */
package com.google.android.gms.internal.playcore_age_signals;

public final class l extends e {
    public final m b;

    public l(m connection) {
        super();
        this.b = connection;
    }

    @Override
    public final void b() {
        n manager = this.b.a;
        manager.b.a("unlinkToDeath");
        manager.m.asBinder().unlinkToDeath(manager.j, 0);
        manager.m = null;
        manager.g = false;
    }
}
