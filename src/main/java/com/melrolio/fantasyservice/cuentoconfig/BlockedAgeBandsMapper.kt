/*
 * Returns the config's blocked age bands uppercased with the root locale, so the device language
 * cannot change the letters.
 */
package com.melrolio.fantasyservice.cuentoconfig

import com.melrolio.fantasyservice.cuentoconfig.model.AgeVerificationConfig

import java.util.Locale

class BlockedAgeBandsMapper : (AgeVerificationConfig) -> List<String> {
  override fun invoke(config: AgeVerificationConfig): List<String> =
    config.blockedAgeBands.map { it.uppercase(Locale.ROOT) }.toList()
}
