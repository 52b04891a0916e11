/*
 * Removes a TaskCompletionSource from manager.e under manager.f once its task completes, so the
 * set keeps only sources still pending; h registers this listener when it adds the source.
 */
package com.google.android.gms.internal.playcore_age_signals;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class g implements OnCompleteListener {
    public final n a;
    public final TaskCompletionSource b;

    public g(n manager, TaskCompletionSource source) {
        this.a = manager;
        this.b = source;
    }

    @Override
    public final void onComplete(Task task) {
        n manager = this.a;
        TaskCompletionSource source = this.b;
        synchronized (manager.f) {
            manager.e.remove(source);
        }
    }
}
