package com.fentatia.player.bindings

import com.fentatia.player.PlayerEvents

import io.reactivex.android.schedulers.a_2
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.b_2
import io.reactivex.n

/**
 * Connects each stream exposed by PlayerEvents and its sub-groups to the Bindings callback of the
 * same or a closely matching name. A new event needs both a stream here and a callback on
 * Bindings.
 */
class PlayerEventsBinder(private val events: PlayerEvents) {

    /**
     * Returns a single Disposable that holds every subscription made here. Every stream except the
     * media source group passes observeOn into its chain. A caller that wants another scheduler
     * supplies it here, not per callback.
     */
    fun bind(bindings: Bindings, observeOn: n = a_2.c()): Disposable {
        val compositeDisposable = b_2()
        val clickEvents = events.clicks()
        val adEvents = events.adEvents()
        val analyticsEvents = events.analyticsEvents()
        val id3Observable = events.onId3Tag()
        val mediaSourceEvents = events.mediaSourceEvents
        val debugEvents = events.debugEvents()
        val upNextTimeEvents = events.upNext()
        val seekBarMarkerEvents = events.seekBarMarkerEvents()
        // The size must be exactly one more than the highest index used, here 170 + 1 = 171. To
        // add a stream, raise this size and give the stream the next free index. A reused index
        // overwrites the earlier entry, and that subscription is then never handed to the
        // composite below. An index left unassigned stays null in this array.
        val disposables = arrayOfNulls<Disposable>(171)
        // Indices 0 to 101 come straight from PlayerEvents. The later blocks follow the order in
        // which the sub-groups are read above: clicks, ads, analytics, ID3, media source, up-next,
        // debug and seek-bar markers.
        disposables[0] = events.onResetForNewMedia().K0(observeOn).g1 { bindings.onResetForNewMedia() }
        disposables[1] = events.onPlayerBuffering().K0(observeOn).g1 { bindings.onPlayerBuffering(it) }
        disposables[2] = events.onExcessiveDiscontinuityBuffering().K0(observeOn)
            .g1 { bindings.onExcessiveDiscontinuityBuffering() }
        disposables[3] = events.onPlayerStoppedBuffering().K0(observeOn).g1 { bindings.onPlayerStoppedBuffering() }
        disposables[4] = events.onPlaybackChanged().K0(observeOn).g1 { bindings.onPlaybackChanged(it) }
        // The time-progress streams at indices 5, 9, 10, 25 and 85 use G and R, not K0 and g1 like
        // the rest. Keep that pairing when copying one of these lines, since the two chains are
        // not interchangeable here.
        disposables[5] = events.onTimeChanged().G(observeOn).R { bindings.onTimeChanged(it) }
        disposables[6] = events.onBufferedTimeChanged().K0(observeOn).g1 { bindings.onBufferedTimeChanged(it) }
        disposables[7] = events.onTotalBufferedDurationChanged().K0(observeOn)
            .g1 { bindings.onTotalBufferedDurationChanged(it) }
        disposables[8] = events.onSlowDownload().K0(observeOn).g1 { bindings.onSlowDownload(it) }
        disposables[9] = events.onMsTimeChanged().G(observeOn).R { bindings.onMsTimeChanged(it) }
        disposables[10] = events.onMaxTimeChanged().G(observeOn).R { bindings.onMaxTimeChanged(it) }
        disposables[11] = events.onPlaybackEnded().K0(observeOn).g1 { bindings.onPlaybackEnded() }
        disposables[12] = events.onClosedCaptionsChanged().K0(observeOn)
            .g1 { bindings.onClosedCaptionsChanged(it) }
        disposables[13] = events.onCaptionsExist().K0(observeOn).g1 { bindings.onCaptionsExist(it) }
        disposables[14] = events.onLiveMedia().K0(observeOn).g1 { bindings.onLiveMedia(it) }
        disposables[15] = events.onPlayListType().K0(observeOn).g1 { bindings.onPlayListType(it) }
        disposables[16] = events.onShowAsLive().K0(observeOn).g1 { bindings.onShowAsLive(it) }
        disposables[17] = events.onSeekBarPositionCommitted().K0(observeOn)
            .g1 { bindings.onSeekBarPositionCommitted(it) }
        disposables[18] = events.onSeekBarPositionCancelled().K0(observeOn).g1 { bindings.onSeekBarPositionCancelled() }
        disposables[19] = events.onSeekableStateChanged().K0(observeOn).g1 { bindings.onSeekableStateChanged(it) }
        disposables[20] = events.onPlayerVolumeChanged().K0(observeOn).g1 { bindings.onPlayerVolumeChanged(it) }
        disposables[21] = events.onDeviceVolumeChanged().K0(observeOn).g1 { bindings.onDeviceVolumeChanged(it) }
        disposables[22] = events.onPlaybackDeviceInfoChanged().K0(observeOn)
            .g1 { bindings.onPlaybackDeviceInfoChanged(it) }
        disposables[23] = events.onSeekBarEvent().K0(observeOn).g1 { bindings.onSeekBarEvent(it) }
        disposables[24] = events.onSeekBarTouched().K0(observeOn).g1 { bindings.onSeekBarTouched(it) }
        disposables[25] = events.onSeekBarTimeChanged().G(observeOn).R { bindings.onSeekBarTimeChanged(it) }
        disposables[26] = events.onSeekBarSecondaryProgress().K0(observeOn).I()
            .g1 { bindings.onSeekBarSecondaryProgress(it) }
        disposables[27] = events.onOrientationChanged().K0(observeOn).g1 { bindings.onOrientationChanged(it) }
        disposables[28] = events.onInterstitialVisible().K0(observeOn).g1 { bindings.onInterstitialVisible(it) }
        disposables[29] = events.onControlsVisible().K0(observeOn).g1 { bindings.onControlsVisible(it) }
        disposables[30] = events.onRequestControlsVisible().K0(observeOn)
            .g1 { bindings.onRequestControlsVisible(it) }
        disposables[31] = events.onStartTimeOffsetMs().K0(observeOn).g1 { bindings.onStartTimeOffsetMs(it) }
        disposables[32] = events.onEndTimeOffsetMs().K0(observeOn).g1 { bindings.onEndTimeOffsetMs(it) }
        disposables[33] = events.onSkipViewSchedule().K0(observeOn).g1 { bindings.onSkipViewSchedule(it) }
        disposables[34] = events.onEstimatedMaxTime().K0(observeOn).g1 { bindings.onEstimatedMaxTime(it) }
        disposables[35] = events.onPreSeek().K0(observeOn).g1 { bindings.onPreSeek(it) }
        disposables[36] = events.onDateRangeEvent().K0(observeOn).g1 { bindings.onDateRangeEvent(it) }
        disposables[37] = events.onDateRangesUpdated().K0(observeOn).g1 { bindings.onDateRangesUpdated(it) }
        disposables[38] = events.onExpectedGapsChanged().K0(observeOn)
            .g1 { bindings.onExpectedGapsChanged(it) }
        disposables[39] = events.onFrameRateChanged().K0(observeOn).g1 { bindings.onFrameRateChanged(it) }
        disposables[40] = events.onPercentageComplete().K0(observeOn).g1 { bindings.onPercentageComplete(it) }
        disposables[41] = events.onReachingLiveWindowTailEdge().K0(observeOn)
            .g1 { bindings.onReachingLiveWindowTailEdge(it) }
        disposables[42] = events.onReachingLiveWindowTailEdgeWarning().K0(observeOn)
            .g1 { bindings.onReachingLiveWindowTailEdgeWarning() }
        disposables[43] = events.onNewMedia().K0(observeOn).g1 { bindings.onNewMedia(it) }
        disposables[44] = events.onNewTrackList().K0(observeOn).g1 { bindings.onNewTrackList(it) }
        disposables[45] = events.onSelectedTracksChanged().K0(observeOn).g1 { bindings.onSelectedTracksChanged(it) }
        disposables[46] = events.onAudioLanguageSelected().K0(observeOn).g1 { bindings.onAudioLanguageSelected(it) }
        disposables[47] = events.onSubtitleLanguageSelected().K0(observeOn).g1 { bindings.onSubtitleLanguageSelected(it) }
        disposables[48] = events.onDSSSubtitleCue().K0(observeOn).g1 { bindings.onDSSSubtitleCue(it) }
        disposables[49] = events.onJump().K0(observeOn).g1 { bindings.onJump(it) }
        disposables[50] = events.onJumpBackward().K0(observeOn).g1 { bindings.onJumpBackward() }
        disposables[51] = events.onJumpForward().K0(observeOn).g1 { bindings.onJumpForward() }
        disposables[52] = events.onJumpForwardIgnored().K0(observeOn).g1 { bindings.onJumpForwardIgnored() }
        disposables[53] = events.onSeekBarJumpBackward().K0(observeOn).g1 { bindings.onSeekBarJumpBackward() }
        disposables[54] = events.onSeekBarJumpForward().K0(observeOn).g1 { bindings.onSeekBarJumpForward() }
        disposables[55] = events.onMultiJumpBackward().K0(observeOn).g1 { bindings.onMultiJumpBackward(it) }
        disposables[56] = events.onMultiJumpForward().K0(observeOn).g1 { bindings.onMultiJumpForward(it) }
        disposables[57] = events.onSeekBarMultiJumpForward().K0(observeOn)
            .g1 { bindings.onSeekBarMultiJumpForward(it) }
        disposables[58] = events.onSeekBarMultiJumpBackward().K0(observeOn)
            .g1 { bindings.onSeekBarMultiJumpBackward(it) }
        disposables[59] = events.onSeekBarSeekBackward().K0(observeOn).g1 { bindings.onSeekBarSeekBackward() }
        disposables[60] = events.onSeekBarSeekForward().K0(observeOn).g1 { bindings.onSeekBarSeekForward() }
        disposables[61] = events.onPlaybackException().K0(observeOn).g1 { bindings.onPlaybackException(it) }
        disposables[62] = events.onRecoverablePlaybackException().K0(observeOn)
            .g1 { bindings.onRecoverablePlaybackException(it) }
        disposables[63] = events.onFatalPlaybackException().K0(observeOn)
            .g1 { bindings.onFatalPlaybackException(it) }
        // From here on, events come from the click group read into clickEvents above.
        disposables[64] = events.onNetworkException().K0(observeOn).g1 { bindings.onNetworkException(it) }
        disposables[65] = events.onControlsVisibilityLockEvent().K0(observeOn)
            .g1 { bindings.onControlsVisibilityLockEvent(it) }
        disposables[66] = events.onKeyDown().K0(observeOn).g1 { bindings.onKeyDown(it) }
        disposables[67] = events.onKeyDownKeyEvent().K0(observeOn).g1 { bindings.onKeyDownKeyEvent(it) }
        disposables[68] = events.onKeyUp().K0(observeOn).g1 { bindings.onKeyUp(it) }
        disposables[69] = events.onKeyUpKeyEvent().K0(observeOn).g1 { bindings.onKeyUpKeyEvent(it) }
        disposables[70] = events.onPlaybackRateChanged().K0(observeOn).g1 { bindings.onPlaybackRateChanged(it) }
        disposables[71] = events.onFastForward().K0(observeOn).g1 { bindings.onFastForward() }
        disposables[72] = events.onRewind().K0(observeOn).g1 { bindings.onRewind() }
        disposables[73] = events.onBackPressed().K0(observeOn).g1 { bindings.onBackPressed() }
        disposables[74] = events.onTitleChanged().K0(observeOn).g1 { bindings.onTitleChanged(it) }
        disposables[75] = events.onSeek().K0(observeOn).g1 { bindings.onSeek(it) }
        disposables[76] = events.onPositionDiscontinuity().K0(observeOn)
            .g1 { bindings.onPositionDiscontinuity(it) }
        disposables[77] = events.onPlaybackIdle().K0(observeOn).g1 { bindings.onPlaybackIdle() }
        // From here on, events come from the ad group. Some callbacks carry an "Ad" prefix that
        // the stream name lacks.
        disposables[78] = events.onShutterViewVisible().K0(observeOn).g1 { bindings.onShutterViewVisible(it) }
        disposables[79] = events.onShutterImageUriChanged().K0(observeOn)
            .g1 { bindings.onShutterImageUriChanged(it) }
        disposables[80] = events.onBifFile().K0(observeOn).g1 { bindings.onBifFile(it) }
        disposables[81] = events.onRequestActivityFinish().K0(observeOn)
            .g1 { bindings.onRequestActivityFinish() }
        disposables[82] = events.onPipModeChanged().K0(observeOn).g1 { bindings.onPipModeChanged(it) }
        disposables[83] = events.onTrickPlayAvailable().K0(observeOn).g1 { bindings.onTrickPlayAvailable(it) }
        disposables[84] = events.onTrickPlayActive().K0(observeOn).g1 { bindings.onTrickPlayActive(it) }
        disposables[85] = events.onTrickPlayTimeChanged().G(observeOn).R { bindings.onTrickPlayTimeChanged(it) }
        disposables[86] = events.onDroppedDecodeBuffers().K0(observeOn)
            .g1 { bindings.onDroppedDecodeBuffers(it) }
        disposables[87] = events.onShouldContinueBufferingSegments().K0(observeOn)
            .g1 { bindings.onShouldContinueBufferingSegments(it) }
        // The ad group's own max-time stream goes to onAdMaxTimeChanged. It stays separate from
        // the content max time at index 10, even though the stream names match.
        disposables[88] = events.onMotionEvent().K0(observeOn).g1 { bindings.onMotionEvent(it) }
        // The stream name lacks the "Ad" prefix, but the callback has it, as at index 132.
        disposables[89] = events.onHdmiConnectionChanged().K0(observeOn).g1 { bindings.onHdmiConnectionChanged(it) }
        disposables[90] = events.onNewMediaFirstFrame().K0(observeOn).g1 { bindings.onNewMediaFirstFrame(it) }
        disposables[91] = events.onWaitingForUserInteraction().K0(observeOn).g1 { bindings.onWaitingForUserInteraction(it) }
        disposables[92] = events.onPlayPauseRequested().K0(observeOn).g1 { bindings.onPlayPauseRequested(it) }
        disposables[93] = events.onJumpSeekAmountChanged().K0(observeOn).g1 { bindings.onJumpSeekAmountChanged(it) }
        disposables[94] = events.onRequestControlsVisibility().K0(observeOn).g1 { bindings.onRequestControlsVisibility(it) }
        disposables[95] = events.onPositionMarkerReached().K0(observeOn).g1 { bindings.onPositionMarkerReached(it) }
        disposables[96] = events.onPositionMarkerClear().K0(observeOn).g1 { bindings.onPositionMarkerClear(it) }
        disposables[97] = events.onPositionMarkerSet().K0(observeOn).g1 { bindings.onPositionMarkerSet(it) }
        disposables[98] = events.onInterstitialPositionMarkerSet().K0(observeOn).g1 { bindings.onInterstitialPositionMarkerSet(it) }
        disposables[99] = events.onInterstitialPositionMarkerCrossed().K0(observeOn).g1 { bindings.onInterstitialPositionMarkerCrossed(it) }
        disposables[100] = events.onNonFatalError().K0(observeOn).g1 { bindings.onNonFatalError(it) }
        disposables[101] = events.onCDNAttempt().K0(observeOn).g1 { bindings.onCDNAttempt(it) }
        // From here on, events come from the analytics group.
        disposables[102] = clickEvents.onUiTouched().K0(observeOn).g1 { bindings.onUiTouched(it) }
        disposables[103] = clickEvents.onPlayPausedClicked().K0(observeOn).g1 { bindings.onPlayPausedClicked(it) }
        disposables[104] = clickEvents.onMinimizeForPipClicked().K0(observeOn).g1 { bindings.onMinimizeForPipClicked() }
        disposables[105] = clickEvents.onClosedCaptionsClicked().K0(observeOn).g1 { bindings.onClosedCaptionsClicked(it) }
        disposables[106] = clickEvents.onCloseClicked().K0(observeOn).g1 { bindings.onCloseClicked() }
        disposables[107] = clickEvents.onBackClicked().K0(observeOn).g1 { bindings.onBackClicked() }
        // From here on, events come from the ID3 tag group returned by onId3Tag.
        disposables[108] = clickEvents.onFullScreenClicked().K0(observeOn).g1 { bindings.onFullScreenClicked(it) }
        disposables[109] = clickEvents.onMuteClicked().K0(observeOn).g1 { bindings.onMuteClicked(it) }
        disposables[110] = clickEvents.onJumpClicked().K0(observeOn).g1 { bindings.onJumpClicked(it) }
        disposables[111] = clickEvents.onSeekToLiveClicked().K0(observeOn).g1 { bindings.onSeekToLiveClicked(it) }
        // Unlike every other entry, the five media source streams take no observeOn.
        disposables[112] = clickEvents.onSeekToStartClicked().K0(observeOn).g1 { bindings.onSeekToStartClicked() }
        disposables[113] = clickEvents.onPlayerTapped().K0(observeOn).g1 { bindings.onPlayerTapped() }
        disposables[114] = clickEvents.onScrollXEvent().K0(observeOn).g1 { bindings.onScrollXEvent(it) }
        disposables[115] = clickEvents.onSkipIntroClicked().K0(observeOn).g1 { bindings.onSkipIntroClicked() }
        disposables[116] = clickEvents.onSkipRecapClicked().K0(observeOn).g1 { bindings.onSkipRecapClicked() }
        // From here on, events come from the up-next group. Callback names add an "UpNext" prefix
        // and do not always mirror the stream name.
        disposables[117] = clickEvents.onSkipCreditsClicked().K0(observeOn).g1 { bindings.onSkipCreditsClicked() }
        disposables[118] = adEvents.onAdTapped().K0(observeOn).g1 { bindings.onAdTapped() }
        disposables[119] = adEvents.onPlayAd().K0(observeOn).g1 { bindings.onPlayAd(it) }
        // onPlayNextRequested maps to onUpNextRequested, and its value is not passed on.
        disposables[120] = adEvents.onCancelAd().K0(observeOn).g1 { bindings.onCancelAd(it) }
        // From here on, events come from the debug group.
        disposables[121] = adEvents.onPauseAd().K0(observeOn).g1 { bindings.onPauseAd(it) }
        disposables[122] = adEvents.onEndAd().K0(observeOn).g1 { bindings.onEndAd(it) }
        disposables[123] = adEvents.onContentResumed().K0(observeOn).g1 { bindings.onContentResumed(it) }
        disposables[124] = adEvents.onAllInsertionsComplete().K0(observeOn).g1 { bindings.onAllInsertionsComplete(it) }
        disposables[125] = adEvents.onDateRangesRetrieved().K0(observeOn).g1 { bindings.onDateRangesRetrieved(it) }
        disposables[126] = adEvents.onMediaItemFetched().K0(observeOn).g1 { bindings.onMediaItemFetched(it) }
        disposables[127] = adEvents.onAdFailed().K0(observeOn).g1 { bindings.onAdFailed(it) }
        disposables[128] = adEvents.onAdGroupChanged().K0(observeOn).g1 { bindings.onAdGroupChanged(it) }
        disposables[129] = adEvents.onAdGroupSkipped().K0(observeOn).g1 { bindings.onAdGroupSkipped(it) }
        disposables[130] = adEvents.onAdChanged().K0(observeOn).g1 { bindings.onAdChanged(it) }
        disposables[131] = adEvents.onAdTimeChanged().K0(observeOn).g1 { bindings.onAdTimeChanged(it) }
        disposables[132] = adEvents.onMaxTimeChanged().K0(observeOn).g1 { bindings.onAdMaxTimeChanged(it) }
        disposables[133] = adEvents.onScrubResult().K0(observeOn).g1 { bindings.onAdScrubResult(it) }
        disposables[134] = adEvents.onOpenMeasurementAssetReady().K0(observeOn).g1 { bindings.onOpenMeasurementAssetReady(it) }
        disposables[135] = adEvents.onAdClicked().K0(observeOn).g1 { bindings.onAdClicked(it) }
        disposables[136] = adEvents.onAssetsReady().K0(observeOn).g1 { bindings.onAssetsReady(it) }
        disposables[137] = adEvents.onActiveInterstitialSessionChanged().K0(observeOn).g1 { bindings.onActiveInterstitialSessionChanged(it) }
        disposables[138] = adEvents.onFetchAssetsError().K0(observeOn).g1 { bindings.onFetchAssetsError(it) }
        disposables[139] = adEvents.onAdPodRequested().K0(observeOn).g1 { bindings.onAdPodRequested(it) }
        disposables[140] = adEvents.onAdPodFetched().K0(observeOn).g1 { bindings.onAdPodFetched(it) }
        disposables[141] = adEvents.onRenderedFirstFrame().K0(observeOn).g1 { bindings.onRenderedFirstFrame(it) }
        disposables[142] = adEvents.onAdPlaybackError().K0(observeOn).g1 { bindings.onAdPlaybackError(it) }
        disposables[143] = adEvents.onBeaconError().K0(observeOn).g1 { bindings.onBeaconError(it) }
        disposables[144] = adEvents.onSuppressErrorWhenPlayingAd().K0(observeOn).g1 { bindings.onSuppressErrorWhenPlayingAd(it) }
        disposables[145] = adEvents.onResolvingPreRoll().K0(observeOn).g1 { bindings.onResolvingPreRoll(it) }
        disposables[146] = analyticsEvents.onUserWaitingEvent().K0(observeOn).g1 { bindings.onUserWaitingEvent(it) }
        disposables[147] = analyticsEvents.onFlushPlayState().K0(observeOn).g1 { bindings.onFlushPlayState(it) }
        disposables[148] = analyticsEvents.onCleanUpForNextSession().K0(observeOn).g1 { bindings.onCleanUpForNextSession(it) }
        disposables[149] = analyticsEvents.onEndAnalyticsSession().K0(observeOn).g1 { bindings.onEndAnalyticsSession(it) }
        disposables[150] = analyticsEvents.onPlaybackFailureRetryAttempt().K0(observeOn).g1 { bindings.onPlaybackFailureRetryAttempt(it) }
        disposables[151] = analyticsEvents.onTextRendererChanged().K0(observeOn).g1 { bindings.onTextRendererChanged(it) }
        disposables[152] = id3Observable.onPrivateFrame().K0(observeOn).g1 { bindings.onPrivateFrame(it) }
        disposables[153] = id3Observable.onTextFrame().K0(observeOn).g1 { bindings.onTextFrame(it) }
        disposables[154] = id3Observable.onTIT2().K0(observeOn).g1 { bindings.onTIT2(it) }
        disposables[155] = id3Observable.onGenericFrame().K0(observeOn).g1 { bindings.onGenericFrame(it) }
        // Media source events are delivered on the thread they are emitted on.
        disposables[156] = mediaSourceEvents.onCanceledLoadingTrack().g1 { bindings.onCanceledLoadingTrack(it) }
        disposables[157] = mediaSourceEvents.onCompletedLoadingTrack().g1 { bindings.onCompletedLoadingTrack(it) }
        disposables[158] = mediaSourceEvents.onStartedLoadingTrack().g1 { bindings.onStartedLoadingTrack(it) }
        disposables[159] = mediaSourceEvents.onErrorLoadingTrack().g1 { bindings.onErrorLoadingTrack(it) }
        disposables[160] = mediaSourceEvents.onFormatChanged().g1 { bindings.onFormatChanged(it) }
        disposables[161] = upNextTimeEvents.onUpNextSchedule().K0(observeOn).g1 { bindings.onUpNextSchedule(it) }
        disposables[162] = upNextTimeEvents.onVisibility().K0(observeOn).g1 { bindings.onUpNextVisibilityChanged(it) }
        disposables[163] = upNextTimeEvents.onTimeRemaining().K0(observeOn).g1 { bindings.onUpNextTimeRemaining(it) }
        disposables[164] = upNextTimeEvents.onPlayNextRequested().K0(observeOn).g1 { bindings.onUpNextRequested() }
        disposables[165] = debugEvents.onVideoBufferCounterOutOfSync().K0(observeOn).g1 { bindings.onVideoBufferCounterOutOfSync(it) }
        disposables[166] = debugEvents.onAudioBufferCounterOutOfSync().K0(observeOn).g1 { bindings.onAudioBufferCounterOutOfSync(it) }
        disposables[167] = debugEvents.onOverlayStringExtra().K0(observeOn).g1 { bindings.onOverlayStringExtra(it) }
        disposables[168] = debugEvents.onVideoFrameProcessingOffset().K0(observeOn).g1 { bindings.onVideoFrameProcessingOffset(it) }
        disposables[169] = debugEvents.onDecoderRetry().K0(observeOn).g1 { bindings.onDecoderRetry(it) }
        // This last entry sets the highest index, which is why the array above is sized 171.
        disposables[170] = seekBarMarkerEvents.onMarkerEvents().K0(observeOn).g1 { bindings.onMarkerEvents(it) }
        // Every slot is handed over in one call, after all subscriptions have been built. An entry
        // left out of the array is never included in the returned composite.
        compositeDisposable.d(*disposables)
        // The caller owns this composite. It is the only handle returned for the subscriptions
        // created in this call.
        return compositeDisposable
    }
}
