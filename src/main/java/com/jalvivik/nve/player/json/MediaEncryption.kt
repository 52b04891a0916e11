package com.jalvivik.nve.player.json

/**
 * Represents media encryption schemes supported
 *
 * |Field Name==> |Description ==> |
 * |:------:|------|
 * | `None` | |
 * | `Ctr` | Counter Mode |
 * | `Cbcs` | Cipher block chaining |
 *
 * Related Fields: [MediaDecoderCapabilities]
 */
enum class MediaEncryption {
    /**
     * None sits beside real schemes, so an encryption list can state it explicitly.
     */
    None,
    Ctr, // AES Counter Mode
    Cbcs // Pattern based CBC 
}
