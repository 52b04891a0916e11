/*
 * Launches a coroutine in the given scope that passes each playhead value to the session manager's
 * local bookmark update.
 */
package com.evtetec.dmp.internal.pqoe

import com.jalnovo.sdk.pqoe.models.PlayheadData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal fun PqoeSessionManager.updateBookmarksWithPlayhead(scope: CoroutineScope, playheadFlow: Flow<PlayheadData>) = scope.launch {
    // Collection runs until the flow completes or the scope is cancelled.
    playheadFlow.collect(this@updateBookmarksWithPlayhead::updateLocalBookmarks)
}
