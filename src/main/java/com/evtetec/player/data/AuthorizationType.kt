/*
 * Lists the kinds of authorization a playback can be granted under.
 */
package com.evtetec.player.data

enum class AuthorizationType {
    VIDEO_ON_DEMAND,
    E_PLUS,
    TVE,
    OPEN,
    UNDETERMINED;
}
