/*
 * Lists audio format kinds, from None through a final Last entry.
 */
package com.jalvivik.nve.player.json

enum class AudioFormat {
    None,
    Lpcm,
    DolbyDigital,
    DolbyAtmos,
    Last
}
