/*
 * Schedules and runs a job that refreshes every instance of one app widget provider.
 * scheduleUpdateJob stores an update action and the provider's class name in the job extras.
 * onStartJob reads them back, looks up the provider's widget ids and builds one update Single per
 * id from the subclass's createUpdateSource. These are merged and observed, and a terminate action
 * finishes the job. updateDisposable holds the running subscription, so a new start or onStopJob
 * can dispose it.
 */
package com.melrolio.ui.widgets.widget.update

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobService
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.PersistableBundle
import com.evtetec.extensions.scheduleJob
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import unnamed.AfterTerminateSingle
import unnamed.FlowableToSingle
import unnamed.JobTerminateAction
import unnamed.NullChecks
import unnamed.PredicateFlowable
import unnamed.UpdateErrorConsumer
import unnamed.UpdateResultPredicate
import unnamed.UpdateSourceFunction
import unnamed.WidgetUpdateConsumer

abstract class BaseWidgetUpdateJobService : JobService() {
    private var updateDisposable: Disposable? = null

    fun scheduleUpdateJob(jobId: Int, providerName: String?, latencyMillis: Long) {
        val serviceName = ComponentName(this, javaClass)
        val builder = JobInfo.Builder(jobId, serviceName)
        val updateWidgetPersistableBundle = PersistableBundle().apply {
            putString(
                "com.melrolio.ui.widgets.widget.update.KEY_WIDGET_ACTION",
                "com.melrolio.ui.widgets.widget.update.ACTION_UPDATE"
            )
            putString("com.melrolio.ui.widgets.widget.update.KEY_WIDGET_PROVIDER_NAME", providerName)
        }
        builder.setExtras(updateWidgetPersistableBundle)
        // A zero or negative latency sets no minimum delay. For example, latencyMillis = 0 lets
        // the job run as soon as the scheduler allows.
        if (latencyMillis > 0) builder.setMinimumLatency(latencyMillis)
        this.scheduleJob(builder)
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        val persistableBundle = params?.extras
        val providerName = persistableBundle?.getString("com.melrolio.ui.widgets.widget.update.KEY_WIDGET_PROVIDER_NAME")
        // A missing or empty provider name ends the job chain here. False is returned and nothing
        // is rescheduled, unlike the later paths.
        if (params == null || persistableBundle == null || providerName.isNullOrEmpty()) {
            //Something went wrong
            return false
        }

        val action = persistableBundle.getString("com.melrolio.ui.widgets.widget.update.KEY_WIDGET_ACTION")
        // Any other action is treated as stale. The job reschedules itself with the update action
        // and no delay, keeping the same job id and provider.
        if (action != "com.melrolio.ui.widgets.widget.update.ACTION_UPDATE") return false.also {
            scheduleUpdateJob(params.jobId, providerName, 0)
        }

        val component = ComponentName(applicationContext, providerName)
        // If the manager is unavailable, appWidgetIds and sources stay null, which leads to the
        // reschedule path below.
        val appWidgetManager = applicationContext?.getSystemService(APPWIDGET_SERVICE) as? AppWidgetManager
        val appWidgetIds = appWidgetManager?.getAppWidgetIds(component)

        // Disposes any subscription from an earlier start, so the field holds only the newest
        // update.
        updateDisposable?.dispose()
        // One update source per widget instance
        val sources = appWidgetIds?.map { createUpdateSource() }
            ?.mapNotNull {
                it?.y(UpdateSourceFunction.INSTANCE)
            }
        updateDisposable = if (sources.isNullOrEmpty()) {
            null
        } else {
            // mergeDelayError subscribes to all sources and holds back any error until every
            // source has ended, so one failing source does not cut off the others.
            val merged = Single.mergeDelayError(sources)
            val predicate = UpdateResultPredicate.INSTANCE
            NullChecks.requireNonNull(predicate, "predicate is null")
            val results = FlowableToSingle(PredicateFlowable(merged, predicate))
            val terminateAction = JobTerminateAction(this, params)
            NullChecks.requireNonNull(terminateAction, "onAfterTerminate is null")
            AfterTerminateSingle(results, terminateAction)
                .G(null)
                .E(WidgetUpdateConsumer(this, component), UpdateErrorConsumer.INSTANCE)
        }

        // Returning true keeps the job running until the terminate action finishes it. The job is
        // rescheduled only when no update runs, since scheduling the same job id stops a running job.
        return (updateDisposable != null).also {
            //Reschedule the update job
            if (!it) scheduleUpdateJob(params.jobId, providerName, 0)
        }
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        updateDisposable?.dispose()
        updateDisposable = null
        // Returning false asks the scheduler not to reschedule this stopped run.
        return false
    }

    /**
     * The default yields null, which mapNotNull drops. A subclass that does not override this
     * leaves sources empty, so the job only reschedules itself.
     */
    open fun createUpdateSource(): Single<Any?>? {
        return null
    }
}
