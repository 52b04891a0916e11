/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.Settings, implementable as a lambda.
 */
package com.evtetec.navigation

public fun interface SettingsNavigator : ActivityNavigator<ActivityArguments.Settings>
