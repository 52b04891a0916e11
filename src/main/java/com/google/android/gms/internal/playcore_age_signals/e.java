/*
 * Runnable base whose run calls the subclass's b and passes any Exception it throws to a. That
 * method fails the stored TaskCompletionSource. With the no-argument constructor the source is
 * null, so such exceptions are dropped.
 */
package com.google.android.gms.internal.playcore_age_signals;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class e implements Runnable {
    public final TaskCompletionSource a_4;

    public e() {
        this.a_4 = null;
    }

    public abstract void b();

    public void a(Exception exception) {
        TaskCompletionSource source = this.a_4;
        if (source != null) {
            source.trySetException(exception);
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

    public e(TaskCompletionSource source) {
        this.a_4 = source;
    }
}
