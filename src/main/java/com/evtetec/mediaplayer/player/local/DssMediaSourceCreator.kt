/*
 * Names the MediaDrm security-level property key and its L3 value.
 */
package com.evtetec.mediaplayer.player.local

const val MEDIA_DRM_SECURITY_LEVEL_PROPERTY_KEY = "securityLevel"
const val MEDIA_DRM_SECURITY_LEVEL_L3 = "L3"
