/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.NotificationSettings, implementable
 * as a lambda.
 */
package com.evtetec.navigation

public fun interface NotificationSettingsNavigator : ActivityNavigator<ActivityArguments.NotificationSettings>
