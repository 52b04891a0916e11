package com.fentatia.player.delegates.seekbar

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.seekbar.DefaultSeekBarDrawableProvider
import com.fentatia.player.seekbar.SeekBarMarkerEvents.MarkerEvent
import com.jalvivik.seekbar.SeekBarControl
import com.jalvivik.seekbar.decorators.markers.Marker2
import com.jalvivik.seekbar.decorators.markers.MarkerDecorator

/**
 * Puts the markers that PlayerEvents.seekBarMarkerEvents announces on the player's seek bar. The
 * markers are kept here, so a seek bar of a player view created later gets every marker added
 * before it; each seek bar gets a marker decorator, drawn with the default marker drawables.
 */
class SeekBarMarkerDelegate(
    private val events: PlayerEvents
) : ControllerDelegate {

    /** The markers by id, in the order they were added. */
    val markers = LinkedHashMap<String, Marker2>()

    var decorator: MarkerDecorator? = null
        private set

    private var seekBar: SeekBarControl? = null

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.seekBarMarkerEvents()
            .onMarkerEvents()
            .subscribe(this::handleEvent)
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        super.observe(owner, playerView, parameters)
        // The decorator of an earlier seek bar is taken off it before the new one gets its own.
        val previous = seekBar
        decorator?.let { previous?.removeDecorator(it) }
        seekBar = playerView.seekBarView
        decorator = seekBar?.let { applyMarkers(it) }
        updateDecorator()
    }

    override fun onLifecycleDestroy() {
        decorator?.let { seekBar?.removeDecorator(it) }
        decorator = null
        seekBar = null
    }

    fun handleEvent(event: MarkerEvent) {
        when (event) {
            MarkerEvent.ClearMarkers -> markers.clear()
            is MarkerEvent.AddMarker -> markers[event.marker.id] = event.marker
            is MarkerEvent.UpdateMarker -> markers[event.marker.id] = event.marker
            is MarkerEvent.RemoveMarker -> markers.remove(event.marker.id)
        }
        updateDecorator()
    }

    /**
     * Hands the decorator the markers by id, in the order added and in timeline order, and redraws
     * the seek bar.
     */
    private fun updateDecorator() {
        val decorator = decorator ?: return
        decorator.markersById.clear()
        decorator.markersById.putAll(markers)
        decorator.orderedMarkers.clear()
        decorator.orderedMarkers.putAll(markers)
        decorator.markers = markers.values.sorted()
        decorator.view.invalidate()
    }

    companion object {
        /** Adds a marker decorator, drawn with the default marker drawables, to the seek bar. */
        @JvmStatic
        fun applyMarkers(seekBar: SeekBarControl): MarkerDecorator =
            MarkerDecorator(seekBar, DefaultSeekBarDrawableProvider(seekBar.getView().context)).also {
                seekBar.addDecorator(it)
            }
    }
}
