/*
 * Feeds the subtitle renderer with cues and the selected subtitle tracks. Construction subscribes
 * to PlayerEvents and pushes the results into two LiveData values, which the caller may supply.
 * observe collects the subtitle views, caption style, fonts and parameter settings from the
 * player. It then hands these, together with both LiveData values and the events, to a
 * SubtitleRendererLifecycleObserver attached to the owner's lifecycle.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.getSubtitleViewProviderCaptionStyleOrDefault
import com.fentatia.player.subtitle.DSSCue
import com.fentatia.player.subtitle.TextRendererType
import com.fentatia.player.subtitle.UserCaptionSettings
import com.fentatia.player.tracks.SubtitleTrack
import com.fentatia.player.tracks.TrackList

class SubtitleRendererDelegate(
    private val events: PlayerEvents,
    private val textRendererType: TextRendererType,
    private val useDssWebViewForAllTrackTypes : Boolean = false,
    val tracksLiveData: MutableLiveData<List<SubtitleTrack>> = MutableLiveData(),
    val cueLiveData: MutableLiveData<List<DSSCue>> = MutableLiveData(),
) : ControllerDelegate {

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onDSSSubtitleCue()
            .subscribe(::updateCueLiveData)

        //when onSelectedTracksChanged, filter for any change where the tracks have subtitle info and if so extract the subtitle track and push to the reactive tracksLiveData
        events.onSelectedTracksChanged()
            .filter(::hasSubtitleTracksFilter)
            .map(::extractSubtitleTracks)
            .subscribe(::updateTracksLiveData)
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters:PlayerViewParameters) {
        //Binds the subtitle views, caption style and font settings to the owner's lifecycle
        val subtitleWebView = playerView.webSubtitleView()
        val headlessSubtitleView = playerView.subtitleView()
        // The same style object is passed on directly and is also used to build the user caption
        // settings.
        val subtitleViewProviderCaptionStyle = playerView.videoView.getSubtitleViewProviderCaptionStyleOrDefault()
        val fontConfigs = parameters.customFontConfigurations
        val userCaptionSettings = UserCaptionSettings(subtitleViewProviderCaptionStyle)
        val disabledVTTCssOverrideLanguages = parameters.disabledVTTCssOverrideLanguages

        val lifecycleObserver =  SubtitleRendererLifecycleObserver(subtitleWebView,
            headlessSubtitleView,
            subtitleViewProviderCaptionStyle,
            fontConfigs,
            userCaptionSettings,
            textRendererType, 
            useDssWebViewForAllTrackTypes,
            tracksLiveData,
            cueLiveData,
            events,
            disabledVTTCssOverrideLanguages)
        // Each call to observe adds a new observer, which receives lifecycle callbacks from this
        // owner.
        owner.lifecycle.addObserver(lifecycleObserver)
    }

    init {
        initialize()
    }

    private fun updateCueLiveData(dssCues: List<DSSCue>) {
        this.cueLiveData.value = dssCues
    }

    /**
     * The value is never null in practice, because the filter above lets through only selections
     * that have a non-empty subtitle list.
     */
    private fun updateTracksLiveData(subtitleTracks: List<SubtitleTrack>?) {
        this.tracksLiveData.value = subtitleTracks
    }

}

private fun hasSubtitleTracksFilter(tracks: TrackList) = tracks.hasSubtitleTracks()

private fun extractSubtitleTracks(mediaTracks: TrackList) = mediaTracks.subtitleTracks

/**
 * A null or empty subtitle list returns false. A selection with no subtitle tracks is therefore
 * dropped, and tracksLiveData keeps the last list it published.
 */
private fun TrackList.hasSubtitleTracks(): Boolean {
    val subtitleTracks = this.subtitleTracks
    return (subtitleTracks != null && !subtitleTracks.isEmpty())
}
