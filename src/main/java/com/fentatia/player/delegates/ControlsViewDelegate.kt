package com.fentatia.player.delegates

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.ControlVisibilityAction
import com.fentatia.player.PlayerClickEvents
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.R
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.util.fadeIn
import com.fentatia.player.util.fadeOut

/**
 * Shows and hides the player's controls (PlayerView.controlViews and the views of the controls
 * layer) and the other layers, and reports each change of the controls with
 * PlayerEvents.controlsVisible.
 *
 * A layer is the set of views under the player's root that carry a tag under the layer's id
 * (R.id.tag_layer_...). A layer that was shown or hidden on its own keeps that state; a synced
 * layer follows the controls. While any control holds a visibility lock the controls stay as they
 * are; a lock event that names a visibility applies it first. A sticky show-all keeps the controls
 * until they are hidden by a hide-all. On a TV any key shows the controls; on a touch device a tap
 * on the player toggles them when the view parameters ask for touch controls.
 */
class ControlsViewDelegate(
    private val isDeviceTv: Boolean,
    private val videoPlayer: VideoPlayer,
    private val events: PlayerEvents
) : ControllerDelegate {

    var controlsVisible = false
        private set

    /**
     * Layers shown (true) or hidden (false) on their own; a layer that isn't here follows the
     * controls.
     */
    val layerStates = mutableMapOf<Int, Boolean>()

    /** Ids of the controls that hold the visibility lock. */
    val locks = mutableSetOf<String>()

    var sticky = false
    var touchControls = false
    var enableControlAnimations = false
    var controlAnimationShowDuration = 100L
    var controlAnimationHideDuration = 100L

    private var rootViewGroup: ViewGroup? = null
    private var controlViews: List<View> = emptyList()

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onRequestControlsVisible()
            .subscribe(this::onControlsFlagChanged)

        events.onRequestControlsVisibility()
            .subscribe(this::onControlVisibilityAction)

        events.onControlsVisibilityLockEvent()
            .subscribe(this::onControlVisibilityAction)

        events.clicks()
            .onPlayerTapped()
            .subscribe { onPlayerTapped() }

        events.clicks()
            .onUiTouched()
            .subscribe(this::onUiTouched)

        // Any key shows the controls on a TV, where there is no touch to bring them back.
        if (isDeviceTv) {
            events.onKeyDown()
                .subscribe { onControlsVisibility(true) }
        }
    }

    /**
     * The view parameters decide whether the controls start shown, whether taps toggle them and
     * how they fade; the controls and every layer are then laid out for the current state.
     */
    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        super.observe(owner, playerView, parameters)
        rootViewGroup = playerView.rootViewGroup
        controlViews = playerView.controlViews.orEmpty().filterNotNull()
        touchControls = parameters.touchControls
        enableControlAnimations = parameters.enableControlAnimations
        controlAnimationShowDuration = parameters.controlAnimationShowDuration
        controlAnimationHideDuration = parameters.controlAnimationHideDuration

        setControlsVisible(parameters.showControlsOnStart && !videoPlayer.isInPreTune, force = true)
        // Layers shown or hidden on their own before this view existed get their state now.
        layerStates.keys.forEach { applyLayer(it) }
    }

    override fun onLifecycleDestroy() {
        rootViewGroup = null
        controlViews = emptyList()
    }

    /** A request to show or hide the controls. */
    fun onControlsFlagChanged(visible: Boolean) {
        // A sticky show is ended only by a hide-all, not by the hide timer.
        if (!visible && sticky) return
        onControlsVisibility(visible)
    }

    /** Shows or hides the controls unless a lock holds them; a null visibility changes nothing. */
    fun onControlsVisibility(visible: Boolean?) {
        if (visible == null || locks.isNotEmpty()) return
        setControlsVisible(visible)
    }

    fun onControlVisibilityAction(action: ControlVisibilityAction) {
        when (action) {
            ControlVisibilityAction.ShowAll -> {
                sticky = false
                onControlsVisibility(true)
            }
            ControlVisibilityAction.ShowAllSticky -> {
                onControlsVisibility(true)
                sticky = controlsVisible
            }
            ControlVisibilityAction.HideAll -> {
                sticky = false
                onControlsVisibility(false)
            }
            is ControlVisibilityAction.ControlLockEvent -> onControlLockEvent(action)
            is ControlVisibilityAction.LayerVisibilityAction.ShowLayer -> {
                layerStates[action.layerId] = true
                applyLayer(action.layerId)
            }
            is ControlVisibilityAction.LayerVisibilityAction.HideLayer -> {
                layerStates[action.layerId] = false
                applyLayer(action.layerId)
            }
            is ControlVisibilityAction.LayerVisibilityAction.SyncLayerWithControls -> {
                layerStates.remove(action.layerId)
                applyLayer(action.layerId)
            }
        }
    }

    /**
     * The visibility that the event names is applied before the lock is taken, and after it is
     * released, so it is never refused by the lock it comes with.
     */
    private fun onControlLockEvent(event: ControlVisibilityAction.ControlLockEvent) {
        if (event.locked) {
            event.controlsVisibility?.let { setControlsVisible(it) }
            locks.add(event.id)
        } else {
            locks.remove(event.id)
            event.controlsVisibility?.let { setControlsVisible(it) }
        }
    }

    fun onPlayerTapped() {
        if (touchControls) {
            onControlsFlagChanged(!controlsVisible)
        }
    }

    /** A touch on a control keeps the controls shown. */
    fun onUiTouched(origin: PlayerClickEvents.UiTouchedOrigin) {
        if (!controlsVisible) {
            onControlsVisibility(true)
        }
    }

    private fun setControlsVisible(visible: Boolean, force: Boolean = false) {
        if (visible == controlsVisible && !force) return
        controlsVisible = visible
        controlViews.forEach { showOrHide(it, visible) }
        applyLayer(R.id.tag_layer_controls)
        // Layers that follow the controls change with them.
        layerIds().filter { it != R.id.tag_layer_controls && it !in layerStates }.forEach { applyLayer(it) }
        events.controlsVisible(visible)
    }

    private fun applyLayer(layerId: Int) {
        val visible = if (layerId == R.id.tag_layer_controls) controlsVisible else layerStates[layerId] ?: controlsVisible
        layerViews(layerId).forEach { showOrHide(it, visible) }
    }

    private fun showOrHide(view: View, visible: Boolean) {
        when {
            enableControlAnimations && visible -> view.fadeIn(controlAnimationShowDuration)
            enableControlAnimations -> view.fadeOut(controlAnimationHideDuration)
            else -> view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun layerViews(layerId: Int): List<View> =
        rootViewGroup?.let { root -> descendants(root).filter { it.getTag(layerId) != null } }.orEmpty()

    private fun descendants(group: ViewGroup): List<View> =
        (0 until group.childCount).flatMap { index ->
            val child = group.getChildAt(index)
            listOf(child) + ((child as? ViewGroup)?.let { descendants(it) } ?: emptyList())
        }

    companion object {
        /** The layer ids that views of the player layouts carry as tags. */
        private fun layerIds(): List<Int> = listOf(
            R.id.tag_layer_ad_info,
            R.id.tag_layer_ad_learn_more,
            R.id.tag_layer_ad_time_remaining,
            R.id.tag_layer_controls,
            R.id.tag_layer_hide_when_scrubbing_out_of_ad,
            R.id.tag_layer_hide_when_scrubbing_over_ad,
            R.id.tag_layer_hide_while_buffering,
            R.id.tag_layer_hide_while_playing_ad,
            R.id.tag_layer_hide_while_playing_inserted_content,
            R.id.tag_layer_hide_while_playing_vod_ad,
            R.id.tag_layer_hide_while_seeking,
            R.id.tag_layer_live_complete_controls,
            R.id.tag_layer_live_controls,
            R.id.tag_layer_live_slide_controls,
            R.id.tag_layer_middle_controls,
            R.id.tag_layer_show_when_scrubbing_out_of_ad,
            R.id.tag_layer_show_when_scrubbing_over_ad,
            R.id.tag_layer_show_while_playing_ad,
            R.id.tag_layer_show_while_playing_inserted_content,
            R.id.tag_layer_show_while_seeking,
            R.id.tag_layer_vod_controls
        )
    }
}
