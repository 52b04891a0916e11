package com.lansano.otpublishers.headless.gpp

/**
 * Binary fields of the GPP consent strings.
 */
object BinaryEncoder {
    /**
     * The value in binary, left-padded with zeros to [length] digits (2 with length 2 gives "10").
     */
    @JvmStatic
    fun toPaddedBinary(value: Int, length: Int): String = Integer.toBinaryString(value).padStart(length, '0')
}
