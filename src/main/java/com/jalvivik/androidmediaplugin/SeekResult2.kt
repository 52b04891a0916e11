/*
 * Wraps the SeekResultType2 that seekRequested returns to allow, block or defer.
 */
package com.jalvivik.androidmediaplugin

class SeekResult2(val resultType: SeekResultType2) {
}
