/*
 * Fixes PlatformApplicationConfigurationData's app name to a single constant.
 */
package com.solrotix.watchespn.sdk

private const val APP_NAME = "AppName"

class MobileConfigurationData: PlatformApplicationConfigurationData(APP_NAME)
