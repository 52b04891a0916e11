package com.solrotix.fantasy.location

/**
 * Formats the low byte of a number as two lowercase hex digits.
 */
object HexPadder : (Number) -> String {
    /**
     * Only the low eight bits count, so 256 gives "00" and -1 gives "ff".
     */
    override fun invoke(number: Number): String {
        // Masking with 0xff after the byte conversion stops negative bytes from widening to eight
        // hex digits.
        return number.toByte()
            .toInt()
            .let { byteNumber ->
                java.lang.Integer.toHexString(byteNumber and 0xff)
                    .padStart(2, '0')
            }
    }
}
