/*
 * Drives the fullscreen player screen as an MVI view: it inflates the activity binding, wires the
 * cast menu item and up navigation from relays, and turns each rendered view state into fragment
 * transactions. A render either finishes the activity, forwards an orientation request to child
 * fragments, or makes sure a player fragment (local or cast) sits in the top container and the
 * playlist fragment in the bottom one. Every fragment add goes through loadFragment, which keys
 * fragments by tag so repeated renders do not stack duplicates.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.cast.ChromecastMediaRouterHelper
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.databinding.ActivityFullscreenPlayerBinding
import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.Container
import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.FullscreenPlayerViewState
import com.evtetec.mediaplayer.player.btmp.createBtmpFragment
import com.evtetec.mediaplayer.player.cast.ChromecastFragment
import com.evtetec.mediaplayer.player.cast.createChromecastFragment
import com.evtetec.mediaplayer.playlist.createMediaPlaylistFragment
import com.evtetec.mvi.SystemEvent
import com.evtetec.mvi.relay.HasSystemEventInterceptor
import com.evtetec.mvi.relay.OnMenuFinishLoad
import com.evtetec.mvi.relay.RequestedOrientation
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.telx.event.WarningEvent
import io.reactivex.Observable

class FullscreenPlayerView(
    private val fragmentManager: FragmentManager,
    private val playerControlResources: PlayerControlResources,
    private val chromecastMediaRouterHelper: ChromecastMediaRouterHelper,
    private val upNavigationRelay: Observable<UpNavigationPressed>,
    private val onMenuFinishedLoadRelay: Observable<OnMenuFinishLoad>,
    private val activityHelper: ActivityHelper,
    private val courier: Courier,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : AndroidBindingMviView<ActivityFullscreenPlayerBinding, FullscreenPlayerIntent, FullscreenPlayerViewState>(
    savedStateRegistry,
    SAVED_STATE_KEY,
    exceptionHandler
) {

    private var currentMediaData: PlayableMediaContent? = null

    override val viewBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> ActivityFullscreenPlayerBinding =
        ActivityFullscreenPlayerBinding::inflate

    private fun createCastPlayerFragment(playableMediaContent: PlayableMediaContent): ChromecastFragment {
        return createChromecastFragment(playableMediaContent, playerControlResources)
    }

    /**
     * Each time the menu reports it has loaded, the media-route item is handed to the cast helper,
     * and a menu without that item is ignored. An error is logged as a warning and, as with any
     * RxJava subscription, ends the stream.
     */
    private fun initializeCast() {
        addToCompositeDisposable(
            onMenuFinishedLoadRelay
                .subscribe(
                    {
                        binding.toolbarContent.toolbar.menu.findItem(R.id.mediaRouteMenuItem)?.let { menuItem ->
                            chromecastMediaRouterHelper.initializeCastActionItem(menuItem)
                        }
                    },
                    { e -> courier.send(WarningEvent("Unexpected error from FullscreenPlayerView.onMenuFinishedLoadRelay", e)) }
                )
        )
    }

    override fun initialize() {
        initializeCast()
        setupUpNavigationButton()
    }

    /**
     * The view contributes no intent streams of its own.
     */
    override fun intentSources(): List<Observable<out FullscreenPlayerIntent>> {
        return emptyList()
    }

    private fun loadFragment(
        tag: String,
        container: Int,
        createFragment: () -> Fragment
    ) {
        // Flushing pending transactions first lets findFragmentByTag see a fragment committed by
        // an earlier render, so a second render arriving before that commit ran does not add a
        // duplicate.
        fragmentManager.executePendingTransactions()
        // The factory runs only when no fragment has this tag, so a later state with different
        // media leaves the existing fragment in place.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            // A plain commit would throw after state is saved, so the add still goes ahead with
            // commitAllowingStateLoss and the case is only logged.
            if (fragmentManager.isStateSaved) {
                courier.send(WarningEvent("Added Web Browser fragment after state Saved"))
            }

            fragmentManager
                .beginTransaction()
                .add(container, createFragment(), tag)
                .commitAllowingStateLoss()
        }
    }

    private fun loadPlayerFragment(playableMediaContent: PlayableMediaContent) {
        loadFragment("TAG_LOCAL_PLAYER_FRAGMENT", R.id.topContainer) {
            createBtmpFragment(playableMediaContent, playerControlResources)
        }
    }

    /**
     * Offers the event to child fragments in FragmentManager order and stops at the first
     * interceptor whose process returns true. Fragments without an interceptor are skipped, and an
     * event no fragment consumes is dropped.
     */
    private fun sendSystemEventToFragment(event: SystemEvent) {
        for (fragment in fragmentManager.fragments) {
            if (fragment is HasSystemEventInterceptor && fragment.systemEventInterceptor.process(event)) {
                break
            }
        }
    }

    /**
     * Up navigation is turned into a back press through the activity helper.
     */
    private fun setupUpNavigationButton() {
        addToCompositeDisposable(
            upNavigationRelay
                .subscribe(
                    { activityHelper.performBackPress() },
                    { e -> courier.send(WarningEvent("Unexpected error from FullscreenPlayerView.upNavigationRelay", e)) }
                )
        )
    }

    override fun render(viewState: FullscreenPlayerViewState, savedState: Bundle?) {
        val topContainer = viewState.topContainer
        val bottomContainer = viewState.bottomContainer
        // Cases are checked in order, so a state with playlistEnded true and an orientation set
        // only finishes the activity. An orientation request also skips container updates for that
        // state.
        when {
            viewState.playlistEnded -> {
                activityHelper.finish()
                return
            }

            viewState.requestedOrientation != null -> {
                sendSystemEventToFragment(RequestedOrientation(viewState.requestedOrientation, false))
                return
            }

            else -> {
                // Top and bottom are handled independently, and a null container leaves that area
                // untouched.
                topContainer?.let {
                    updateTopContainer(topContainer, viewState.topContainer)
                }
                bottomContainer?.let {
                    updateBottomContainer(it)
                }
            }
        }
    }

    private fun updateBottomContainer(bottomContainer: Container.BottomContainer) {
        loadFragment("TAG_PLAYLIST_FRAGMENT", R.id.bottomContainer) {
            createMediaPlaylistFragment(
                bottomContainer.playlistSource,
                bottomContainer.playlistRequestParams,
                bottomContainer.adTag
            )
        }
    }

    private fun updateTopContainer(topContainer: Container.TopContainer, currentTopContainer: Container.TopContainer) {
        currentMediaData = topContainer.playbackMediaData
        // TAG_CAST_FRAGMENT selects the Chromecast fragment. Any other tag falls back to the local
        // player fragment under its own fixed tag.
        if (currentTopContainer.fragmentTag == "TAG_CAST_FRAGMENT") {
            loadFragment("TAG_CAST_FRAGMENT", R.id.topContainer) {
                createCastPlayerFragment(topContainer.playbackMediaData)
            }
        } else {
            loadPlayerFragment(topContainer.playbackMediaData)
        }
    }
}
