/*
 * Picks one of four conversions by kind: 0 maps a NewIntent through ScreenMviModule, 1 tests a
 * pair of numbers, 2 casts the input to PlayerIntent and returns Unit, and any other kind returns
 * a OneIdSession's loggedIn flag.
 */
package com.evtetec.commerce.screen.injection

import com.evtetec.mvi.relay.NewIntent
import com.evtetec.mydisney.OneIdSession
import com.solrotix.disney.media.player.viewmodel.PlayerIntent

class BranchFunction1(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> ScreenMviModule.mapNewIntent(p1 as NewIntent)
            1 -> {
                val (start, end) = p1 as Pair<*, *>
                val startValue = (start as Number).toInt()
                val endValue = (end as Number).toInt()
                // A non-negative start needs an end of at least 3, and a negative start needs an
                // end of at most 97, so (0, 2) gives false and (-1, 97) gives true.
                if (startValue >= 0) endValue >= 3 else endValue <= 97
            }
            2 -> {
                p1 as PlayerIntent
                Unit
            }
            else -> {
                p1 as OneIdSession
                p1.loggedIn
            }
        }
    }
}
