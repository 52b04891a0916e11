package com.evtetec.dmp.sgai

interface SnapPositionProvider {
    fun snapPosition(
        requestedPositionMs: Long,
        breakStartPositionMs: Long,
        breakEndPositionMs: Long,
    ): Long = SnapPositionUtils.snapPosition(this, requestedPositionMs, breakStartPositionMs, breakEndPositionMs)

    companion object {
        // Uses only the default snapPosition, so all behaviour comes from SnapPositionUtils.
        val BreakStart: SnapPositionProvider =
            object : SnapPositionProvider {}
    }
}
