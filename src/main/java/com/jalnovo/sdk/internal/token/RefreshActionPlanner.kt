/*
 * Maps a force flag and token service configuration to one RefreshAction value.
 */
package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.configuration.TokenServiceConfiguration

internal interface RefreshActionPlanner {
    fun getRefreshAction(force: Boolean, configuration: TokenServiceConfiguration): RefreshAction
}
