package com.solrotix.billing.configuration

import android.content.SharedPreferences
import com.jalnovo.sdk.internal.configuration.ConfigurationHostName
import java.util.Locale

class HostNameConfiguration(
  val preferences: SharedPreferences,
) {

  fun getEnvironment(): String {
    // A missing or unknown "DssHostName" value falls back to RELEASE, reported as "prod".
    val hostName = preferences.getString("DssHostName", null)?.parseHostName() ?: ConfigurationHostName.RELEASE

    return when (hostName) {
      ConfigurationHostName.DEV -> "dev"
      ConfigurationHostName.STAGING -> "stg"
      else -> "prod"
    }
  }

  /**
   * The DSS host name in use: "dev", "stg" or "prod".
   */
  fun dssHost(): String = getEnvironment()

  /**
   * Stores [hostName] as the DSS host when it names a known host other than the one in use, and
   * tells whether it did. The session is built from the stored host, so the new one takes effect
   * when the app starts again; the store is written at once for that reason.
   */
  fun hostChanged(hostName: String?): Boolean {
    val newHost = hostName?.parseHostName() ?: return false
    val currentHost = preferences.getString("DssHostName", null)?.parseHostName() ?: ConfigurationHostName.RELEASE
    if (newHost == currentHost) {
      return false
    }
    preferences.edit().putString("DssHostName", hostName.lowercase(Locale.US)).commit()
    return true
  }

  companion object {
    fun String.parseHostName(): ConfigurationHostName? {
      // Matching ignores case, so "DEV" and "dev" both parse; anything else gives null.
      return when (lowercase(Locale.US)) {
        "dev" -> ConfigurationHostName.DEV
        "stg" -> ConfigurationHostName.STAGING
        "prod" -> ConfigurationHostName.RELEASE
        else -> null
      }
    }
  }
}
