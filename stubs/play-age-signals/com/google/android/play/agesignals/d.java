// Stand-in for a minified name of com.google.android.play:age-signals (not served): the age-signals request that
// the service manager (playcore_age_signals.n) runs once it holds the Play service. This stand-in carries no client
// of the Play service's protocol, so the request reports API_NOT_AVAILABLE (-1) through the caller's executor and
// releases its use of the connection (playcore_age_signals.i), as a finished call does.
package com.google.android.play.agesignals;

import com.google.android.gms.internal.playcore_age_signals.e;
import com.google.android.gms.internal.playcore_age_signals.i;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class d extends e {
    private final f manager;
    private final TaskCompletionSource source;
    private final Executor executor;

    public d(f manager, TaskCompletionSource failureSource, TaskCompletionSource source,
            Executor executor) {
        super(failureSource);
        this.manager = manager;
        this.source = source;
        this.executor = executor;
    }

    @Override
    public void b() {
        executor.execute(() -> source.trySetException(new a(-1)));
        if (manager.b != null) {
            manager.b.a().post(new i(manager.b));
        }
    }
}
