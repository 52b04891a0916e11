/*
 * Holds the saved-state key built from BtmpView's qualified name, the DRM substrings for debug
 * labels, and tracking-map keys.
 */
package com.evtetec.mediaplayer.player.btmp.view

internal val SAVED_STATE_KEY = "${BtmpView::class.qualifiedName}.savedState"
private const val DRM_PROTECTION_TYPE = "drmProtectionType"
private const val FGUID = "fguid"
private const val D_US_PRIVACY = "d_us_privacy"
private const val PAL = "pal"
internal val DRM_TYPES = arrayOf("_drm", "WIDEVINE", "FAIRPLAY", "PLAYREADY")
