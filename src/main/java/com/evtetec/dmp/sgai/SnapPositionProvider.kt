package com.evtetec.dmp.sgai

interface SnapPositionProvider {
    fun snapPosition(
        requestedPositionMs: Long,
        breakStartPositionMs: Long,
        breakEndPositionMs: Long,
    ): Long = breakStartPositionMs

    companion object {
        // Uses only the default snapPosition, which lands on the break's start.
        val BreakStart: SnapPositionProvider =
            object : SnapPositionProvider {}
    }
}
