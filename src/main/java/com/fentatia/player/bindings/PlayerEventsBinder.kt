/*
 * Connects a player's reactive event streams to one Bindings receiver: bind subscribes to each
 * stream exposed by PlayerEvents and by its grouped sub-sources (clicks, ads, analytics, ID3 tags,
 * media source, debug, up-next and seek-bar markers) and forwards every item to the matching
 * Bindings method. Apart from the media-source group, each stream passes through observeOn with
 * one Scheduler before its callback runs, by default the Android main thread. Every subscription
 * is stored in a fixed-size array and then added to one CompositeDisposable that bind returns, so
 * the caller tears down the whole binding with a single dispose call.
 */
package com.fentatia.player.bindings

import com.fentatia.player.PlayerEvents

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds only the PlayerEvents source and no subscription state. Every bind call builds its own
 * CompositeDisposable, so one binder can be bound to several Bindings instances, or to the same
 * one more than once. Each call adds an independent set of subscriptions that stays active until
 * its own returned Disposable is disposed.
 */
class PlayerEventsBinder(private val events: PlayerEvents) {

    /**
     * Subscribes the given Bindings to every stream and returns the aggregate Disposable. The
     * caller owns it and must dispose it to stop callbacks, because nothing here unsubscribes on
     * its own. Passing a Scheduler other than the main-thread default changes the delivery thread
     * of every forwarded stream except the media-source group. Each subscribe passes only an
     * onNext consumer, so an error signal from a stream, or a throwable escaping a Bindings
     * handler, ends that one subscription and goes to RxJavaPlugins' global error handler instead
     * of to bindings.
     */
    fun bind(bindings: Bindings, observeOn: Scheduler = AndroidSchedulers.mainThread()): Disposable {
        // Created before any subscription but filled only at the end through addAll, so it holds
        // nothing until all 171 subscribe calls below have returned.
        val compositeDisposable = CompositeDisposable()
        // Each group accessor is called once here, before any subscription, so all streams of a
        // group come from the same returned object for the whole binding.
        val clickEvents = events.clicks()
        val adEvents = events.adEvents()
        val analyticsEvents = events.analyticsEvents()
        val id3Observable = events.onId3Tag()
        // Read as a property rather than through a method call like the other groups; its streams
        // are the only ones below subscribed without observeOn.
        val mediaSourceEvents = events.mediaSourceEvents
        val debugEvents = events.debugEvents()
        val upNextTimeEvents = events.upNext()
        val seekBarMarkerEvents = events.seekBarMarkerEvents()
        // Sized to the exact number of subscriptions, indices 0 through 170, each assigned once.
        // To add a stream, grow this size and use the next free index. An index of 171 or more
        // throws ArrayIndexOutOfBoundsException, and a slot left unassigned stays null, which
        // CompositeDisposable.addAll rejects with a NullPointerException at the end of bind.
        val disposables = arrayOfNulls<Disposable>(171)
        // Subscription happens in index order, so this reset stream is subscribed first. Each
        // observeOn queues items per stream, which keeps order within one stream, but nothing in
        // this method orders events of one stream against events of another that arrive close
        // together.
        disposables[0] = events.onResetForNewMedia().observeOn(observeOn).subscribe { bindings.onResetForNewMedia() }
        // A lambda that passes it forward hands the emitted item to bindings unchanged. A lambda
        // that calls a no-argument method, like the reset above or the stopped-buffering line
        // below, drops the item and uses the emission only as a signal.
        disposables[1] = events.onPlayerBuffering().observeOn(observeOn).subscribe { bindings.onPlayerBuffering(it) }
        disposables[2] = events.onExcessiveDiscontinuityBuffering().observeOn(observeOn)
            .subscribe { bindings.onExcessiveDiscontinuityBuffering() }
        disposables[3] = events.onPlayerStoppedBuffering().observeOn(observeOn).subscribe { bindings.onPlayerStoppedBuffering() }
        disposables[4] = events.onPlaybackChanged().observeOn(observeOn).subscribe { bindings.onPlaybackChanged(it) }
        // The time-progress streams at indices 5, 9, 10, 25 and 85 are Flowables, not Observables
        // like the rest.
        disposables[5] = events.onTimeChanged().observeOn(observeOn).subscribe { bindings.onTimeChanged(it) }
        disposables[6] = events.onBufferedTimeChanged().observeOn(observeOn).subscribe { bindings.onBufferedTimeChanged(it) }
        disposables[7] = events.onTotalBufferedDurationChanged().observeOn(observeOn)
            .subscribe { bindings.onTotalBufferedDurationChanged(it) }
        disposables[8] = events.onSlowDownload().observeOn(observeOn).subscribe { bindings.onSlowDownload(it) }
        disposables[9] = events.onMsTimeChanged().observeOn(observeOn).subscribe { bindings.onMsTimeChanged(it) }
        disposables[10] = events.onMaxTimeChanged().observeOn(observeOn).subscribe { bindings.onMaxTimeChanged(it) }
        disposables[11] = events.onPlaybackEnded().observeOn(observeOn).subscribe { bindings.onPlaybackEnded() }
        disposables[12] = events.onClosedCaptionsChanged().observeOn(observeOn)
            .subscribe { bindings.onClosedCaptionsChanged(it) }
        disposables[13] = events.onCaptionsExist().observeOn(observeOn).subscribe { bindings.onCaptionsExist(it) }
        disposables[14] = events.onLiveMedia().observeOn(observeOn).subscribe { bindings.onLiveMedia(it) }
        disposables[15] = events.onPlayListType().observeOn(observeOn).subscribe { bindings.onPlayListType(it) }
        disposables[16] = events.onShowAsLive().observeOn(observeOn).subscribe { bindings.onShowAsLive(it) }
        disposables[17] = events.onSeekBarPositionCommitted().observeOn(observeOn)
            .subscribe { bindings.onSeekBarPositionCommitted(it) }
        disposables[18] = events.onSeekBarPositionCancelled().observeOn(observeOn).subscribe { bindings.onSeekBarPositionCancelled() }
        disposables[19] = events.onSeekableStateChanged().observeOn(observeOn).subscribe { bindings.onSeekableStateChanged(it) }
        disposables[20] = events.onPlayerVolumeChanged().observeOn(observeOn).subscribe { bindings.onPlayerVolumeChanged(it) }
        disposables[21] = events.onDeviceVolumeChanged().observeOn(observeOn).subscribe { bindings.onDeviceVolumeChanged(it) }
        disposables[22] = events.onPlaybackDeviceInfoChanged().observeOn(observeOn)
            .subscribe { bindings.onPlaybackDeviceInfoChanged(it) }
        disposables[23] = events.onSeekBarEvent().observeOn(observeOn).subscribe { bindings.onSeekBarEvent(it) }
        disposables[24] = events.onSeekBarTouched().observeOn(observeOn).subscribe { bindings.onSeekBarTouched(it) }
        disposables[25] = events.onSeekBarTimeChanged().observeOn(observeOn).subscribe { bindings.onSeekBarTimeChanged(it) }
        // distinctUntilChanged comes after observeOn, so the filtering runs on the scheduler's
        // thread and compares each item with the previous one by equals. Emissions of 40, 40, 55,
        // 55, 40 reach onSeekBarSecondaryProgress as 40, 55, 40. This is the only stream in the
        // method that is filtered before forwarding.
        disposables[26] = events.onSeekBarSecondaryProgress().observeOn(observeOn).distinctUntilChanged()
            .subscribe { bindings.onSeekBarSecondaryProgress(it) }
        disposables[27] = events.onOrientationChanged().observeOn(observeOn).subscribe { bindings.onOrientationChanged(it) }
        disposables[28] = events.onInterstitialVisible().observeOn(observeOn).subscribe { bindings.onInterstitialVisible(it) }
        disposables[29] = events.onControlsVisible().observeOn(observeOn).subscribe { bindings.onControlsVisible(it) }
        // This stream is forwarded to onShouldShowControls, not to a method of its own name. The
        // similarly named onRequestControlsVisibility stream at index 94 goes to a separate
        // Bindings method.
        disposables[30] = events.onRequestControlsVisible().observeOn(observeOn)
            .subscribe { bindings.onShouldShowControls(it) }
        disposables[31] = events.onStartTimeOffsetMs().observeOn(observeOn).subscribe { bindings.onStartTimeOffsetMs(it) }
        disposables[32] = events.onEndTimeOffsetMs().observeOn(observeOn).subscribe { bindings.onEndTimeOffsetMs(it) }
        disposables[33] = events.onSkipViewSchedule().observeOn(observeOn).subscribe { bindings.onSkipViewSchedule(it) }
        disposables[34] = events.onEstimatedMaxTime().observeOn(observeOn).subscribe { bindings.onEstimatedMaxTime(it) }
        disposables[35] = events.onPreSeek().observeOn(observeOn).subscribe { bindings.onPreSeek(it) }
        disposables[36] = events.onDateRangeEvent().observeOn(observeOn).subscribe { bindings.onDateRangeEvent(it) }
        disposables[37] = events.onDateRangesUpdated().observeOn(observeOn).subscribe { bindings.onDateRangesUpdated(it) }
        disposables[38] = events.onExpectedGapsChanged().observeOn(observeOn)
            .subscribe { bindings.onExpectedGapsChanged(it) }
        disposables[39] = events.onFrameRateChanged().observeOn(observeOn).subscribe { bindings.onFrameRateChanged(it) }
        disposables[40] = events.onPercentageComplete().observeOn(observeOn).subscribe { bindings.onPercentageComplete(it) }
        disposables[41] = events.onReachingLiveWindowTailEdge().observeOn(observeOn)
            .subscribe { bindings.onReachingLiveWindowTailEdge(it) }
        disposables[42] = events.onReachingLiveWindowTailEdgeWarning().observeOn(observeOn)
            .subscribe { bindings.onReachingLiveWindowTailEdgeWarning() }
        disposables[43] = events.onNewMedia().observeOn(observeOn).subscribe { bindings.onNewMedia(it) }
        disposables[44] = events.onNewTrackList().observeOn(observeOn).subscribe { bindings.onNewTrackList(it) }
        disposables[45] = events.onSelectedTracksChanged().observeOn(observeOn).subscribe { bindings.onSelectedTracksChanged(it) }
        disposables[46] = events.onAudioLanguageSelected().observeOn(observeOn).subscribe { bindings.onAudioLanguageSelected(it) }
        disposables[47] = events.onSubtitleLanguageSelected().observeOn(observeOn).subscribe { bindings.onSubtitleLanguageSelected(it) }
        disposables[48] = events.onDSSSubtitleCue().observeOn(observeOn).subscribe { bindings.onDSSSubtitleCue(it) }
        disposables[49] = events.onJump().observeOn(observeOn).subscribe { bindings.onJump(it) }
        disposables[50] = events.onJumpBackward().observeOn(observeOn).subscribe { bindings.onJumpBackward() }
        disposables[51] = events.onJumpForward().observeOn(observeOn).subscribe { bindings.onJumpForward() }
        disposables[52] = events.onJumpForwardIgnored().observeOn(observeOn).subscribe { bindings.onJumpForwardIgnored() }
        disposables[53] = events.onSeekBarJumpBackward().observeOn(observeOn).subscribe { bindings.onSeekBarJumpBackward() }
        disposables[54] = events.onSeekBarJumpForward().observeOn(observeOn).subscribe { bindings.onSeekBarJumpForward() }
        disposables[55] = events.onMultiJumpBackward().observeOn(observeOn).subscribe { bindings.onMultiJumpBackward(it) }
        disposables[56] = events.onMultiJumpForward().observeOn(observeOn).subscribe { bindings.onMultiJumpForward(it) }
        disposables[57] = events.onSeekBarMultiJumpForward().observeOn(observeOn)
            .subscribe { bindings.onSeekBarMultiJumpForward(it) }
        disposables[58] = events.onSeekBarMultiJumpBackward().observeOn(observeOn)
            .subscribe { bindings.onSeekBarMultiJumpBackward(it) }
        disposables[59] = events.onSeekBarSeekBackward().observeOn(observeOn).subscribe { bindings.onSeekBarSeekBackward() }
        disposables[60] = events.onSeekBarSeekForward().observeOn(observeOn).subscribe { bindings.onSeekBarSeekForward() }
        // Indices 61 to 64 carry exceptions as ordinary items, each to its own handler. Because
        // they arrive through onNext and not onError, emitting one does not end the subscription,
        // and later exceptions keep reaching bindings.
        disposables[61] = events.onPlaybackException().observeOn(observeOn).subscribe { bindings.onPlaybackException(it) }
        disposables[62] = events.onRecoverablePlaybackException().observeOn(observeOn)
            .subscribe { bindings.onRecoverablePlaybackException(it) }
        disposables[63] = events.onFatalPlaybackException().observeOn(observeOn)
            .subscribe { bindings.onFatalPlaybackException(it) }
        disposables[64] = events.onNetworkException().observeOn(observeOn).subscribe { bindings.onNetworkException(it) }
        disposables[65] = events.onControlsVisibilityLockEvent().observeOn(observeOn)
            .subscribe { bindings.onControlsVisibilityLockEvent(it) }
        disposables[66] = events.onKeyDown().observeOn(observeOn).subscribe { bindings.onKeyDown(it) }
        disposables[67] = events.onKeyDownKeyEvent().observeOn(observeOn).subscribe { bindings.onKeyDownKeyEvent(it) }
        disposables[68] = events.onKeyUp().observeOn(observeOn).subscribe { bindings.onKeyUp(it) }
        disposables[69] = events.onKeyUpKeyEvent().observeOn(observeOn).subscribe { bindings.onKeyUpKeyEvent(it) }
        // Only speedRate is forwarded, converted with toFloat, so Bindings receives a Float and
        // never the event object itself; a speedRate of 2 arrives as 2.0f. This is the only lambda
        // here that reshapes the item before forwarding.
        disposables[70] = events.onPlaybackRateChanged().observeOn(observeOn).subscribe { bindings.onPlaybackRateChanged(it.speedRate.toFloat()) }
        disposables[71] = events.onFastForward().observeOn(observeOn).subscribe { bindings.onFastForward() }
        disposables[72] = events.onRewind().observeOn(observeOn).subscribe { bindings.onRewind() }
        disposables[73] = events.onBackPressed().observeOn(observeOn).subscribe { bindings.onBackPressed() }
        disposables[74] = events.onTitleChanged().observeOn(observeOn).subscribe { bindings.onTitleChanged(it) }
        disposables[75] = events.onSeek().observeOn(observeOn).subscribe { bindings.onSeek(it) }
        disposables[76] = events.onPositionDiscontinuity().observeOn(observeOn)
            .subscribe { bindings.onPositionDiscontinuity(it) }
        disposables[77] = events.onPlaybackIdle().observeOn(observeOn).subscribe { bindings.onPlaybackIdle() }
        disposables[78] = events.onShutterViewVisible().observeOn(observeOn).subscribe { bindings.onShutterViewVisible(it) }
        disposables[79] = events.onShutterImageUriChanged().observeOn(observeOn)
            .subscribe { bindings.onShutterImageUriChanged(it) }
        disposables[80] = events.onBifFile().observeOn(observeOn).subscribe { bindings.onBifFile(it) }
        disposables[81] = events.onRequestActivityFinish().observeOn(observeOn)
            .subscribe { bindings.onRequestActivityFinish() }
        disposables[82] = events.onPipModeChanged().observeOn(observeOn).subscribe { bindings.onPipModeChanged(it) }
        disposables[83] = events.onTrickPlayAvailable().observeOn(observeOn).subscribe { bindings.onTrickPlayAvailable(it) }
        disposables[84] = events.onTrickPlayActive().observeOn(observeOn).subscribe { bindings.onTrickPlayActive(it) }
        disposables[85] = events.onTrickPlayTimeChanged().observeOn(observeOn).subscribe { bindings.onTrickPlayTimeChanged(it) }
        disposables[86] = events.onDroppedDecodeBuffers().observeOn(observeOn)
            .subscribe { bindings.onDroppedDecodeBuffers(it) }
        disposables[87] = events.onShouldContinueBufferingSegments().observeOn(observeOn)
            .subscribe { bindings.onShouldContinueBufferingSegments(it) }
        disposables[88] = events.onMotionEvent().observeOn(observeOn).subscribe { bindings.onMotionEvent(it) }
        disposables[89] = events.onHdmiConnectionChanged().observeOn(observeOn).subscribe { bindings.onHdmiConnectionChanged(it) }
        disposables[90] = events.onNewMediaFirstFrame().observeOn(observeOn).subscribe { bindings.onNewMediaFirstFrame() }
        disposables[91] = events.onWaitingForUserInteraction().observeOn(observeOn).subscribe { bindings.onWaitingForUserInteraction(it) }
        disposables[92] = events.onPlayPauseRequested().observeOn(observeOn).subscribe { bindings.onPlayPauseRequested(it) }
        disposables[93] = events.onJumpSeekAmountChanged().observeOn(observeOn).subscribe { bindings.onJumpSeekAmountChanged(it) }
        disposables[94] = events.onRequestControlsVisibility().observeOn(observeOn).subscribe { bindings.onRequestControlsVisibility(it) }
        disposables[95] = events.onPositionMarkerReached().observeOn(observeOn).subscribe { bindings.onPositionMarkerReached(it) }
        disposables[96] = events.onPositionMarkerClear().observeOn(observeOn).subscribe { bindings.onPositionMarkerClear(it) }
        disposables[97] = events.onPositionMarkerSet().observeOn(observeOn).subscribe { bindings.onPositionMarkerSet(it) }
        disposables[98] = events.onInterstitialPositionMarkerSet().observeOn(observeOn).subscribe { bindings.onInterstitialPositionMarkerSet(it) }
        disposables[99] = events.onInterstitialPositionMarkerCrossed().observeOn(observeOn).subscribe { bindings.onInterstitialPositionMarkerCrossed(it) }
        disposables[100] = events.onNonFatalError().observeOn(observeOn).subscribe { bindings.onNonFatalError(it) }
        disposables[101] = events.onCDNAttempt().observeOn(observeOn).subscribe { bindings.onCDNAttempt(it) }
        // Indices 102 to 117 all come from the clicks group read once above; each handler taking
        // no argument treats its stream purely as a trigger.
        disposables[102] = clickEvents.onUiTouched().observeOn(observeOn).subscribe { bindings.onUiTouched() }
        disposables[103] = clickEvents.onPlayPausedClicked().observeOn(observeOn).subscribe { bindings.onPlayPausedClicked(it) }
        disposables[104] = clickEvents.onMinimizeForPipClicked().observeOn(observeOn).subscribe { bindings.onMinimizeForPipClicked() }
        disposables[105] = clickEvents.onClosedCaptionsClicked().observeOn(observeOn).subscribe { bindings.onClosedCaptionsClicked(it) }
        disposables[106] = clickEvents.onCloseClicked().observeOn(observeOn).subscribe { bindings.onCloseClicked() }
        disposables[107] = clickEvents.onBackClicked().observeOn(observeOn).subscribe { bindings.onBackClicked() }
        disposables[108] = clickEvents.onFullScreenClicked().observeOn(observeOn).subscribe { bindings.onFullScreenClicked(it) }
        disposables[109] = clickEvents.onMuteClicked().observeOn(observeOn).subscribe { bindings.onMuteClicked(it) }
        disposables[110] = clickEvents.onJumpClicked().observeOn(observeOn).subscribe { bindings.onJumpClicked(it) }
        disposables[111] = clickEvents.onSeekToLiveClicked().observeOn(observeOn).subscribe { bindings.onSeekToLiveClicked(it) }
        disposables[112] = clickEvents.onSeekToStartClicked().observeOn(observeOn).subscribe { bindings.onSeekToStartClicked() }
        disposables[113] = clickEvents.onPlayerTapped().observeOn(observeOn).subscribe { bindings.onPlayerTapped() }
        disposables[114] = clickEvents.onScrollXEvent().observeOn(observeOn).subscribe { bindings.onScrollXEvent(it) }
        disposables[115] = clickEvents.onSkipIntroClicked().observeOn(observeOn).subscribe { bindings.onSkipIntroClicked() }
        disposables[116] = clickEvents.onSkipRecapClicked().observeOn(observeOn).subscribe { bindings.onSkipRecapClicked() }
        disposables[117] = clickEvents.onSkipCreditsClicked().observeOn(observeOn).subscribe { bindings.onSkipCreditsClicked() }
        // Indices 118 to 145 come from the ad group. Several forward under different names, such
        // as onAllInsertionsComplete to onAllAdsComplete at index 124, so trace an ad event by its
        // stream name, not by its Bindings method.
        disposables[118] = adEvents.onAdTapped().observeOn(observeOn).subscribe { bindings.onAdTapped() }
        disposables[119] = adEvents.onPlayAd().observeOn(observeOn).subscribe { bindings.onPlayAd() }
        disposables[120] = adEvents.onCancelAd().observeOn(observeOn).subscribe { bindings.onCancelAd() }
        disposables[121] = adEvents.onPauseAd().observeOn(observeOn).subscribe { bindings.onPauseAd() }
        disposables[122] = adEvents.onEndAd().observeOn(observeOn).subscribe { bindings.onEndAd() }
        disposables[123] = adEvents.onContentResumed().observeOn(observeOn).subscribe { bindings.onContentResumed(it) }
        disposables[124] = adEvents.onAllInsertionsComplete().observeOn(observeOn).subscribe { bindings.onAllAdsComplete() }
        disposables[125] = adEvents.onDateRangesRetrieved().observeOn(observeOn).subscribe { bindings.onDateRangesRetrieved(it) }
        disposables[126] = adEvents.onMediaItemFetched().observeOn(observeOn).subscribe { bindings.onMediaItemFetched(it) }
        disposables[127] = adEvents.onAdFailed().observeOn(observeOn).subscribe { bindings.onAdFailed(it) }
        // The ad group change and skip streams forward to Bindings methods named without the on
        // prefix, adGroupChanged and adGroupSkipped.
        disposables[128] = adEvents.onAdGroupChanged().observeOn(observeOn).subscribe { bindings.adGroupChanged(it) }
        disposables[129] = adEvents.onAdGroupSkipped().observeOn(observeOn).subscribe { bindings.adGroupSkipped(it) }
        disposables[130] = adEvents.onAdChanged().observeOn(observeOn).subscribe { bindings.onAdChanged(it) }
        disposables[131] = adEvents.onAdTimeChanged().observeOn(observeOn).subscribe { bindings.onAdTimeChanged(it) }
        // The ad group's own max-time stream goes to onAdMaxTimeChanged, separate from the
        // player's onMaxTimeChanged at index 10, so the two values never share a handler.
        disposables[132] = adEvents.onMaxTimeChanged().observeOn(observeOn).subscribe { bindings.onAdMaxTimeChanged(it) }
        disposables[133] = adEvents.onScrubResult().observeOn(observeOn).subscribe { bindings.onScrubResult(it) }
        disposables[134] = adEvents.onOpenMeasurementAssetReady().observeOn(observeOn).subscribe { bindings.onOpenMeasurementAssetReady(it) }
        disposables[135] = adEvents.onAdClicked().observeOn(observeOn).subscribe { bindings.onAdClicked(it) }
        disposables[136] = adEvents.onAssetsReady().observeOn(observeOn).subscribe { bindings.onAssetsReady(it) }
        disposables[137] = adEvents.onActiveInterstitialSessionChanged().observeOn(observeOn).subscribe { bindings.onActiveInterstitialSessionChanged(it) }
        disposables[138] = adEvents.onFetchAssetsError().observeOn(observeOn).subscribe { bindings.onFetchAssetsError(it) }
        disposables[139] = adEvents.onAdPodRequested().observeOn(observeOn).subscribe { bindings.onAdPodRequested(it) }
        disposables[140] = adEvents.onAdPodFetched().observeOn(observeOn).subscribe { bindings.onAdPodFetched(it) }
        disposables[141] = adEvents.onRenderedFirstFrame().observeOn(observeOn).subscribe { bindings.onRenderedFirstFrame(it) }
        disposables[142] = adEvents.onAdPlaybackError().observeOn(observeOn).subscribe { bindings.onAdPlaybackError(it) }
        disposables[143] = adEvents.onBeaconError().observeOn(observeOn).subscribe { bindings.onBeaconError(it) }
        disposables[144] = adEvents.onSuppressErrorWhenPlayingAd().observeOn(observeOn).subscribe { bindings.onSuppressErrorWhenPlayingAd(it) }
        disposables[145] = adEvents.onResolvingPreRoll().observeOn(observeOn).subscribe { bindings.onResolvingPreRoll() }
        // Analytics streams use indices 146 to 151; the user-waiting item goes to
        // onReportUserWaiting rather than to a method named after the stream.
        disposables[146] = analyticsEvents.onUserWaitingEvent().observeOn(observeOn).subscribe { bindings.onReportUserWaiting(it) }
        disposables[147] = analyticsEvents.onFlushPlayState().observeOn(observeOn).subscribe { bindings.onFlushPlayState() }
        disposables[148] = analyticsEvents.onCleanUpForNextSession().observeOn(observeOn).subscribe { bindings.onCleanUpForNextSession(it) }
        disposables[149] = analyticsEvents.onEndAnalyticsSession().observeOn(observeOn).subscribe { bindings.onEndAnalyticsSession() }
        disposables[150] = analyticsEvents.onPlaybackFailureRetryAttempt().observeOn(observeOn).subscribe { bindings.onPlaybackFailureRetryAttempt() }
        disposables[151] = analyticsEvents.onTextRendererChanged().observeOn(observeOn).subscribe { bindings.onTextRendererChanged(it) }
        // ID3 streams use indices 152 to 155. Private, text and TIT2 frames each have their own
        // handler, and the generic-frame stream is forwarded to onId3Tag.
        disposables[152] = id3Observable.onPrivateFrame().observeOn(observeOn).subscribe { bindings.onPrivateFrame(it) }
        disposables[153] = id3Observable.onTextFrame().observeOn(observeOn).subscribe { bindings.onTextFrame(it) }
        disposables[154] = id3Observable.onTIT2().observeOn(observeOn).subscribe { bindings.onTIT2(it) }
        disposables[155] = id3Observable.onGenericFrame().observeOn(observeOn).subscribe { bindings.onId3Tag(it) }
        // Media source events are delivered on the thread they are emitted on.
        disposables[156] = mediaSourceEvents.onCanceledLoadingTrack().subscribe { bindings.onCanceledLoadingTrack(it) }
        // Like the line above, this subscription and the three after it skip observeOn, so their
        // Bindings methods run inline inside the emitter's call. They can't rely on the scheduler
        // passed to bind, and a slow handler here delays the emitter itself.
        disposables[157] = mediaSourceEvents.onCompletedLoadingTrack().subscribe { bindings.onCompletedLoadingTrack(it) }
        disposables[158] = mediaSourceEvents.onStartedLoadingTrack().subscribe { bindings.onStartedLoadingTrack(it) }
        disposables[159] = mediaSourceEvents.onErrorLoadingTrack().subscribe { bindings.onErrorLoadingTrack(it) }
        disposables[160] = mediaSourceEvents.onFormatChanged().subscribe { bindings.onFormatChanged(it) }
        // Up-next streams return to observeOn delivery, and every stream from here to index 170
        // again uses the scheduler passed to bind.
        disposables[161] = upNextTimeEvents.onUpNextSchedule().observeOn(observeOn).subscribe { bindings.onNewUpNextSchedule(it) }
        disposables[162] = upNextTimeEvents.onVisibility().observeOn(observeOn).subscribe { bindings.onUpNextVisibility(it) }
        disposables[163] = upNextTimeEvents.onTimeRemaining().observeOn(observeOn).subscribe { bindings.onUpNextTimeRemaining(it) }
        disposables[164] = upNextTimeEvents.onPlayNextRequested().observeOn(observeOn).subscribe { bindings.onUpNextRequested() }
        // Debug streams use indices 165 to 169 and are bound unconditionally like every other
        // group. Index 167 forwards onOverlayStringExtra to onOverlayStringsExtra.
        disposables[165] = debugEvents.onVideoBufferCounterOutOfSync().observeOn(observeOn).subscribe { bindings.onVideoBufferCounterOutOfSync(it) }
        disposables[166] = debugEvents.onAudioBufferCounterOutOfSync().observeOn(observeOn).subscribe { bindings.onAudioBufferCounterOutOfSync(it) }
        disposables[167] = debugEvents.onOverlayStringExtra().observeOn(observeOn).subscribe { bindings.onOverlayStringsExtra(it) }
        disposables[168] = debugEvents.onVideoFrameProcessingOffset().observeOn(observeOn).subscribe { bindings.onVideoFrameProcessingOffset(it) }
        disposables[169] = debugEvents.onDecoderRetry().observeOn(observeOn).subscribe { bindings.onDecoderRetry(it) }
        // This is the last slot, index 170, and it fills the array's final entry, so any stream
        // added after it must first enlarge the array at its declaration.
        disposables[170] = seekBarMarkerEvents.onMarkerEvents().observeOn(observeOn).subscribe { bindings.onSeekBarMarkerEvent(it) }
        // The spread operator passes the array's elements as the varargs of addAll, adding all 171
        // subscriptions in one call. A composite that had already been disposed would dispose them
        // instead of keeping them, but this one is created locally and never disposed before this
        // point.
        compositeDisposable.addAll(*disposables)
        // Returned as Disposable, so callers can only dispose it or check isDisposed. Disposing
        // cancels all 171 subscriptions at once, and a second dispose has no further effect.
        return compositeDisposable
    }
}
