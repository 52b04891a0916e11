/*
 * Returns true when this millisecond position lies within the range, with both beginMs and endMs
 * counting as inside.
 */
package com.jalvivik.nve.player.json

fun Long.isInRange(range: MediaRange): Boolean {
    return this >= range.beginMs && this <= range.endMs
}
