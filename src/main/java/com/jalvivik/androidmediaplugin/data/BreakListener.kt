package com.jalvivik.androidmediaplugin.data

/**
 * Has no members, so implementing it adds no callbacks to override.
 */
interface BreakListener {

}
