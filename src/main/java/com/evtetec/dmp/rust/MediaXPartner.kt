/*
 * Names the partner a playback service is set up for, through MediaXPlaybackServiceParameters.
 */
package com.evtetec.dmp.rust

enum class MediaXPartner {
    Standalone, Disney, ESPN
}
