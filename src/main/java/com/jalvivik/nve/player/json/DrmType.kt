/*
 * Names four DRM choices: None, PlayReady, Widevine and Nagra.
 */
package com.jalvivik.nve.player.json

enum class DrmType {
    None,
    PlayReady,
    Widevine,
    Nagra,
}
