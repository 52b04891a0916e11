package com.evtetec.helper.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * The trampoline that [restart] starts with NEW_TASK and CLEAR_TASK: it starts the launcher intent
 * carried under [EXTRA_RESTART_INTENT] and finishes.
 */
class RestartHelperActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(RestartIntentExtras.getRestartIntent(intent) as Intent)
        finish()
    }
}
