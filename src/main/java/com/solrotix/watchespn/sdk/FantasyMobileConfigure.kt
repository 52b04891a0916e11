/*
 * Configures BaseConfigure for the fantasy mobile client, passing mobile platform, application and
 * configuration data with its own config partner, and reporting an android Conviva platform and
 * the GOOGLE platform type; debug and qa default to false.
 */
package com.solrotix.watchespn.sdk

import android.content.Context

private const val CONVIVA_PLATFORM = "android"
private const val CONFIG_PARTNER = "espn-fantasy"

internal class FantasyMobileConfigure
constructor(context: Context, debug: Boolean = false, qa: Boolean = false) :
    BaseConfigure(
        context,
        debug,
        qa,
        null,
        null,
        MobilePlatformConfigurationData(),
        MobileApplicationConfigurationData(CONFIG_PARTNER),
        MobileConfigurationData()) {

    override fun convivaPlatform() = CONVIVA_PLATFORM

    override fun platformType() = PlatformType.GOOGLE
 }
