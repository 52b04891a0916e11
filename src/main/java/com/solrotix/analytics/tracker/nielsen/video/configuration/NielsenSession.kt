/*
 * Owns the Nielsen SDK instance and its event sender for one app id, and hands out a settings
 * store backed by private shared preferences.
 */
package com.solrotix.analytics.tracker.nielsen.video.configuration

import android.app.Application
import android.content.Context
import com.solrotix.analytics.app.publisher.VideoAnalyticsPublisherData
import com.solrotix.logging.Loggable
import com.solrotix.logging.makeLogTag
import org.json.JSONObject

class NielsenSession(
    internal val application: Application,
    internal val debugEnabled: Boolean
) : Loggable {

    internal var sdk: NielsenAppSdk? = null

    internal var sender: NielsenEventSender? = null

    private var appId: String? = null

    /**
     * Sets the SDK up for [appId]; a session already set up for it keeps its SDK.
     */
    internal fun start(appId: String, video: VideoAnalyticsPublisherData) {
        // Calling start again with the same id keeps the SDK and sender; a different id closes the
        // old SDK before building a new one.
        if (appId == this.appId && sdk != null) return
        sdk?.close()
        val setup = JSONObject().put("appid", appId).put("sfcode", video.sfCode).put("appname", video.analyticsAppName)
        if (debugEnabled) setup.put("nol_devDebug", "DEBUG")
        val appSdk = NielsenAppSdk(application, setup, null)
        this.appId = appId
        sdk = appSdk
        // A fresh sender also means fresh deduplication, since its lastEvent starts over at
        // DEFAULT.
        sender = NielsenEventSender(appSdk)
    }

    /**
     * Each call wraps the same preferences file in a new NielsenSettings.
     */
    fun getNielsenSettingsStorageManager(): NielsenSettings =
        NielsenSettings(application.getSharedPreferences("nielsen_settings", Context.MODE_PRIVATE))

    override val logTag: String get() = makeLogTag()
}
