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
