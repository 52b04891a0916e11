/*
 * Dagger module that holds the activity and session a subclass is built with, and provides
 * override strings for that activity with the language code "en".
 */
package com.fentatia.paywall.dagger

import android.app.Activity
import com.calvetra.config.strings.StringKeyOverrideStrings
import com.jalnovo.sdk.Session
import dagger.Provides

@dagger.Module
abstract class BaseModule(
    @JvmField val activity: Activity,
    @JvmField val bamSdkSession: Session
) {

    @Provides
    fun getStringKeyOverrideStrings(): StringKeyOverrideStrings {
        return StringKeyOverrideStrings(activity, activity.resources, "en")
    }
}
