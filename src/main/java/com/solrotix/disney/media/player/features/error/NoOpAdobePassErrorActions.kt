/*
 * Implements AdobePassErrorActions with no side effects: onUnauthorized always reports success,
 * and the other two requests do nothing.
 */
package com.solrotix.disney.media.player.features.error

object NoOpAdobePassErrorActions : AdobePassErrorActions {
    override suspend fun onUnauthorized(): Result<Unit> = Result.success(Unit)
    override suspend fun onMvpdLinkRequested() { /* no-op */ }
    override suspend fun onOneIdLoginRequested() { /* no-op */ }
}
