// Stand-in for androidx.work.CoroutineWorker of androidx.work:work-runtime-ktx (not served; the
// served work-runtime 2.8.1 lacks it): a ListenableWorker whose suspend doWork runs in a coroutine
// and completes the future that WorkManager waits on.
package androidx.work

import android.content.Context
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class CoroutineWorker(
    appContext: Context,
    params: WorkerParameters,
) : ListenableWorker(appContext, params) {

    private val job = Job()

    private val future: SettableFuture<Result> = SettableFuture.create()

    open val coroutineContext: CoroutineDispatcher = Dispatchers.Default

    abstract suspend fun doWork(): Result

    final override fun startWork(): ListenableFuture<Result> {
        // A cancelled future (the work was stopped) cancels the running doWork.
        future.addListener({ if (future.isCancelled) job.cancel() }, taskExecutor.serialTaskExecutor)
        CoroutineScope(coroutineContext + job).launch {
            try {
                future.set(doWork())
            } catch (t: Throwable) {
                future.setException(t)
            }
        }
        return future
    }

    final override fun onStopped() {
        super.onStopped()
        future.cancel(false)
    }
}
