/*
 * Creates a new IntentHelper around the given ActivityHelper on each call.
 */
package com.evtetec.dependencyinjection

import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.IntentHelper

class IntentHelperModule {

    fun providerIntentHelper(activityHelper: ActivityHelper) = IntentHelper(activityHelper)

}
