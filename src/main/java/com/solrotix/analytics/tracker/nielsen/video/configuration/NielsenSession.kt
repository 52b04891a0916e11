package com.solrotix.analytics.tracker.nielsen.video.configuration

import android.app.Application
import com.solrotix.logging.Loggable
import com.solrotix.logging.makeLogTag

class NielsenSession(
    internal val application: Application,
    internal val debugEnabled: Boolean
) : Loggable {

    /**
     * Both start null and are set from outside. Until then, users of this session have nothing to
     * send through.
     */
    internal var sdk: NielsenAppSdk? = null

    internal var sender: NielsenEventSender? = null

    override val logTag: String get() = makeLogTag()
}
