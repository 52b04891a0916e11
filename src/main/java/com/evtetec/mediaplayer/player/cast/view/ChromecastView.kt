/*
 * Draws the Chromecast screen from each view state, but only when the cast service gave a remote
 * media client and the content is unauthenticated playback. The first render that qualifies builds
 * the cast engine through the fragment helper, inflates its controls, and binds, shows and fills
 * the title bar. Later renders reuse that engine. Each render then loads media if the state asks
 * for it, and shows or hides the controls to match the state. The view raises no intents of its
 * own, so its input comes only from the view model.
 */
package com.evtetec.mediaplayer.player.cast.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.savedstate.SavedStateRegistry
import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.mediaplayer.cast.ChromecastService
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.databinding.VodChromecastFragmentBinding
import com.evtetec.mediaplayer.player.cast.ChromecastEngine
import com.evtetec.mediaplayer.player.cast.ChromecastFragmentHelper
import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastControlsState
import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastViewState
import com.evtetec.mediaplayer.player.shared.titlebar.MediaTitleBar
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.player.data.MediaData
import com.evtetec.player.data.MediaPlaybackData
import com.evtetec.player.data.UnauthenticatedPlayback
import io.reactivex.Observable

/**
 * Key under which the base view keeps its saved state in the registry; it is built from this
 * class's qualified name.
 */
private val SAVED_STATE_KEY = ChromecastView::class.qualifiedName + ".savedState"

class ChromecastView(
  private val playerControlResources: PlayerControlResources,
  private val chromecastFragmentHelper: ChromecastFragmentHelper,
  chromecastService: ChromecastService,
  courier: Courier,
  val drawableHelper: DrawableHelper,
  activityHelper: ActivityHelper,
  shareHelper: ShareHelper,
  savedStateRegistry: SavedStateRegistry,
  exceptionHandler: (Throwable) -> Unit
) : AndroidBindingMviView<VodChromecastFragmentBinding, ChromecastIntent, ChromecastViewState>(
  savedStateRegistry = savedStateRegistry,
  savedStateKey = SAVED_STATE_KEY,
  exceptionHandler = exceptionHandler
) {
  override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VodChromecastFragmentBinding =
    VodChromecastFragmentBinding::inflate

  /**
   * Read once at construction and never refreshed, so a client that becomes available later is not
   * picked up by this view.
   */
  private val remoteMediaClient = chromecastService.getRemoteMediaClient()
  /**
   * Null until the first qualifying render builds it, and every engine call uses a safe call, so
   * those calls do nothing before then.
   */
  private var chromecastEngine: ChromecastEngine? = null
  private val titleBar = MediaTitleBar(activityHelper, shareHelper, courier)

  private fun hideCastControls() {
    chromecastEngine?.hideControls()
  }

  private fun inflateCastControls() {
    chromecastEngine?.inflateControls()
    // Only reached from initCastEngine, so the title bar is bound once, right after the engine's
    // controls exist.
    chromecastFragmentHelper.bindTitleBar(titleBar)
  }

  private fun initCastEngine(mediaData: MediaData) {
    // Without a client no engine is built and chromecastEngine stays null, which turns every later
    // engine call into a no-op.
    if (remoteMediaClient != null) {
      chromecastEngine = chromecastFragmentHelper.buildCastEngine(remoteMediaClient, playerControlResources, mediaData, drawableHelper)
      inflateCastControls()
    }
  }

  private fun loadMediaData(mediaData: MediaData, mediaPlaybackData: MediaPlaybackData) {
    chromecastEngine?.loadMedia(mediaData, mediaPlaybackData)
  }

  private fun showControls() {
    chromecastEngine?.showControls()
  }

  private fun showTitleBar(mediaData: MediaData) {
    titleBar.show()
    titleBar.update(mediaData)
  }

  override fun intentSources(): List<Observable<out ChromecastIntent>> {
    // There are no sub views with intent sources
    return listOf()
  }

  override fun render(viewState: ChromecastViewState, savedState: Bundle?) {
    // Because the client is fixed at construction, a null here skips every render for the whole
    // life of this view.
    if (remoteMediaClient == null) return

    val playableMediaContent = viewState.playableMediaContent
    // Any other content type is ignored, so nothing is drawn for it.
    if (playableMediaContent is UnauthenticatedPlayback) {
      val mediaData = playableMediaContent.mediaData
      // The null engine marks the first render, so the engine and title bar are set up once and
      // later states reuse them.
      if (chromecastEngine == null) {
        initCastEngine(mediaData)
        showTitleBar(mediaData)
      }

      // Media is loaded on every render that has loadMedia set, so the load repeats if the flag
      // stays true across several states.
      if (viewState.loadMedia) {
        loadMediaData(mediaData, playableMediaContent.mediaPlaybackData)
      }

      // Visibility is applied again on every render, even when the controls state has not changed.
      when (viewState.controlsState) {
        ChromecastControlsState.SHOW_CONTROLS -> showControls()
        ChromecastControlsState.HIDE_CONTROLS -> hideCastControls()
      }
    }
  }
}
