package com.google.android.gms.internal.playcore_age_signals;

/**
 * Runs b and sends any Exception to a, which fails the task source if one was given; without a
 * source the error is dropped.
 */
public abstract class e implements Runnable {
    public final com.google.android.gms.tasks.j a_4;

    public e() {
        this.a_4 = null;
    }

    public abstract void b();

    public void a(Exception exception) {
        com.google.android.gms.tasks.j source = this.a_4;
        if (source != null) {
            source.c(exception);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            b();
        } catch (Exception exception) {
            a(exception);
        }
    }

    public e(com.google.android.gms.tasks.j source) {
        this.a_4 = source;
    }
}
