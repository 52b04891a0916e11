// Stand-in for a minified name that the inlined Play Age Signals code (AgeSignalsService.performCheck) builds as the
// callback executor of its request; the minified build placed the class in this package. It runs each callback on
// the main thread, as the served TaskExecutors.MAIN_THREAD does.
package androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class x implements Executor {
    @Override
    public void execute(Runnable command) {
        TaskExecutors.MAIN_THREAD.execute(command);
    }
}
