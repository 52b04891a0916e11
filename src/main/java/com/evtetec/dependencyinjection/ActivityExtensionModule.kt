/*
 * Supplies the activity's Intent and its extras under IntentExtras, substituting an empty Intent
 * or Bundle when either is null.
 */
package com.evtetec.dependencyinjection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class ActivityExtensionModule {

    @Provides
    fun provideIntent(activity: Activity) = activity.intent ?: Intent()

    @Provides
    @IntentExtras
    fun provideIntentExtras(intent: Intent) = intent.extras ?: Bundle()
}
