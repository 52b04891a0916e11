package com.solrotix.disney.media.player.viewmodel

import com.solrotix.auth.adobe.core.model.SessionState2
import kotlinx.coroutines.flow.Flow
import kotlin.Unit

/**
 * Inner suspend lambda of refreshAuthData: dispatches SessionState2.Refresh for each emitted value.
 * @param viewModel The DisneyMediaPlayerViewModel instance
 */
class RefreshAuthDataCollector(
    private val viewModel: DisneyMediaPlayerViewModel,
) : suspend (Unit) -> Flow<Unit> {
    @Suppress("UNUSED_EXPRESSION")
    override suspend fun invoke(value: Unit): Flow<Unit> {
        // The !! assumes authManager is still non-null when the lambda runs; if it is null by
        // then, this throws inside the flow.
        return viewModel.authManager!!.dispatch(SessionState2.Refresh)
    }
}
