/*
 * Three seek policies; Break2 holds one in its optional seekableState.
 */
package com.jalvivik.androidmediaplugin.data

enum class SeekableState2 {
    AllowJumpToMainContentEdges,
    Allow,
    Blocked
}
