/*
 * Wraps JobScheduler around one job, identified by jobId, that runs the given JobService with the
 * widget provider's class name in its extras. startIfNeeded schedules the job only when no pending
 * job has that id, and stop cancels the job by the same id.
 */
package com.evtetec.ui.widgets.widget.update

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.app.job.JobService
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import com.evtetec.extensions.cancelJob
import com.evtetec.extensions.scheduleJob

const val DEFAULT_JOB_ID = 19039

/**
 * A [WidgetUpdateScheduler] that wraps a JobScheduler instance
 */
class WidgetUpdateJobServiceScheduler(
    private val jobServiceClass: Class<out JobService>,
    private val jobId: Int = DEFAULT_JOB_ID
) : WidgetUpdateScheduler
{
    override fun startIfNeeded(context: Context, widgetProviderClass: Class<out AppWidgetProvider>)
    {
        // If the cast yields null, run is skipped and nothing is scheduled.
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler

        jobScheduler?.run {
            allPendingJobs.forEach {
                // This is a non-local return from startIfNeeded, so an already pending job with
                // this id leaves scheduling untouched.
                if(it.id == jobId) return
            }

            initUpdateService(context, widgetProviderClass)
        }
    }

    override fun stop(context: Context)
    {
        context.cancelJob(jobId)
    }

    /**
     * Schedules the update job for a specific widget provider
     *
     * @param widgetProviderClass The widget provider class
     */
    private fun initUpdateService(context: Context, widgetProviderClass: Class<out AppWidgetProvider>)
    {
        val jobServiceComponent = ComponentName(context, jobServiceClass)
        val job = JobInfo.Builder(jobId, jobServiceComponent).apply {
            val extras = PersistableBundle()
            // No action key is set, so BaseWidgetUpdateJobService handles the first run as init
            // and reschedules itself under the same job id with the update action.
            extras.putString(KEY_WIDGET_PROVIDER_NAME, widgetProviderClass.name)

            setExtras(extras)
        }

        context.scheduleJob(job)
    }
}
