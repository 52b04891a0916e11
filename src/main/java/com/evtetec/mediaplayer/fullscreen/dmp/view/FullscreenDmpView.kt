/*
 * Renders the fullscreen local player screen from FullscreenDmpViewState. Each render first syncs
 * immersive mode with the orientation. It then either finishes the activity once the playlist has
 * ended, or adds the player fragment to the top container and the playlist fragment to the bottom
 * one. Fragments are looked up by tag, so once added they are kept and never replaced by later
 * renders. initialize wires up navigation to a back press and pads the root for insets, and
 * destroy removes that insets listener.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.view

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.savedstate.SavedStateRegistry
import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.databinding.ActivityFullscreenDmpBinding
import com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.Container
import com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.FullscreenDmpViewState
import com.evtetec.mediaplayer.player.dmp.createDmpFragment
import com.evtetec.mediaplayer.player.telx.DmpActionEvent
import com.evtetec.mediaplayer.playlist.createMediaPlaylistFragment
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.telx.event.WarningEvent
import io.reactivex.Observable

/**
 * Android MVI view responsible for displaying the fullscreen local player.
 */
class FullscreenDmpView(
    private val fragmentManager: FragmentManager,
    private val upNavigationRelay: Observable<@JvmSuppressWildcards UpNavigationPressed>,
    private val activityHelper: ActivityHelper,
    private val courier: Courier,
    private val adUnit: String,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) :
    AndroidBindingMviView<ActivityFullscreenDmpBinding, FullscreenDmpIntent, FullscreenDmpViewState>(
        savedStateRegistry,
        SAVED_STATE_KEY,
        exceptionHandler
    ) {

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ActivityFullscreenDmpBinding =
        ActivityFullscreenDmpBinding::inflate

    /**
     * Last orientation handled by this view; null until the first render.
     */
    var orientation: Int? = null

    override fun intentSources(): List<Observable<out FullscreenDmpIntent>> {
        // The view emits no intents; up navigation is handled directly in initialize instead of
        // being turned into an intent.
        return emptyList()
    }

    override fun render(viewState: FullscreenDmpViewState, savedState: Bundle?) {
        // Orientation is handled before the playlistEnded check, so immersive mode and the
        // telemetry event still update on the render that finishes the activity.
        handleOrientation(viewState.orientation)
        viewState.topContainer.let { topContainer ->
            viewState.bottomContainer.let { bottomContainer ->
                if (viewState.playlistEnded) {
                    // When the playlist has ended, both containers are ignored and no fragment is
                    // loaded.
                    activityHelper.finish()
                } else {
                    // A null container leaves its slot as it is, keeping any fragment already
                    // added there.
                    if (topContainer != null) updateTopContainer(topContainer)
                    if (bottomContainer != null) updateBottomContainer(bottomContainer)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initialize() {
        setupUpNavigationButton()
        // In landscape only horizontal padding for the display cutout is applied; in portrait only
        // top and bottom padding for the system bars. Returning CONSUMED stops the insets from
        // reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.fullscreenDmpContainer) { view, insets ->
            if (activityHelper.landscape) {
                insets.getInsets(WindowInsetsCompat.Type.displayCutout())
                    .let { view.setPadding(it.left, 0, it.right, 0) }
            } else {
                insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    .let { view.setPadding(0, it.top, 0, it.bottom) }
            }
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun handleOrientation(newOrientation: Int) {
        val previousOrientation = orientation
        // For example, a first render in landscape sends no event, enters immersive mode and
        // stores the value. A later portrait render sends "Exit fullscreen" and exits immersive
        // mode. Repeating the same orientation does nothing.
        if (previousOrientation == null || newOrientation != previousOrientation) {
            val isLandscape = newOrientation == Configuration.ORIENTATION_LANDSCAPE
            val telxActionName =
                if (previousOrientation != null) {
                    // No event for the initial orientation
                    if (isLandscape) "Enter fullscreen" else "Exit fullscreen"
                } else {
                    null
                }
            if (telxActionName != null) {
                courier.send(DmpActionEvent(telxActionName, emptyMap()))
            }

            if (isLandscape) activityHelper.enterImmersiveMode() else activityHelper.exitImmersiveMode()
            orientation = newOrientation
        }
    }

    private fun loadFragment(
        tag: String,
        @IdRes containerId: Int,
        createFragment: () -> Fragment
    ) = fragmentManager.run {
        // Pending transactions are run first so that a fragment added by an earlier commit is
        // found by tag, which prevents a second add under the same tag.
        executePendingTransactions()
        findFragmentByTag(tag) ?: run {
            if (fragmentManager.isStateSaved)
                courier.send(
                    WarningEvent("Added Web Browser fragment after state Saved")
                )
            // allowStateLoss lets the add go through after the state has been saved instead of
            // throwing; that case is reported as a warning just before.
            commit(allowStateLoss = true) {
                add(containerId, createFragment(), tag)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun setupUpNavigationButton() {
        // Errors from the relay are reported as warnings instead of crashing, and the subscription
        // is registered with the base view's composite disposable.
        upNavigationRelay
            .subscribe({ handleUpNavigation(it) }, { reportUpNavigationError(it) })
            .also { it.addToCompositeDisposable() }
    }

    private fun handleUpNavigation(upNavigationPressed: UpNavigationPressed) {
        // The pressed event carries nothing used here; every emission triggers one back press.
        activityHelper.performBackPress()
    }

    private fun reportUpNavigationError(error: Throwable) {
        courier.send(WarningEvent("Unexpected error from FullscreenPlayerView.upNavigationRelay", error))
    }

    private fun updateTopContainer(topContainer: Container.TopContainer) {
        loadFragment("TAG_LOCAL_PLAYER_FRAGMENT", R.id.topContainer) {
            createTopFragment(topContainer)
        }
    }

    private fun updateBottomContainer(bottomContainer: Container.BottomContainer) {
        loadFragment("TAG_PLAYLIST_FRAGMENT", R.id.bottomContainer) {
            createBottomFragment(bottomContainer)
        }
    }

    private fun createTopFragment(
        topContainer: Container.TopContainer
    ): Fragment {
        // The ad unit given to the view's constructor is passed through unchanged to the player
        // fragment.
        return createDmpFragment(topContainer.playbackMediaData, adUnit)
    }

    private fun createBottomFragment(
        bottomContainer: Container.BottomContainer
    ): Fragment = createMediaPlaylistFragment(
        bottomContainer.playlistSource,
        bottomContainer.playlistRequestParams
    )

    override fun destroy() {
        super.destroy()
        // Removes the listener set in initialize, so it no longer runs for this container.
        ViewCompat.setOnApplyWindowInsetsListener(binding.fullscreenDmpContainer, null)
    }
}

/**
 * Derived from the qualified class name, giving
 * "com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpView.savedState" as the saved-state
 * registry key.
 */
internal val SAVED_STATE_KEY = "${FullscreenDmpView::class.qualifiedName}.savedState"
