/*
 * Starts an authenticated playback session and publishes it. It feeds analytics data from the
 * media item when there is one, starts the session, and marks it loaded for live-TV or open
 * authorization. It then stores the session on the view and the authenticated media session, and
 * finally emits an UpdateAuthenticatedSession intent.
 */
package com.evtetec.mediaplayer.player.local.view

import com.evtetec.mediaplayer.player.authvod.AuthenticatedMediaSession
import com.evtetec.player.data.AuthenticatedPlayback
import com.jalnovo.sdk.media.MediaAnalyticsKey
import com.jalnovo.sdk.media.MediaItem
import com.solrotix.watchespn.sdk.BaseAuthPlaybackSession

private class DisneyMediaPlayerViewStartAuthenticatedPlaybackSession2(
    private val mediaItem: MediaItem?,
    private val view: DisneyMediaPlayerView,
    private val authenticatedSession: AuthenticatedMediaSession,
    private val authenticatedPlayback: AuthenticatedPlayback) :
    Function1<BaseAuthPlaybackSession, Unit> {

  override fun invoke(session: BaseAuthPlaybackSession) {
    // A null media item skips the analytics update, but the session still starts.
    if (mediaItem != null) {
      session.updateConvivaData(
          mediaItem.getTrackingData(MediaAnalyticsKey.conviva),
          mediaItem.defaultPlaylist.activeSource.primaryContent.url)
    }
    session.start()
    // For example, with tveLiveAuthorization false and openAuthorization true, playbackLoaded is
    // still called; only when both are false is it skipped.
    if (authenticatedPlayback.tveLiveAuthorization || authenticatedPlayback.openAuthorization) {
      session.playbackLoaded()
    }
    // Both references are set before the intent is emitted, so subscribers that read them see the
    // new session.
    view.authenticatedPlaybackSession = session
    authenticatedSession.authenticatedPlaybackSession = session
    // The provider logo is refreshed only for live-TV authorization, not for open authorization.
    if (authenticatedPlayback.tveLiveAuthorization) {
      view.updateProviderToolBarLogo()
    }
    view.mediaSessionEventSubject.onNext(
        DisneyMediaPlayerIntent.UpdateAuthenticatedSession(authenticatedSession))
  }

}
