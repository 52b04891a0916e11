package com.fentatia.player.stream.config

internal object Constants {
    /**
     * 8 * 1024 = 8192 KB. Const evaluation allows KB_IN_MB to be declared after this.
     */
    const val EIGHT_MB_IN_KB = 8 * KB_IN_MB
    const val KB_IN_MB = 1024
}
