/*
 * Lists the activity's startup phases. Only the looping phase carries data: the splash sponsorship
 * it runs with.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import com.melrolio.fantasyservice.cuentoconfig.model.SplashSponsorship

sealed class ActivityPhase {
    data class Phase2Loop(val sponsorship: SplashSponsorship) : ActivityPhase()
    data object Phase2Finalize: ActivityPhase()
    data object Phase3: ActivityPhase()
    data object Done: ActivityPhase()
}
