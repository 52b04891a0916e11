/*
 * Function that returns a bet config's exit modal sheet list as it stands.
 */
package com.melrolio.fantasyservice.espnbet

import com.melrolio.fantasyservice.espnbet.model.BetConfig
import com.melrolio.fantasyservice.espnbet.model.BetSheetData

class ExitModalSelector : Function1<BetConfig, List<BetSheetData>> {
    override fun invoke(config: BetConfig): List<BetSheetData> = config.exitModal
}
