/*
 * Relaunches the app by starting RestartHelperActivity in a new, cleared task. It carries as an
 * extra the package's launch intent, which is itself flagged to start in a new, cleared task.
 */
package com.evtetec.helper.app

import android.app.Application
import android.content.Intent

const val EXTRA_RESTART_INTENT = "extra_restart_intent"

fun Application.restart() {
    val intent = Intent(this, RestartHelperActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.putExtra(EXTRA_RESTART_INTENT, restartIntent())
    startActivity(intent)
}

private fun Application.restartIntent() =
    packageManager.run {
        // Throws IllegalStateException when the package has no launcher activity.
        checkNotNull(getLaunchIntentForPackage(packageName)) {
            "Unable to determine default activity for $packageName"
        }
    }.apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
