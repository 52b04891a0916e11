/*
 * Token kinds from TV-provider lookups; only ONEID changes the authorization source.
 */
package com.solrotix.media.init.tve

enum class TveTokenType2 {
    ADOBE,
    ONEID
}
