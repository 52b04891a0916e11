package com.solrotix.fantasy.application.telemetry

import com.jalnovo.sdk.orchestration.common.Session

/**
 * Builds a comma-separated DSS identifier from the device ID and session ID,
 * plus the account ID when the user is logged in.
 *
 * @return The joined IDs, or a placeholder when there is no session.
 */
fun Session?.dssId(userIsLoggedIn : Boolean) = if (this == null) {
    DUMMY_DSS_ID
} else {
    // With login, the result has three entries, e.g. "dev1,sess1,acct1", or "dev1,sess1,No Account
    // ID" if the account is null.
    mutableListOf(device.id, sessionId).apply {
        if (userIsLoggedIn) {
            add(this@dssId.account?.id ?: DUMMY_ACCOUNT_ID)
        }
    }.joinToString(",")
}

private val DUMMY_ACCOUNT_ID = "No Account ID"
private val DUMMY_DSS_ID = "No DSS ID"
