/*
 * Configures the SDK for one mobile integration. It passes a fixed partner name and default mobile
 * platform, application and configuration data to BaseConfigure, with the config URL and flags
 * unchanged. It reports an android platform string and the GOOGLE platform type.
 */
package com.solrotix.watchespn.sdk

import android.content.Context

private const val CONFIG_PARTNER = "espn-tournament-challenge"
private const val CONVIVA_PLATFORM = "android"

/*
 * <p>TournamentChallengeMobileConfigure is used to configure the SDK for any tournament challenge
 * mobile app integration.</p>
 */
class TournamentChallengeMobileConfigure(
    context: Context,
    debug: Boolean = false,
    qa: Boolean = false,
    configUrl: String? = null
) : BaseConfigure(
    context,
    debug,
    qa,
    configUrl,
    null,
    MobilePlatformConfigurationData(),
    MobileApplicationConfigurationData(CONFIG_PARTNER),
    MobileConfigurationData()
) {
    override fun convivaPlatform(): String = CONVIVA_PLATFORM
    override fun platformType(): PlatformType = PlatformType.GOOGLE
}
