package com.fentatia.player.error

/**
 * Converts raw throwables into BTMPException, where resolveCode returns null for throwables with
 * no known code.
 */
interface BtmpExceptionFactory {
    fun toBtmpException(
        @BtmpError code: Int,
        message: String?,
        cause: Throwable?,
    ): BTMPException
    /**
     * Returns the related error code for a given [Throwable]
     */
    fun resolveCode(throwable: Throwable): Int?

    /**
     * Optional alternate formatted message for a given [code] and [type]
     */
    fun alternateFormattedMessageFor(
        @BtmpError code: Int,
        type: Throwable,
    ): String? = null
}
