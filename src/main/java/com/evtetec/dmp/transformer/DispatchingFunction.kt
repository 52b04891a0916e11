/*
 * Maps one input to a result by switching on the integer selector fixed at construction. Selectors
 * 0, 1 and 2 cast the input and delegate to a helper. Any other value treats the input as a
 * DisneyMediaPlayerViewState and returns a stopped, control-hidden copy. A mismatched input type
 * throws ClassCastException at the cast.
 */
package com.evtetec.dmp.transformer

import com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpMviModule
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.paywall.accounthold.view.AccountHoldView
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState
import kotlinx.serialization.json.e

/*
Single-argument function whose behaviour is chosen by [selector].
*/
class DispatchingFunction(@JvmField val selector: Int) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(input: Any?): Any? =
    when (selector) {
      0 -> ShieldTransformer.configureJson(input as e)
      1 -> FullscreenDmpMviModule.toConfigurationIntent(input as ConfigurationChanged)
      // Type arguments are erased at runtime, so only the Pair type itself is checked here; wrong
      // element types surface later, inside the helper.
      2 -> AccountHoldView.mapClickPair(input as Pair<CharRange, CharRange>)
      else -> {
        // Reached for every selector outside 0–2, including negative ones.
        val state = input as DisneyMediaPlayerViewState
        state.copy(
          footerControlsUiState = state.footerControlsUiState.copy(
            isSecondaryPlayEnabled = false,
            isSecondaryPauseEnabled = false,
            isLiveButtonVisible = true,
            isVodScrubberVisible = false,
            isLiveScrubberVisible = false,
            isAudioTrackButtonVisible = true,
            isSubtitleButtonVisible = false
          ),
          isBuffering = false,
          isPlaying = false,
          onPauseEvent = null,
          pauseFocusBehavior = null,
          playFocusBehavior = null,
          showControls = false
        )
      }
    }
}
