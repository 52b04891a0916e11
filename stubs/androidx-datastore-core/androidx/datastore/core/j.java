// Stands in for androidx.datastore.core.j, a class of a minified build that the app's code calls as the
// datastore library's (to start a coroutine scope): a() hands on to kotlinx.coroutines' SupervisorJob, a job
// whose children fail on their own.
package androidx.datastore.core;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

public final class j {

    private j() {
    }

    public static CompletableJob a() {
        return SupervisorKt.SupervisorJob(null);
    }
}
