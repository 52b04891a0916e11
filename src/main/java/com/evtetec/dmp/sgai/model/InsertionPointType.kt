package com.evtetec.dmp.sgai.model

/**
 * Where an insertion point places its content: a bumper before the pre-roll, the pre-roll, or a
 * mid-roll.
 */
enum class InsertionPointType {
    BUMPER,
    PRE_ROLL,
    MID_ROLL,
}
