/*
 * Wraps the Nielsen AppSdk in an internal subclass that adds nothing and passes context, JSON
 * config and an optional notifier straight through.
 */
package com.solrotix.analytics.tracker.nielsen.video.configuration

import android.content.Context
import com.nielsen.app.sdk.AppSdk
import com.nielsen.app.sdk.IAppNotifier
import org.json.JSONObject

internal class NielsenAppSdk
    constructor(
        context: Context,
        config: JSONObject,
        nielsenAppNotifier: IAppNotifier?,
    ) : AppSdk(context, config, nielsenAppNotifier)
