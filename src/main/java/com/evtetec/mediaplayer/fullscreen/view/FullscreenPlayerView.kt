/*
 * Drives a fullscreen player screen by putting a player fragment in the top container and a
 * playlist fragment in the bottom one, based on each rendered view state. render picks one outcome
 * per state: it finishes the activity when the playlist has ended, sends a requested orientation
 * to the fragments, or loads the containers. Fragments are added through a shared helper that
 * skips any tag already present, so each container's fragment is created once. initialize
 * subscribes to the up-navigation and menu-loaded relays, and their errors are sent as warnings
 * rather than rethrown.
 */
package com.evtetec.mediaplayer.fullscreen.view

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
import com.evtetec.mediaplayer.fullscreen.viewmodel.Container
import com.evtetec.mediaplayer.fullscreen.viewmodel.FullscreenPlayerViewState
import com.evtetec.mediaplayer.player.cast.createChromecastFragment
import com.evtetec.mediaplayer.player.local.createVideoOnDemandFragment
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
        savedStateKey = SAVED_STATE_KEY,
        exceptionHandler
) {

    override val viewBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> ActivityFullscreenPlayerBinding = ActivityFullscreenPlayerBinding::inflate

    private var currentMediaData: PlayableMediaContent? = null

    /**
     * Returns no intent streams, so this view only renders state and reacts to the two toolbar
     * relays.
     */
    override fun intentSources(): List<Observable<out FullscreenPlayerIntent>> {
        return emptyList()
    }

    private fun createCastPlayerFragment(playableMediaContent: PlayableMediaContent) =
            createChromecastFragment(playableMediaContent, playerControlResources)

    private fun createVideoOnDemandPlayerFragment(playableMediaContent: PlayableMediaContent) =
            createVideoOnDemandFragment(playableMediaContent, playerControlResources)

    /**
     * Depending on if we are playing local or Chromecast media, update the current fragment.
     */
    private fun updateTopContainer(topContainer: Container.TopContainer, currentTopContainer: Container.TopContainer) {
        currentMediaData = topContainer.playbackMediaData
        // The passed container's tag picks the player: the cast tag loads the Chromecast fragment,
        // and any other value loads the local on-demand player. loadFragment keeps an existing
        // fragment with the same tag, so new playbackMediaData does not reach a player that is
        // already shown.
        if (currentTopContainer.fragmentTag == "TAG_CAST_FRAGMENT") {
            loadFragment(
                    "TAG_CAST_FRAGMENT",
                    R.id.topContainer,
                    {
                        createCastPlayerFragment(topContainer.playbackMediaData)
                    })
        } else {
            loadFragment(
                    "TAG_LOCAL_PLAYER_FRAGMENT",
                    R.id.topContainer,
                    {
                        createVideoOnDemandPlayerFragment(topContainer.playbackMediaData)
                    })
        }
    }

    private fun updateBottomContainer(bottomContainer: Container.BottomContainer) {
        // The playlist fragment is built only when none with this tag exists, so later states with
        // other playlist parameters leave the shown playlist unchanged.
        loadFragment(
                "TAG_PLAYLIST_FRAGMENT",
                R.id.bottomContainer,
                {
                    val playlistRequestParams = bottomContainer.playlistRequestParams
                    createMediaPlaylistFragment(
                            bottomContainer.playlistSource,
                            playlistRequestParams)
                })
    }

    /**
     * Initialize the Cast toolbar button.
     */
    private fun initializeCast() {
        // Errors are sent as warnings, and the subscription then ends because onError terminates
        // it, so any later menu loads are ignored.
        onMenuFinishedLoadRelay.subscribe(
                { event ->
                    binding.toolbarContent.toolbar.menu.findItem(R.id.mediaRouteMenuItem)?.let {
                        chromecastMediaRouterHelper.initializeCastActionItem(it)
                    }
                },
                { throwable ->
                    courier.send(WarningEvent("Unexpected error from FullscreenPlayerView.onMenuFinishedLoadRelay", throwable))
                }
        ).addToCompositeDisposable()
    }

    override fun initialize() {
        initializeCast()
        setupUpNavigationButton()
    }

    override fun render(viewState: FullscreenPlayerViewState, savedState: Bundle?) {
        val topContainer = viewState.topContainer
        val bottomContainer = viewState.bottomContainer

        // The branches are checked in order and only one runs. An ended playlist wins over a
        // requested orientation, and the containers are updated only when neither is set. For
        // example, a state with an orientation and new containers only forwards the orientation.
        when {
            viewState.playlistEnded -> {
                activityHelper.finish()
            }
            viewState.requestedOrientation != null -> {
                sendSystemEventToFragment(RequestedOrientation(viewState.requestedOrientation, fromCast = false))
            }
            else -> {
                topContainer?.let { updateTopContainer(it, viewState.topContainer) }
                bottomContainer?.let { updateBottomContainer(it) }
            }
        }
    }

    /**
     * Subscribe to up navigation presses from the toolbar and perform a back press.
     */
    private fun setupUpNavigationButton() {

        // Each up press becomes a back press, and a relay error is reported and ends the
        // subscription.
        upNavigationRelay.subscribe(
                {
                    activityHelper.performBackPress()
                },
                { throwable ->
                    courier.send(WarningEvent("Unexpected error from FullscreenPlayerView.upNavigationRelay", throwable))
                }
        ).addToCompositeDisposable()
    }

    /**
     * Send a SystemEvent to the currently loaded fragment.
     */
    private fun sendSystemEventToFragment(systemEvent: SystemEvent) {
        // Fragments get the event in the manager's list order. The first interceptor that returns
        // true stops delivery, and if none does, the event is dropped.
        val iterator = fragmentManager.fragments.iterator()
        while (iterator.hasNext()) {
            val fragment = iterator.next()
            if (fragment is HasSystemEventInterceptor) {
                val processed = fragment.systemEventInterceptor.process(systemEvent)
                if (processed) {
                    break
                }
            }
        }
    }

    /**
     * Load a new fragment into the given container unless one with the same tag is already present.
     */
    private fun loadFragment(tag: String, container: Int, createFragment: () -> Fragment) {
        // Runs queued transactions first so that a fragment committed by an earlier render is
        // found by its tag and not added a second time.
        fragmentManager.executePendingTransactions()
        var fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            // Committing after state is saved may lose the transaction if the activity is recreated;
            // the warning is sent before the commit, so the event is recorded either way.
            if (fragmentManager.isStateSaved) {
                courier.send(WarningEvent("Added Web Browser fragment after state Saved"))
            }
            val fragmentTransaction = fragmentManager.beginTransaction()
            // The factory is called only here, so nothing is built when the tag is already
            // present.
            fragment = createFragment()

            // replace removes whatever fragment is in the container, for example swapping the cast
            // player for the local one when the tag changes.
            fragmentTransaction.replace(container, fragment, tag)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }
}
