/*
 * Outcome of a seek request: blocked, allowed or deferred.
 */
package com.jalvivik.androidmediaplugin

enum class SeekResultType {
    Blocked,
    Allowed,
    Deferred
}
