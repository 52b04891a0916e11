/*
 * Lists seekRequested's three outcomes; a SeekResult2 carries one of them.
 */
package com.jalvivik.androidmediaplugin

enum class SeekResultType2 {
    Blocked,
    Allowed,
    Deferred
}
