package com.evtetec.mvi.view.helper.app

import android.app.Application
import android.content.Intent
import com.evtetec.helper.app.RestartHelperActivity

const val EXTRA_RESTART_INTENT =
    "extra_restart_intent"

/**
 * Flags the [Application] resource finishing any existing [Activity] stacks
 * and launches the default Activity.
 */
fun Application.restart() {
    // Starting from an Application context requires FLAG_ACTIVITY_NEW_TASK, which is set below.
    startActivity(
        Intent(this,
               RestartHelperActivity::class.java)
            .apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK)
                // restartIntent is resolved here, before startActivity, so a missing launch
                // activity throws and nothing is started.
                putExtra(
                    EXTRA_RESTART_INTENT,
                    restartIntent())
    })
}

/**
 * Retrieves the intent used to restart the application
 * by retrieving the root activity
 */
fun Application.restartIntent(): Intent =
    packageManager
        .getLaunchIntentForPackage(packageName)
        ?.apply {
            // CLEAR_TASK only takes effect together with NEW_TASK, so both are set to replace the
            // existing task.
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK)
        } ?: error("Unable to determine default activity for $packageName")
