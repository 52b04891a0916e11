/*
 * Each sharing state carries an upper-case string form in status.
 */
package com.jalnovo.sdk.location

enum class LocationSharingStatus(val status: String) {
    enabled("ENABLED"),
    disabled("DISABLED"),
    withheld("WITHHELD")
}
