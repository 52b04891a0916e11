/*
 * Reasons an age check can block: a configured age band or supervision.
 */
package com.evtetec.fantasygames.googleplayprivacy.agesignals

enum class BlockReason {
    CONFIG_BLOCKED_AGE_BAND,
    SUPERVISION_RESTRICTED,
}
