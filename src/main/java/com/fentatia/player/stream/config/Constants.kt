/*
 * KB_IN_MB also serves as DeviceProfile's bytes-to-KB divisor.
 */
package com.fentatia.player.stream.config

internal object Constants {
    const val KB_IN_MB = 1024
    /**
     * 8 * 1024 = 8192 KB.
     */
    const val EIGHT_MB_IN_KB = 8 * KB_IN_MB
}
