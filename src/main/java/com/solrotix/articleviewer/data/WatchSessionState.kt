/*
 * Lists four watch session states, with no data or behaviour attached.
 */
package com.solrotix.articleviewer.data

enum class WatchSessionState {
    LOGIN,
    LOGOUT,
    Initializing,
    Unknown
}
