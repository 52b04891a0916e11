/*
 * Pairs the previous and current Session, and either may be null.
 */
package com.jalnovo.sdk.session

import com.jalnovo.sdk.orchestration.common.Session

data class SessionChangedEvent(
    val oldSessionInfo : Session?,
    val newSessionInfo : Session?
)
