package com.jalnovo.sdk.session

/**
 * How the SDK gets a new session after its authentication expired, as the app's
 * [AuthenticationExpiredCallback] chooses it (e.g. renewing with an identity token).
 */
interface ReauthorizeMode
