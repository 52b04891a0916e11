package com.evtetec.dmp.internal.network;

import java.util.concurrent.Executor;

/**
 * Executor that hands each task to {@link NetworkTypeProvider}.
 */
public final class NetworkExecutor implements Executor {

    @Override
    public final void execute(Runnable r) {
        // Execution is never inline on the caller's thread; each task is handed on to be run on
        // the main thread.
        NetworkTypeProvider.runOnMainThread(r);
    }
}
