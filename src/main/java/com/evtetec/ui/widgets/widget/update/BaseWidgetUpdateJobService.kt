package com.evtetec.ui.widgets.widget.update

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobService
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle
import com.evtetec.extensions.scheduleJob
import com.evtetec.log.DevLog
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

const val KEY_WIDGET_PROVIDER_NAME = "com.evtetec.ui.widgets.widget.update.KEY_WIDGET_PROVIDER_NAME"
private const val KEY_WIDGET_ACTION = "com.evtetec.ui.widgets.widget.update.KEY_WIDGET_ACTION"
private const val ACTION_UPDATE = "com.evtetec.ui.widgets.widget.update.ACTION_UPDATE"
private const val WIDGET_ID_NO_UPDATE = -1

/**
 * A custom JobService implementation that can update multiple instances of a provided widget
 *
 * Subclasses provide the update logic for a single widget through [updateWidgetAsync].
 */
open class BaseWidgetUpdateJobService(
    private val jobIntervalMs: Long,
    private val ioScheduler: Scheduler = Schedulers.io()
) : JobService()
{
    private var updateDisposable: Disposable? = null

    override fun onStartJob(params: JobParameters?): Boolean
    {
        val extras = params?.extras
        val widgetProviderClassName = extras?.getString(KEY_WIDGET_PROVIDER_NAME)
        val widgetAction = extras?.getString(KEY_WIDGET_ACTION)

        // Returning false tells JobScheduler no work remains; a missing provider name leaves
        // nothing to update.
        return if(params == null || widgetProviderClassName.isNullOrEmpty()) false
        else if(widgetAction == ACTION_UPDATE) update(params, widgetProviderClassName)
        else init(params, widgetProviderClassName)
    }

    override fun onStopJob(params: JobParameters?): Boolean
    {
        // Dropping the subscription also skips its jobFinished call and the next interval
        // scheduling, so a pending batch asks for a reschedule.
        val pending = updateDisposable != null
        updateDisposable?.dispose()
        updateDisposable = null
        return pending
    }

    /**
     * Initializes a job update service that is to be used by the widget provider identified by [widgetProviderClassName]
     *
     * NOTE: the jobID is being reused for the scheduled update job
     */
    private fun init(params: JobParameters, widgetProviderClassName: String): Boolean
    {
        // Reuses the same job id, so this immediate update job replaces the init job rather than
        // running beside it.
        scheduleUpdateJob(params.jobId, widgetProviderClassName)
        return false
    }

    /**
     * Updates all widgets of type [widgetProviderClassName]
     */
    private fun update(params: JobParameters, widgetProviderClassName: String): Boolean
    {
        // Start the update logic
        val componentName = ComponentName(applicationContext, widgetProviderClassName)

        val widgetIds = (applicationContext?.getSystemService(Context.APPWIDGET_SERVICE) as? AppWidgetManager)?.getAppWidgetIds(componentName)

        // Any earlier in-flight batch is cancelled so two batches never broadcast for the same
        // job.
        updateDisposable?.dispose()
        updateDisposable = asyncUpdates(widgetIds, componentName, params)

        // Update interval
        if(updateDisposable == null) scheduleUpdateJob(params.jobId, widgetProviderClassName, jobIntervalMs)
        // True keeps the job alive until jobFinished runs; null means no widget had work, so the
        // job ends at once.
        return updateDisposable != null
    }

    private fun asyncUpdates(widgetIds: IntArray?, widgetProviderComponent: ComponentName, params: JobParameters): Disposable?
    {
        val asyncUpdates = widgetIds
            // Request updates from child and handle any issue that happens on an individual request
            ?.map(::updateWidgetAsync)
            ?.mapNotNull { it?.onErrorReturn { WIDGET_ID_NO_UPDATE } }

        // Null or empty lists mean no widget ids or no subclass updates, so nothing is subscribed.
        return if(!asyncUpdates.isNullOrEmpty())
        {
            // Merge the multiple updates and trigger the action to refresh all widgets that succeeded
            Single.mergeDelayError(asyncUpdates)
                .filter { it != WIDGET_ID_NO_UPDATE }
                .toList()
                .doAfterTerminate {
                    jobFinished(params, false)
                    scheduleUpdateJob(params.jobId, widgetProviderComponent.className, jobIntervalMs)
                }
                .subscribeOn(ioScheduler)
                .subscribe(
                    { updatedWidgetIds ->
                        if(updatedWidgetIds.isNotEmpty())
                        {
                            // Only send out the update request if some widget was actually updated
                            val updateIntent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                                .setComponent(widgetProviderComponent)
                                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, updatedWidgetIds.toIntArray())

                            // Targets only the provider component with just the succeeded ids,
                            // e.g. ids [3, 7, -1] broadcast [3, 7].
                            sendBroadcast(updateIntent)
                        }
                    },
                    { error -> DevLog.warn("Error updating widget: ${error.message}") }
                )
        }
        else
            null
    }

    /**
     * Update the widget that has id [widgetId]
     *
     * @param widgetId The id of the widget to update
     * @return A [Single] that emits the id of the updated widget, or [WIDGET_ID_NO_UPDATE] when nothing was updated.
     * The default (open) implementation of this function does nothing and returns null. It is up
     * to concrete implementations of this class to provide the actual update logic.
     */
    open fun updateWidgetAsync(widgetId: Int): Single<Int>? = null

    /**
     * Wakes the [JobService] and sets it to launch in a specified amount of time
     * @param jobId The unique ID of this job.  Subsequently used to cancel this job.
     * @param minimumDelayMillis The minimum delay before this job is run in milliseconds
     */
    private fun scheduleUpdateJob(jobId: Int, widgetProviderClassName: String, minimumDelayMillis: Long = 0)
    {
        val jobServiceComponent = ComponentName(this, this::class.java)
        val job = JobInfo.Builder(jobId, jobServiceComponent).apply {
            val extras = PersistableBundle()
            extras.putString(KEY_WIDGET_ACTION, ACTION_UPDATE)
            extras.putString(KEY_WIDGET_PROVIDER_NAME, widgetProviderClassName)
            setExtras(extras)

            // Zero or negative delay leaves latency unset, so the job can run as soon as
            // constraints allow.
            if(minimumDelayMillis > 0)
            {
                setMinimumLatency(minimumDelayMillis)
            }
        }

        // Scheduling with an existing id replaces that pending job, keeping one update chain per
        // id.
        scheduleJob(job)
    }
}
