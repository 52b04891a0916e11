/*
 * Gathers every event of one playback engine into Rx subjects: the engine and UI call emitter
 * methods, and consumers subscribe to on-prefixed streams built from those subjects through a
 * single DetachableObservableFactory. BehaviorSubjects replay their latest value to each new
 * subscriber while PublishSubjects deliver only what follows a subscription, so the subject type
 * chosen for an event decides whether a late consumer learns the current state. attach and destroy
 * bracket the lifetime, and destroy sends false on the attach stream before it detaches the
 * factory and clears disposables registered with add. Key, seek-bar, track-format and visibility
 * streams are derived from raw subjects through filters and maps whose helpers live in the
 * companion object.
 */
package com.fentatia.player

import android.net.Uri
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import com.fentatia.player.PlaybackRatesCalculator.SpeedLevel
import com.fentatia.player.ads.AdEvents
import com.fentatia.player.ads.InsertionEvents
import com.fentatia.player.analytics.AnalyticsEvents
import com.fentatia.player.bif.BifSpec
import com.fentatia.player.bindings.Bindings
import com.fentatia.player.bindings.PlayerEventsBinder
import com.fentatia.player.catchup.PlaybackRange
import com.fentatia.player.catchup.PlaybackRangeList
import com.fentatia.player.daterange.DateRange
import com.fentatia.player.delegates.buffer.BufferEvent
import com.fentatia.player.delegates.seek.SeekBarEvent
import com.fentatia.player.delegates.seek.SeekableState
import com.fentatia.player.error.BTMPException
import com.fentatia.player.event.SkipViewSchedule
import com.fentatia.player.id3.Id3Observable
import com.fentatia.player.id3.Id3Tag
import com.fentatia.player.player.PlaybackDeviceInfo
import com.fentatia.player.player.tracks.MediaSourceEvents
import com.fentatia.player.seekbar.SeekBarMarkerEvents
import com.fentatia.player.subtitle.DSSCue
import com.fentatia.player.subtitle.toDSSCue
import com.fentatia.player.tracks.AudioCodecType
import com.fentatia.player.tracks.AudioTrack
import com.fentatia.player.tracks.Track
import com.fentatia.player.tracks.TrackList
import com.fentatia.player.upnext.UpNextTimeEvents
import com.fentatia.player.util.DebugEvents
import com.fentatia.player.util.InterstitialPositionMarker
import com.fentatia.player.util.PositionDiscontinuity
import com.fentatia.player.util.PositionMarker
import com.fentatia.player.util.Segment
import com.fentatia.player.util.SimpleKeyEvent
import com.fentatia.player.util.TimePair
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The event hub of one playback engine. Each event has a subject, an emitter named after the event
 * and an on-prefixed stream; every stream goes through the [DetachableObservableFactory], so all of
 * them stop once [destroy] detaches it. The ad, insertion, analytics, click, ID3, media source,
 * up-next, debug and seek-bar marker groups share the same factory.
 *
 * Playback errors are first offered to the [throwableInterceptor]; an intercepted error is not
 * emitted.
 */
class PlayerEvents @JvmOverloads constructor(
    private val throwableInterceptor: ThrowableInterceptor = ThrowableFilter()
) {

    /**
     * Declared above the groups because property initializers run top to bottom and each group
     * takes this factory in its constructor.
     */
    private val factory = DetachableObservableFactory()
    /**
     * Holds what add receives until destroy clears it.
     */
    private val compositeDisposable = CompositeDisposable()

    //region Groups

    private val clickEvents = PlayerClickEvents(factory)
    private val adEvents = AdEvents(factory)
    private val insertionEvents = InsertionEvents(factory)
    private val analyticsEvents = AnalyticsEvents(factory)
    private val debugEvents = DebugEvents(factory)
    private val upNextTimeEvents = UpNextTimeEvents(factory)
    private val seekBarMarkerEvents = SeekBarMarkerEvents(factory)
    private val id3Observable = Id3Observable(factory)
    /**
     * Unlike the other groups this one is a public property, and it is the only group handed the
     * throwableInterceptor.
     */
    val mediaSourceEvents = MediaSourceEvents(factory, throwableInterceptor)

    //endregion

    //region Rx Streams

    private val attachedSubject = BehaviorSubject.createDefault(false)
    /**
     * A PublishSubject, so a consumer that subscribes after resetForNewMedia has been called does
     * not learn of that reset.
     */
    private val resetForNewMediaSubject = PublishSubject.create<Any>()
    /**
     * Each BufferEvent from buffering goes out as given; the end of buffering travels on its own
     * VOID subject, playerStoppedBufferingSubject.
     */
    private val playerBufferingSubject = PublishSubject.create<BufferEvent>()
    private val excessiveDiscontinuityBufferingSubject = PublishSubject.create<Any>()
    private val playerStoppedBufferingSubject = PublishSubject.create<Any>()
    /**
     * True from playbackStarted and false from playbackPaused; with no default it replays nothing
     * until one of them runs, then replays the latest state to every new subscriber.
     */
    private val playbackChangedSubject = BehaviorSubject.create<Boolean>()
    private val playbackEndedSubject = PublishSubject.create<Any>()
    private val playbackIdleSubject = PublishSubject.create<Any>()
    /**
     * timeChanged and msTimeChanged feed separate subjects and separate Flowable streams; neither
     * value is converted into the other here.
     */
    private val timeChangedSubject = PublishSubject.create<Long>()
    private val msTimeChangedSubject = PublishSubject.create<Long>()
    /**
     * The max time is replayed to late subscribers until [resetMaxTimeChanged] drops it.
     */
    private var maxTimeChangedSubject = BehaviorSubject.create<Long>()
    /**
     * Carries each fresh subject installed by resetMaxTimeChanged; onMaxTimeChanged switches to
     * whatever this emits, so streams already running move to the new subject and stop hearing the
     * old one.
     */
    private val maxTimeStream = PublishSubject.create<Observable<Long>>()
    private val bufferedTimeChangedSubject = PublishSubject.create<Long>()
    /**
     * Fed through onNextLoggedFine like the time subjects, yet its stream stays a plain Observable
     * with no backpressure strategy, as do bufferedTimeChanged and seekBarSecondaryProgress.
     */
    private val totalBufferedDurationChangedSubject = PublishSubject.create<Long>()
    private val contentPositionInManifestChangedSubject = PublishSubject.create<Long>()
    private val slowDownloadSubject = PublishSubject.create<Boolean>()
    /**
     * Replays the last caption switch; having no default, it sends nothing before the first
     * closedCaptionsChanged call.
     */
    private val closedCaptionsChangedSubject = BehaviorSubject.create<Boolean>()
    /**
     * Written with postValue by cues and closedCaptionsChanged, so both may run off the main
     * thread; observers get the value later on the main thread, and several posts made before that
     * delivery collapse into the last one.
     */
    private val captionsLiveData = MutableLiveData<List<Cue>>()
    private val captionsExistSubject = BehaviorSubject.create<Boolean>()
    /**
     * True from liveMedia and false from vodMedia; both emitters write this one subject under
     * different tags, and neither takes an argument.
     */
    private val liveMediaSubject = BehaviorSubject.create<Boolean>()
    private val playListTypeSubject = BehaviorSubject.create<PlaylistType>()
    private val showAsLiveSubject = BehaviorSubject.create<Boolean>()
    /**
     * The committed event carries the seeking flag given to seekBarPositionCommitted, while a
     * cancelled position has its own VOID subject just below.
     */
    private val seekBarPositionCommittedSubject = PublishSubject.create<Boolean>()
    private val seekBarPositionCancelledSubject = PublishSubject.create<Any>()
    /**
     * Starts at a default SeekableState; fastForwardAndRewindEnabledChanged and
     * jumpSeekPermittedChanged each pass the current value to copyWith instead of building a fresh
     * SeekableState.
     */
    private val seekableStateSubject = BehaviorSubject.createDefault(SeekableState())
    /**
     * Starts false, so onForceNoSeekChanged subscribers get false at once until setForceNoSeek is
     * called.
     */
    private val forceNoSeekSubject = BehaviorSubject.createDefault(false)
    private val playerVolumeChangedSubject = BehaviorSubject.create<Float>()
    /**
     * Device volume is an Int and is not replayed, while player volume is a Float replayed by a
     * BehaviorSubject.
     */
    private val deviceVolumeChangedSubject = PublishSubject.create<Int>()
    private val playbackDeviceInfoChangedSubject = BehaviorSubject.create<PlaybackDeviceInfo>()
    /**
     * Every SeekBarEvent lands here; onSeekBarTouched maps the same events through
     * seekBarTouchedValue rather than reading a subject of its own.
     */
    private val seekBarEventSubject = PublishSubject.create<SeekBarEvent>()
    private val seekBarTimeChangedSubject = PublishSubject.create<Long>()
    private val seekBarSecondaryProgressSubject = PublishSubject.create<Long>()
    private val seekbarFocusChangedSubject = PublishSubject.create<Boolean>()
    private val orientationChangedSubject = PublishSubject.create<Int>()
    private val orientationSensorSubject = PublishSubject.create<Int>()
    /**
     * Starts false, so the interstitial counts as hidden until interstitialVisible says otherwise.
     */
    private val interstitialVisibleSubject = BehaviorSubject.createDefault(false)
    /**
     * Unlike the interstitial and skip-view flags it has no default, so onControlsVisible emits
     * nothing until controlsVisible is first called.
     */
    private val controlsVisibleSubject = BehaviorSubject.create<Boolean>()
    private val requestControlsVisibleSubject = PublishSubject.create<Boolean>()
    /**
     * Within this class only showLayer, hideLayer and syncLayerWithControls write here, each
     * wrapping the layer id in its LayerVisibilityAction; the Boolean requests on
     * requestControlsVisibleSubject stay separate.
     */
    private val requestControlsVisibilitySubject = PublishSubject.create<ControlVisibilityAction>()
    private val controlsShouldBeHiddenSubject = PublishSubject.create<Any>()
    /**
     * Locks travel apart from the visibility requests, each event pairing the caller's id with
     * true for locked or false for unlocked.
     */
    private val controlsVisibilityLockSubject = PublishSubject.create<ControlVisibilityAction.ControlLockEvent>()
    /**
     * Start and end offsets are replayed, so a consumer created after playback began still gets
     * the last offsets in milliseconds.
     */
    private val startTimeOffsetMsSubject = BehaviorSubject.create<Long>()
    private val endTimeOffsetMsSubject = BehaviorSubject.create<Long>()
    private val skipViewScheduleSubject = BehaviorSubject.create<List<SkipViewSchedule>>()
    private val anySkipViewVisibleSubject = BehaviorSubject.createDefault(false)
    /**
     * Replayed separately from the max time subject, so resetMaxTimeChanged leaves the last
     * estimate in place.
     */
    private val estimatedMaxTimeSubject = BehaviorSubject.create<Long>()
    /**
     * Carries the position handed to preSeek; the seek itself comes later through seekSubject as a
     * TimePair.
     */
    private val preSeekSubject = PublishSubject.create<Long>()
    private val seekSubject = PublishSubject.create<TimePair>()
    private val positionDiscontinuitySubject = PublishSubject.create<PositionDiscontinuity>()
    /**
     * Date ranges arrive two ways: dateRangeEvent lists are published once with no replay, while
     * dateRangesUpdated lists are replayed to late subscribers.
     */
    private val dateRangeEventSubject = PublishSubject.create<List<DateRange>>()
    private val dateRangesUpdatedSubject = BehaviorSubject.create<List<DateRange>>()
    private val expectedGapsChangedSubject = BehaviorSubject.create<List<Segment>>()
    private val frameRateChangedSubject = BehaviorSubject.create<Double>()
    private val percentageCompleteSubject = PublishSubject.create<Int>()
    /**
     * The tail-edge flag is replayed, while the warning below is a VOID event seen only by current
     * subscribers.
     */
    private val reachingLiveWindowTailEdgeSubject = BehaviorSubject.create<Boolean>()
    private val reachingLiveWindowTailEdgeWarningSubject = PublishSubject.create<Any>()
    /**
     * Replays the last media Uri, whereas the first-frame signal for new media is published
     * without replay.
     */
    private val newMediaSubject = BehaviorSubject.create<Uri>()
    private val newMediaFirstFrameSubject = PublishSubject.create<Any>()
    /**
     * Three track-list subjects are fed by three emitters, trackList, completeTrackList and
     * newSelectedTracks; only the selected one drives the audio and subtitle format streams.
     */
    private val newTrackListSubject = BehaviorSubject.create<TrackList>()
    private val completeTrackListSubject = BehaviorSubject.create<TrackList>()
    private val selectedTracksChangedSubject = BehaviorSubject.create<TrackList>()
    private val selectedTrackDelayedSubject = PublishSubject.create<Track>()
    private val availableAudioFormatsSubject = BehaviorSubject.create<Map<AudioCodecType, List<AudioTrack>>>()
    private val audioLanguageSelectedSubject = PublishSubject.create<String>()
    private val subtitleLanguageSelectedSubject = PublishSubject.create<String>()
    private val dssSubtitleCueSubject = PublishSubject.create<List<DSSCue>>()
    private val videoSizeSubject = BehaviorSubject.create<VideoSize>()
    /**
     * Jump, multi-jump and seek-bar variants each get their own subject, so a consumer listening
     * for one kind of jump does not receive the others; the Ignored subjects carry VOID.
     */
    private val jumpSubject = PublishSubject.create<Int>()
    private val jumpBackwardSubject = PublishSubject.create<Any>()
    private val jumpForwardSubject = PublishSubject.create<Any>()
    private val jumpBackwardIgnoredSubject = PublishSubject.create<Any>()
    private val jumpForwardIgnoredSubject = PublishSubject.create<Any>()
    /**
     * Replays the last jump amount in the seconds the emitter receives.
     */
    private val jumpSeekAmountChangedSubject = BehaviorSubject.create<Int>()
    private val seekBarJumpBackwardSubject = PublishSubject.create<Any>()
    private val seekBarJumpForwardSubject = PublishSubject.create<Any>()
    private val multiJumpBackwardSubject = PublishSubject.create<Int>()
    private val multiJumpForwardSubject = PublishSubject.create<Int>()
    private val seekBarMultiJumpBackwardSubject = PublishSubject.create<Int>()
    private val seekBarMultiJumpForwardSubject = PublishSubject.create<Int>()
    private val seekBarSeekBackwardSubject = PublishSubject.create<Any>()
    private val seekBarSeekForwardSubject = PublishSubject.create<Any>()
    /**
     * Only this subject, recoverablePlaybackExceptionSubject and fatalPlaybackExceptionSubject sit
     * behind the throwableInterceptor; network errors and non-fatal errors are emitted without
     * that check.
     */
    private val playbackExceptionSubject = PublishSubject.create<BTMPException>()
    private val recoverablePlaybackExceptionSubject = PublishSubject.create<Throwable>()
    private val fatalPlaybackExceptionSubject = PublishSubject.create<Throwable>()
    private val networkExceptionSubject = PublishSubject.create<Throwable>()
    private val nonFatalErrorSubject = PublishSubject.create<Throwable>()
    private val internetAvailabilitySubject = BehaviorSubject.create<Boolean>()
    /**
     * Key codes that [onKeyDown] and [onKeyUp] streams listening on extra keys pass on besides the
     * ones a subscriber names.
     */
    private val registeredKeyCodes = mutableSetOf<Int>()
    /**
     * Raw key events; every key stream, filtered or not, reads from this one subject.
     */
    private val keyEventSubject = PublishSubject.create<KeyEvent>()
    /**
     * Replays the last SpeedLevel; it has no default, so SpeedLevel.NORMAL is not sent until
     * someone emits it.
     */
    private val playbackRateChangedSubject = BehaviorSubject.create<SpeedLevel>()
    private val fastForwardSubject = PublishSubject.create<Any>()
    private val rewindSubject = PublishSubject.create<Any>()
    private val backPressedSubject = PublishSubject.create<Any>()
    private val titleChangedSubject = BehaviorSubject.create<String>()
    private val shutterViewVisibleSubject = BehaviorSubject.create<Boolean>()
    private val shutterImageUriChangedSubject = BehaviorSubject.create<Uri>()
    /**
     * Replays the last BifSpec, which both onBifFile and onTrickPlayAvailable read.
     */
    private val bifFileSubject = BehaviorSubject.create<BifSpec>()
    private val requestActivityFinishSubject = PublishSubject.create<Any>()
    private val pipModeChangedSubject = BehaviorSubject.create<Boolean>()
    /**
     * Starts false, so trick play counts as inactive until trickPlayActive says otherwise.
     */
    private val trickPlayActiveSubject = BehaviorSubject.createDefault(false)
    private val trickPlayTimeChangedSubject = PublishSubject.create<Long>()
    private val droppedDecodeBuffersSubject = PublishSubject.create<Int>()
    private val shouldContinueBufferingSegmentsSubject = PublishSubject.create<Boolean>()
    private val motionEventSubject = PublishSubject.create<MotionEvent>()
    private val hdmiConnectionChangedSubject = BehaviorSubject.create<Boolean>()
    private val waitingForUserInteractionSubject = BehaviorSubject.create<Boolean>()
    private val playPauseRequestedSubject = PublishSubject.create<Boolean>()
    /**
     * Position markers have separate set, reached and clear subjects, none of them replayed.
     */
    private val positionMarkerReachedSubject = PublishSubject.create<PositionMarker>()
    private val positionMarkerSetSubject = PublishSubject.create<PositionMarker>()
    private val positionMarkerClearSubject = PublishSubject.create<PositionMarker>()
    private val interstitialPositionMarkerSetSubject = PublishSubject.create<InterstitialPositionMarker>()
    private val interstitialPositionMarkerCrossedSubject = PublishSubject.create<InterstitialPositionMarker>()
    private val cdnAttemptSubject = PublishSubject.create<Map<String, *>>()
    /**
     * Starts false, so the advisory counts as hidden until contentAdvisoryVisible is called.
     */
    private val contentAdvisoryVisibleSubject = BehaviorSubject.createDefault(false)
    private val introStartTimeSubject = BehaviorSubject.create<Long>()
    private val introEndTimeSubject = BehaviorSubject.create<Long>()
    private val livePointSubject = BehaviorSubject.create<Boolean>()
    /**
     * Replays the last range list, while started, buffering and completed range events go only to
     * current subscribers.
     */
    private val playbackRangeListSubject = BehaviorSubject.create<PlaybackRangeList>()
    private val playbackRangeStartedSubject = PublishSubject.create<PlaybackRange<*>>()
    private val playbackRangeBufferingSubject = PublishSubject.create<PlaybackRange<*>>()
    private val playbackRangeListCompletedSubject = PublishSubject.create<Any>()
    /**
     * Lifecycle start and stop are published without replay, so only subscribers present at the
     * call see them.
     */
    private val lifecycleStartSubject = PublishSubject.create<Any>()
    private val lifecycleStopSubject = PublishSubject.create<Any>()

    //endregion

    //region Lifecycle

    fun add(disposable: Disposable) {
        // Disposables added here live until destroy; nothing else in this class removes them.
        compositeDisposable.add(disposable)
    }

    /**
     * The attach subject starts false, so onAttached subscribers get false first and true once
     * this runs.
     */
    fun attach() = attachedSubject.onNextLogged("attach", true)

    /**
     * Ties the given bindings to every stream; the returned disposable ends them all.
     */
    fun bind(bindings: Bindings): Disposable = PlayerEventsBinder(this).bind(bindings)

    /**
     * Stops every stream prepared so far and disposes what was added with [add].
     */
    fun destroy() {
        // Sent before the factory detaches, so the false still reaches onAttached streams, which
        // stop once detach runs.
        attachedSubject.onNextLogged("attach", false)
        factory.detach()
        // clear, unlike dispose, leaves the container open, so add after destroy still collects
        // disposables instead of disposing them on arrival.
        compositeDisposable.clear()
    }

    fun lifecycleStart() = lifecycleStartSubject.onNextLogged("lifecycleStart", VOID)

    fun lifecycleStop() = lifecycleStopSubject.onNextLogged("lifecycleStop", VOID)

    fun onAttached(): Observable<Boolean> = prepareObservable(attachedSubject)

    fun onDetached(): Observable<Any> = factory.onDetached()

    fun onLifecycleStart(): Observable<Any> = prepareObservable(lifecycleStartSubject)

    fun onLifecycleStop(): Observable<Any> = prepareObservable(lifecycleStopSubject)

    /**
     * Lets other code tie a Flowable of its own to the same detach as the streams here.
     */
    fun <T> prepareFlowable(flowable: Flowable<T>): Flowable<T> = factory.prepareFlowable(flowable)

    /**
     * Every on-prefixed method here that returns an Observable, except onDetached, passes through
     * this method directly or through another stream.
     */
    fun <T> prepareObservable(observable: Observable<T>): Observable<T> = factory.prepareObservable(observable)

    //endregion

    //region Groups

    fun adEvents(): AdEvents = adEvents

    fun analyticsEvents(): AnalyticsEvents = analyticsEvents

    fun clicks(): PlayerClickEvents = clickEvents

    fun debugEvents(): DebugEvents = debugEvents

    fun insertionEvents(): InsertionEvents = insertionEvents

    /**
     * Returns the group itself rather than a stream; id3Tag hands tags to it through accept.
     */
    fun onId3Tag(): Id3Observable = id3Observable

    fun seekBarMarkerEvents(): SeekBarMarkerEvents = seekBarMarkerEvents

    fun upNext(): UpNextTimeEvents = upNextTimeEvents

    //endregion

    //region Emitters

    fun anySkipViewIsVisible(visible: Boolean) = anySkipViewVisibleSubject.onNextLogged("anySkipViewIsVisible", visible)

    fun availableAudioFormats(formats: Map<AudioCodecType, List<AudioTrack>>) =
        availableAudioFormatsSubject.onNextLogged("availableAudioFormats", formats)

    fun audioLanguageSelected(language: String) =
        audioLanguageSelectedSubject.onNextLogged("audioLanguageSelected", language)

    fun backPressed() = backPressedSubject.onNextLogged("backPressed", VOID)

    fun bifFile(bifSpec: BifSpec) = bifFileSubject.onNextLogged("bifFile", bifSpec)

    fun bufferedTimeChanged(bufferedTime: Long) =
        bufferedTimeChangedSubject.onNextLoggedFine("bufferedTimeChanged", bufferedTime)

    fun buffering(bufferEvent: BufferEvent) = playerBufferingSubject.onNextLogged("buffering", bufferEvent)

    fun captionsExist(captionsPresent: Boolean) = captionsExistSubject.onNextLogged("captionsExist", captionsPresent)

    fun cdnAttempt(info: Map<String, *>) = cdnAttemptSubject.onNextLogged("cdnAttempt", info)

    fun closedCaptionsChanged(captionsEnabled: Boolean) {
        // Turning captions on posts nothing; the live data keeps whatever it held until cues next
        // runs.
        closedCaptionsChangedSubject.onNextLogged("closedCaptionsChanged", captionsEnabled)
        // Turning captions off clears the cues on screen, so the last one shown doesn't stay.
        if (!captionsEnabled) captionsLiveData.postValue(emptyList())
    }

    fun completeTrackList(trackList: TrackList) =
        completeTrackListSubject.onNextLogged("completeTrackList", trackList)

    fun contentAdvisoryVisible(visible: Boolean) =
        contentAdvisoryVisibleSubject.onNextLogged("contentAdvisoryVisible", visible)

    fun contentPositionInManifestChanged(position: Long) =
        contentPositionInManifestChangedSubject.onNextLoggedFine("contentPositionInManifestChanged", position)

    /**
     * Lock and unlock write the same subject and differ only in the boolean of the
     * ControlLockEvent built around the caller's id.
     */
    fun controlsVisibilityLocked(id: String) = controlsVisibilityLockSubject.onNextLogged(
        "controlsVisibilityLocked", ControlVisibilityAction.ControlLockEvent(id, true)
    )

    fun controlsVisibilityUnlocked(id: String) = controlsVisibilityLockSubject.onNextLogged(
        "controlsVisibilityUnlocked", ControlVisibilityAction.ControlLockEvent(id, false)
    )

    fun controlsVisible(isVisible: Boolean) = controlsVisibleSubject.onNextLogged("controlsVisible", isVisible)

    /**
     * Converts the renderer's cues into DSS cues before they are emitted, and hands the cues
     * themselves to the captions live data that the subtitle view shows.
     */
    fun cues(cues: List<Cue>) {
        // Each Cue becomes one DSSCue in the same order, and an empty list goes out empty.
        dssSubtitleCueSubject.onNextLogged("cues", cues.map { it.toDSSCue() })
        captionsLiveData.postValue(cues)
    }

    fun dateRangeEvent(dateRanges: List<DateRange>) = dateRangeEventSubject.onNextLogged("dateRangeEvent", dateRanges)

    fun dateRangesUpdated(dateRanges: List<DateRange>) =
        dateRangesUpdatedSubject.onNextLogged("dateRangesUpdated", dateRanges)

    fun deviceVolumeChanged(volume: Int) = deviceVolumeChangedSubject.onNextLogged("deviceVolumeChanged", volume)

    fun droppedDecodeBuffer(count: Int) = droppedDecodeBuffersSubject.onNextLogged("droppedDecodeBuffer", count)

    fun endTimeOffset(endTimeOffsetMs: Long) = endTimeOffsetMsSubject.onNextLogged("endTimeOffset", endTimeOffsetMs)

    fun estimatedMaxTime(currentMaxTime: Long) =
        estimatedMaxTimeSubject.onNextLogged("estimatedMaxTime", currentMaxTime)

    fun excessiveDiscontinuityBuffering() =
        excessiveDiscontinuityBufferingSubject.onNextLogged("excessiveDiscontinuityBuffering", VOID)

    fun expectedGapsChanged(segments: List<Segment>) =
        expectedGapsChangedSubject.onNextLogged("expectedGapsChanged", segments)

    /**
     * Separate from the fast-forward click subject in PlayerClickEvents; onFastForward reads only
     * this one.
     */
    fun fastForward() = fastForwardSubject.onNextLogged("fastForward", VOID)

    fun fastForwardAndRewindEnabledChanged(enabled: Boolean) {
        // Falls back to a fresh SeekableState only when the subject holds no value; copyWith then
        // applies the new fast-forward and rewind flag to the current state.
        val state = seekableStateSubject.value ?: SeekableState()
        seekableStateSubject.onNextLogged("fastForwardAndRewindEnabledChanged", state.copyWith(enabled))
    }

    fun fatalPlaybackException(throwable: Throwable) {
        // A true from intercept ends the call, so onFatalPlaybackException does not see that
        // throwable.
        if (throwableInterceptor.intercept(throwable)) {
            return
        }
        fatalPlaybackExceptionSubject.onNextLogged("fatalPlaybackException", throwable)
    }

    fun hdmiConnectionChanged(isPlugged: Boolean) =
        hdmiConnectionChangedSubject.onNextLogged("hdmiConnectionChanged", isPlugged)

    /**
     * Hide, show and sync requests for a layer share requestControlsVisibilitySubject, so
     * consumers tell them apart by type and can match a layer with isLayerVisibilityAction.
     */
    fun hideLayer(layerId: Int) = requestControlsVisibilitySubject.onNextLogged(
        "hideLayer", ControlVisibilityAction.LayerVisibilityAction.HideLayer(layerId)
    )

    /**
     * Skips the subject pattern: the tag goes straight to the Id3Observable group through accept.
     */
    fun id3Tag(id3Tag: Id3Tag) = id3Observable.accept(id3Tag)

    fun internetAvailabilityChanged(available: Boolean) =
        internetAvailabilitySubject.onNextLogged("internetAvailabilityChanged", available)

    fun interstitialMarkerCrossed(marker: InterstitialPositionMarker) =
        interstitialPositionMarkerCrossedSubject.onNextLogged("interstitialMarkerCrossed", marker)

    fun interstitialVisible(visible: Boolean) = interstitialVisibleSubject.onNextLogged("interstitialVisible", visible)

    fun introEndTime(introEndTime: Long) = introEndTimeSubject.onNextLogged("introEndTime", introEndTime)

    fun introStartTime(introStartTime: Long) = introStartTimeSubject.onNextLogged("introStartTime", introStartTime)

    /**
     * The seconds go out as given, sign and size unchecked.
     */
    fun jump(seconds: Int) = jumpSubject.onNextLogged("jump", seconds)

    fun jumpBackward() = jumpBackwardSubject.onNextLogged("jumpBackward", VOID)

    fun jumpBackwardIgnored() = jumpBackwardIgnoredSubject.onNextLogged("jumpBackwardIgnored", VOID)

    fun jumpForward() = jumpForwardSubject.onNextLogged("jumpForward", VOID)

    fun jumpForwardIgnored() = jumpForwardIgnoredSubject.onNextLogged("jumpForwardIgnored", VOID)

    fun jumpSeekAmountChanged(seconds: Int) = jumpSeekAmountChangedSubject.onNextLogged("jumpSeekAmountChanged", seconds)

    fun jumpSeekPermittedChanged(backwardsJumpEnabled: Boolean, forwardsJumpEnabled: Boolean) {
        // Same approach as fastForwardAndRewindEnabledChanged, passing both jump flags to copyWith
        // on the current state.
        val state = seekableStateSubject.value ?: SeekableState()
        seekableStateSubject.onNextLogged(
            "jumpSeekPermittedChanged", state.copyWith(backwardsJumpEnabled, forwardsJumpEnabled)
        )
    }

    /**
     * Key-down and key-up events share one subject; the key streams split them by action.
     */
    fun keyEvent(keyEvent: KeyEvent) = keyEventSubject.onNextLogged("keyEvent", keyEvent)

    fun liveMedia() = liveMediaSubject.onNextLogged("liveMedia", true)

    fun livePoint(atLivePoint: Boolean) = livePointSubject.onNextLogged("livePoint", atLivePoint)

    /**
     * Writes to the subject current at call time, so after resetMaxTimeChanged the value lands in
     * the new subject that running onMaxTimeChanged streams have switched to.
     */
    fun maxTimeChanged(maxTimeMs: Long) = maxTimeChangedSubject.onNextLoggedFine("maxTimeChanged", maxTimeMs)

    fun motionEvent(motionEvent: MotionEvent) = motionEventSubject.onNextLoggedFine("motionEvent", motionEvent)

    fun msTimeChanged(currentTime: Long) = msTimeChangedSubject.onNextLoggedFine("msTimeChanged", currentTime)

    fun multiJumpBackward(seekTime: Int) = multiJumpBackwardSubject.onNextLogged("multiJumpBackward", seekTime)

    fun multiJumpForward(seekTime: Int) = multiJumpForwardSubject.onNextLogged("multiJumpForward", seekTime)

    fun networkException(throwable: Throwable) = networkExceptionSubject.onNextLogged("networkException", throwable)

    fun newMedia(mediaUri: Uri) = newMediaSubject.onNextLogged("newMedia", mediaUri)

    fun newSelectedTracks(trackList: TrackList) =
        selectedTracksChangedSubject.onNextLogged("newSelectedTracks", trackList)

    fun nonFatalErrorOccurred(throwable: Throwable) = nonFatalErrorSubject.onNextLogged("nonFatalErrorOccurred", throwable)

    /**
     * Emits the rate as a frame rate change; the name matches the engine's listener callback.
     */
    fun onFrameRateChange(frameRate: Double) = frameRateChangedSubject.onNextLogged("frameRateChanged", frameRate)

    /**
     * The orientation and the sensor reading go to separate subjects, so a consumer of one does
     * not receive the other.
     */
    fun orientation(newOrientation: Int) = orientationChangedSubject.onNextLogged("orientation", newOrientation)

    fun orientationSensor(orientation: Int) = orientationSensorSubject.onNextLogged("orientationSensor", orientation)

    fun percentageComplete(percentageComplete: Int) =
        percentageCompleteSubject.onNextLogged("percentageComplete", percentageComplete)

    fun pipModeChanged(inPipMode: Boolean) = pipModeChangedSubject.onNextLogged("pipModeChanged", inPipMode)

    fun playListType(type: PlaylistType) = playListTypeSubject.onNextLogged("playListType", type)

    fun playPauseRequested(firstFrameShown: Boolean) =
        playPauseRequestedSubject.onNextLogged("playPauseRequested", firstFrameShown)

    fun playbackDeviceInfoChanged(deviceInfo: PlaybackDeviceInfo) =
        playbackDeviceInfoChangedSubject.onNextLogged("playbackDeviceInfoChanged", deviceInfo)

    fun playbackEnded() = playbackEndedSubject.onNextLogged("playbackEnded", VOID)

    fun playbackException(exception: BTMPException) {
        // Same interception as fatalPlaybackException, but typed to BTMPException, so only that
        // type reaches onPlaybackException.
        if (throwableInterceptor.intercept(exception)) {
            return
        }
        playbackExceptionSubject.onNextLogged("playbackException", exception)
    }

    fun playbackIdle() = playbackIdleSubject.onNextLogged("playbackIdle", VOID)

    /**
     * Paused and started write one subject, false here and true in playbackStarted.
     */
    fun playbackPaused() = playbackChangedSubject.onNextLogged("playbackPaused", false)

    fun playbackRangeBuffering(playbackRange: PlaybackRange<*>) =
        playbackRangeBufferingSubject.onNextLogged("playbackRangeBuffering", playbackRange)

    fun playbackRangeList(playbackRanges: PlaybackRangeList) =
        playbackRangeListSubject.onNextLogged("playbackRangeList", playbackRanges)

    fun playbackRangeListCompleted() = playbackRangeListCompletedSubject.onNextLogged("playbackRangeListCompleted", VOID)

    fun playbackRangeStarted(playbackRange: PlaybackRange<*>) =
        playbackRangeStartedSubject.onNextLogged("playbackRangeStarted", playbackRange)

    fun playbackRateChanged(speedLevel: SpeedLevel) =
        playbackRateChangedSubject.onNextLogged("playbackRateChanged", speedLevel)

    fun playbackStarted() = playbackChangedSubject.onNextLogged("playbackStarted", true)

    fun playerBufferingStopped() = playerStoppedBufferingSubject.onNextLogged("playerBufferingStopped", VOID)

    fun playerVolumeChanged(volume: Float) = playerVolumeChangedSubject.onNextLogged("playerVolumeChanged", volume)

    /**
     * Wraps the two media3 positions and the DiscontinuityReason int in one PositionDiscontinuity
     * value.
     */
    fun positionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        @Player.DiscontinuityReason reason: Int
    ) = positionDiscontinuitySubject.onNextLogged(
        "positionDiscontinuity", PositionDiscontinuity(oldPosition, newPosition, reason)
    )

    fun positionMarkerClear(positionMarker: PositionMarker) =
        positionMarkerClearSubject.onNextLogged("positionMarkerClear", positionMarker)

    fun positionMarkerReached(positionMarker: PositionMarker) =
        positionMarkerReachedSubject.onNextLogged("positionMarkerReached", positionMarker)

    fun positionMarkerSet(positionMarker: PositionMarker) =
        positionMarkerSetSubject.onNextLogged("positionMarkerSet", positionMarker)

    fun preSeek(currentPosition: Long) = preSeekSubject.onNextLogged("preSeek", currentPosition)

    fun reachingLiveWindowTailEdge(isLive: Boolean) =
        reachingLiveWindowTailEdgeSubject.onNextLogged("reachingLiveWindowTailEdge", isLive)

    fun reachingLiveWindowTailEdgeWarning() =
        reachingLiveWindowTailEdgeWarningSubject.onNextLogged("reachingLiveWindowTailEdgeWarning", VOID)

    fun recoverablePlaybackException(throwable: Throwable) {
        if (throwableInterceptor.intercept(throwable)) {
            return
        }
        recoverablePlaybackExceptionSubject.onNextLogged("recoverablePlaybackException", throwable)
    }

    /**
     * Adds key codes that every [onKeyDown] and [onKeyUp] stream listening on extra keys passes on.
     */
    fun registerKeyCodes(vararg keyCodes: Int) {
        // The vararg array is copied into the set, so duplicates collapse and a code registered
        // twice is still one entry.
        registeredKeyCodes.addAll(keyCodes.toList())
    }

    /**
     * Feeds onNewMediaFirstFrame, the only stream on this subject.
     */
    fun renderedFirstFrame() = newMediaFirstFrameSubject.onNextLogged("renderedFirstFrame", VOID)

    fun requestActivityFinish() = requestActivityFinishSubject.onNextLogged("requestActivityFinish", VOID)

    fun requestControlsVisible(visible: Boolean) =
        requestControlsVisibleSubject.onNextLogged("requestControlsVisible", visible)

    fun resetForNewMedia() = resetForNewMediaSubject.onNextLogged("resetForNewMedia", VOID)

    /**
     * Drops the replayed max time: streams prepared from now on wait for the next [maxTimeChanged].
     */
    fun resetMaxTimeChanged() {
        // The new subject is stored before it is published, so maxTimeChanged calls made once
        // switched streams are listening already land in it; the old subject keeps its last value
        // but gets no more emissions.
        maxTimeChangedSubject = BehaviorSubject.create()
        maxTimeStream.onNextLogged("resetMaxTimeChanged", maxTimeChangedSubject)
    }

    fun rewind() = rewindSubject.onNextLogged("rewind", VOID)

    /**
     * The three values travel as one TimePair, so a seek consumer sees old time, new time and
     * source together.
     */
    fun seek(oldTime: Long, newTime: Long, seekSource: SeekSource) =
        seekSubject.onNextLogged("seek", TimePair(oldTime, newTime, seekSource))

    fun seekBarJumpBackward() = seekBarJumpBackwardSubject.onNextLogged("seekBarJumpBackward", VOID)

    fun seekBarJumpForward() = seekBarJumpForwardSubject.onNextLogged("seekBarJumpForward", VOID)

    fun seekBarMultiJumpBackward(seekTime: Int) =
        seekBarMultiJumpBackwardSubject.onNextLogged("seekBarMultiJumpBackward", seekTime)

    fun seekBarMultiJumpForward(seekTime: Int) =
        seekBarMultiJumpForwardSubject.onNextLogged("seekBarMultiJumpForward", seekTime)

    fun seekBarPositionCancelled() = seekBarPositionCancelledSubject.onNextLogged("seekBarPositionCancelled", VOID)

    fun seekBarPositionCommitted(seeking: Boolean) =
        seekBarPositionCommittedSubject.onNextLogged("seekBarPositionCommitted", seeking)

    fun seekBarSecondaryProgress(amountBuffered: Long) =
        seekBarSecondaryProgressSubject.onNextLoggedFine("seekBarSecondaryProgress", amountBuffered)

    fun seekBarSeekBackward() = seekBarSeekBackwardSubject.onNextLogged("seekBarSeekBackward", VOID)

    fun seekBarSeekForward() = seekBarSeekForwardSubject.onNextLogged("seekBarSeekForward", VOID)

    fun seekBarTime(positionMs: Long) = seekBarTimeChangedSubject.onNextLoggedFine("seekBarTime", positionMs)

    /**
     * Takes a whole SeekBarEvent; onSeekBarEvent passes it on and onSeekBarTouched reduces it to
     * its touched flag.
     */
    fun seekBarTouched(seekBarEvent: SeekBarEvent) = seekBarEventSubject.onNextLogged("seekBarTouched", seekBarEvent)

    fun seekbarFocus(hasFocus: Boolean) = seekbarFocusChangedSubject.onNextLogged("seekbarFocus", hasFocus)

    fun selectedTrackDelayed(track: Track) = selectedTrackDelayedSubject.onNextLogged("selectedTrackDelayed", track)

    fun setForceNoSeek(forceNoSeek: Boolean) = forceNoSeekSubject.onNextLogged("setForceNoSeek", forceNoSeek)

    fun setInterstitialPositionMarker(marker: InterstitialPositionMarker) =
        interstitialPositionMarkerSetSubject.onNextLogged("setInterstitialPositionMarker", marker)

    fun shouldContinueBufferingSegments(shouldContinue: Boolean) =
        shouldContinueBufferingSegmentsSubject.onNextLogged("shouldContinueBufferingSegments", shouldContinue)

    fun shouldHideControls() = controlsShouldBeHiddenSubject.onNextLogged("shouldHideControls", VOID)

    fun showAsLive(isLive: Boolean) = showAsLiveSubject.onNextLogged("showAsLive", isLive)

    fun showLayer(layerId: Int) = requestControlsVisibilitySubject.onNextLogged(
        "showLayer", ControlVisibilityAction.LayerVisibilityAction.ShowLayer(layerId)
    )

    /**
     * Picks showLayer or hideLayer, so the tag sent is the chosen emitter's.
     */
    fun showOrHideLayer(layerId: Int, show: Boolean) = if (show) showLayer(layerId) else hideLayer(layerId)

    fun shutterImageUriChanged(uri: Uri) = shutterImageUriChangedSubject.onNextLogged("shutterImageUriChanged", uri)

    fun shutterViewIsVisible(isVisible: Boolean) =
        shutterViewVisibleSubject.onNextLogged("shutterViewIsVisible", isVisible)

    fun skipViewSchedule(skipViewSchedules: List<SkipViewSchedule>) =
        skipViewScheduleSubject.onNextLogged("skipViewSchedule", skipViewSchedules)

    fun slowDownload(slowDownload: Boolean) = slowDownloadSubject.onNextLogged("slowDownload", slowDownload)

    fun startTimeOffset(startTimeOffsetMs: Long) =
        startTimeOffsetMsSubject.onNextLogged("startTimeOffset", startTimeOffsetMs)

    fun subtitleLanguageSelected(language: String) =
        subtitleLanguageSelectedSubject.onNextLogged("subtitleLanguageSelected", language)

    fun syncLayerWithControls(layerId: Int) = requestControlsVisibilitySubject.onNextLogged(
        "syncLayerWithControls", ControlVisibilityAction.LayerVisibilityAction.SyncLayerWithControls(layerId)
    )

    fun timeChanged(time: Long) = timeChangedSubject.onNextLoggedFine("timeChanged", time)

    fun titleChanged(title: String) = titleChangedSubject.onNextLogged("titleChanged", title)

    fun totalBufferedDurationChanged(duration: Long) =
        totalBufferedDurationChangedSubject.onNextLoggedFine("totalBufferedDurationChanged", duration)

    /**
     * Feeds newTrackListSubject, which onNewTrackList reads.
     */
    fun trackList(trackList: TrackList) = newTrackListSubject.onNextLogged("trackList", trackList)

    fun trickPlayActive(active: Boolean) = trickPlayActiveSubject.onNextLogged("trickPlayActive", active)

    fun trickPlayTimeChanged(time: Long) = trickPlayTimeChangedSubject.onNextLoggedFine("trickPlayTimeChanged", time)

    fun videoSize(videoSize: VideoSize) = videoSizeSubject.onNextLogged("videoSize", videoSize)

    fun vodMedia() = liveMediaSubject.onNextLogged("vodMedia", false)

    /**
     * The flag goes out as instantStart and is replayed to later subscribers.
     */
    fun waitForUserInteraction(instantStart: Boolean) =
        waitingForUserInteractionSubject.onNextLogged("waitForUserInteraction", instantStart)

    //endregion

    //region Streams

    fun getCaptionsLiveData(): LiveData<List<Cue>> = captionsLiveData

    /**
     * The first audio format of each new selection of tracks.
     */
    fun onAudioFormatChanged(): Observable<Format> =
        onSelectedTracksChanged().filter { it.audioTracks.isNotEmpty() }.map { firstAudioFormat(it) }

    fun onAudioLanguageSelected(): Observable<String> = prepareObservable(audioLanguageSelectedSubject)

    fun onAvailableAudioFormats(): Observable<Map<AudioCodecType, List<AudioTrack>>> =
        prepareObservable(availableAudioFormatsSubject)

    fun onBackPressed(): Observable<Any> = prepareObservable(backPressedSubject)

    /**
     * Every BIF spec, the empty one that clears the thumbnails included.
     */
    fun onBifFile(): Observable<BifSpec> = prepareObservable(bifFileSubject)

    fun onBufferedTimeChanged(): Observable<Long> = prepareObservable(bufferedTimeChangedSubject)

    fun onCDNAttempt(): Observable<Map<String, *>> = prepareObservable(cdnAttemptSubject)

    fun onCaptionsExist(): Observable<Boolean> = prepareObservable(captionsExistSubject)

    fun onClosedCaptionsChanged(): Observable<Boolean> = prepareObservable(closedCaptionsChangedSubject)

    fun onCompleteTrackList(): Observable<TrackList> = prepareObservable(completeTrackListSubject)

    fun onContentAdvisoryVisible(): Observable<Boolean> = prepareObservable(contentAdvisoryVisibleSubject)

    /**
     * As a Flowable with LATEST backpressure, a consumer slower than the emitter gets the newest
     * position and loses the ones in between.
     */
    fun onContentPositionInManifestChanged(): Flowable<Long> =
        prepareFlowable(contentPositionInManifestChangedSubject.toFlowable(BackpressureStrategy.LATEST))

    fun onControlsShouldBeHidden(): Observable<Any> = prepareObservable(controlsShouldBeHiddenSubject)

    fun onControlsVisibilityLockEvent(): Observable<ControlVisibilityAction.ControlLockEvent> =
        prepareObservable(controlsVisibilityLockSubject)

    fun onControlsVisible(): Observable<Boolean> = prepareObservable(controlsVisibleSubject)

    fun onDSSSubtitleCue(): Observable<List<DSSCue>> = prepareObservable(dssSubtitleCueSubject)

    fun onDateRangeEvent(): Observable<List<DateRange>> = prepareObservable(dateRangeEventSubject)

    fun onDateRangesUpdated(): Observable<List<DateRange>> = prepareObservable(dateRangesUpdatedSubject)

    fun onDeviceVolumeChanged(): Observable<Int> = prepareObservable(deviceVolumeChangedSubject)

    fun onDroppedDecodeBuffers(): Observable<Int> = prepareObservable(droppedDecodeBuffersSubject)

    fun onEndTimeOffsetMs(): Observable<Long> = prepareObservable(endTimeOffsetMsSubject)

    fun onEstimatedMaxTime(): Observable<Long> = prepareObservable(estimatedMaxTimeSubject)

    fun onExcessiveDiscontinuityBuffering(): Observable<Any> = prepareObservable(excessiveDiscontinuityBufferingSubject)

    fun onExpectedGapsChanged(): Observable<List<Segment>> = prepareObservable(expectedGapsChangedSubject)

    fun onFastForward(): Observable<Any> = prepareObservable(fastForwardSubject)

    fun onFatalPlaybackException(): Observable<Throwable> = prepareObservable(fatalPlaybackExceptionSubject)

    fun onForceNoSeekChanged(): Observable<Boolean> = prepareObservable(forceNoSeekSubject)

    fun onFrameRateChanged(): Observable<Double> = prepareObservable(frameRateChangedSubject)

    fun onHdmiConnectionChanged(): Observable<Boolean> = prepareObservable(hdmiConnectionChangedSubject)

    fun onInternetAvailabilityChanged(): Observable<Boolean> = prepareObservable(internetAvailabilitySubject)

    fun onInterstitialPositionMarkerCrossed(): Observable<InterstitialPositionMarker> =
        prepareObservable(interstitialPositionMarkerCrossedSubject)

    fun onInterstitialPositionMarkerSet(): Observable<InterstitialPositionMarker> =
        prepareObservable(interstitialPositionMarkerSetSubject)

    fun onInterstitialVisible(): Observable<Boolean> = prepareObservable(interstitialVisibleSubject)

    fun onIntroEndTime(): Observable<Long> = prepareObservable(introEndTimeSubject)

    fun onIntroStartTime(): Observable<Long> = prepareObservable(introStartTimeSubject)

    fun onJump(): Observable<Int> = prepareObservable(jumpSubject)

    fun onJumpBackward(): Observable<Any> = prepareObservable(jumpBackwardSubject)

    fun onJumpBackwardIgnored(): Observable<Any> = prepareObservable(jumpBackwardIgnoredSubject)

    fun onJumpForward(): Observable<Any> = prepareObservable(jumpForwardSubject)

    fun onJumpForwardIgnored(): Observable<Any> = prepareObservable(jumpForwardIgnoredSubject)

    fun onJumpSeekAmountChanged(): Observable<Int> = prepareObservable(jumpSeekAmountChangedSubject)

    /**
     * Key codes of key-down events among [keyCodes] and, when [listenOnExtraKeys] is set, among the
     * codes given to [registerKeyCodes].
     */
    fun onKeyDown(listenOnExtraKeys: Boolean, vararg keyCodes: Int?): Observable<Int> =
        keyEvents(KeyEvent.ACTION_DOWN, listenOnExtraKeys, keyCodes).map { keyDownCode(it) }

    /**
     * Example: after registerKeyCodes(A), onKeyDown(B) passes key-downs of A and B, while
     * onKeyDown() with no codes passes every key-down.
     */
    fun onKeyDown(vararg keyCodes: Int?): Observable<Int> = onKeyDown(true, *keyCodes)

    /**
     * Takes every key-down, ignoring both named and registered codes.
     */
    fun onKeyDownKeyEvent(): Observable<SimpleKeyEvent> =
        prepareObservable(keyEventSubject).filter { it.action == KeyEvent.ACTION_DOWN }.map { keyDownToSimpleKeyEvent(it) }

    /**
     * Always listens on extra keys, so registered codes count here too and a call with no codes
     * takes every key-up.
     */
    fun onKeyUp(vararg keyCodes: Int?): Observable<Int> =
        keyEvents(KeyEvent.ACTION_UP, true, keyCodes).map { keyUpCode(it) }

    /**
     * keyDownToSimpleKeyEvent copies code and action as they are, so each SimpleKeyEvent here
     * carries ACTION_UP.
     */
    fun onKeyUpKeyEvent(): Observable<SimpleKeyEvent> =
        prepareObservable(keyEventSubject).filter { it.action == KeyEvent.ACTION_UP }.map { keyDownToSimpleKeyEvent(it) }

    fun onLiveMedia(): Observable<Boolean> = prepareObservable(liveMediaSubject)

    fun onLivePoint(): Observable<Boolean> = prepareObservable(livePointSubject)

    /**
     * startWith reads maxTimeChangedSubject when this method is called and switchMap follows it;
     * each later subject from maxTimeStream replaces it. Example: with 120000 held, a new
     * subscriber gets 120000 at once; after resetMaxTimeChanged it gets nothing until the next
     * maxTimeChanged.
     */
    fun onMaxTimeChanged(): Flowable<Long> =
        prepareFlowable(maxTimeStream.startWith(maxTimeChangedSubject).switchMap { it }
            .toFlowable(BackpressureStrategy.LATEST))

    fun onMotionEvent(): Observable<MotionEvent> = prepareObservable(motionEventSubject)

    /**
     * Same LATEST backpressure as the other time streams, so a slow consumer skips stale times.
     */
    fun onMsTimeChanged(): Flowable<Long> = prepareFlowable(msTimeChangedSubject.toFlowable(BackpressureStrategy.LATEST))

    fun onMultiJumpBackward(): Observable<Int> = prepareObservable(multiJumpBackwardSubject)

    fun onMultiJumpForward(): Observable<Int> = prepareObservable(multiJumpForwardSubject)

    fun onNetworkException(): Observable<Throwable> = prepareObservable(networkExceptionSubject)

    fun onNewMedia(): Observable<Uri> = prepareObservable(newMediaSubject)

    fun onNewMediaFirstFrame(): Observable<Any> = prepareObservable(newMediaFirstFrameSubject)

    fun onNewTrackList(): Observable<TrackList> = prepareObservable(newTrackListSubject)

    fun onNonFatalError(): Observable<Throwable> = prepareObservable(nonFatalErrorSubject)

    fun onOrientationChanged(): Observable<Int> = prepareObservable(orientationChangedSubject)

    fun onOrientationSensor(): Observable<Int> = prepareObservable(orientationSensorSubject)

    fun onPercentageComplete(): Observable<Int> = prepareObservable(percentageCompleteSubject)

    fun onPipModeChanged(): Observable<Boolean> = prepareObservable(pipModeChangedSubject)

    fun onPlayListType(): Observable<PlaylistType> = prepareObservable(playListTypeSubject)

    fun onPlayPauseRequested(): Observable<Boolean> = prepareObservable(playPauseRequestedSubject)

    fun onPlaybackChanged(): Observable<Boolean> = prepareObservable(playbackChangedSubject)

    fun onPlaybackDeviceInfoChanged(): Observable<PlaybackDeviceInfo> = prepareObservable(playbackDeviceInfoChangedSubject)

    fun onPlaybackEnded(): Observable<Any> = prepareObservable(playbackEndedSubject)

    fun onPlaybackException(): Observable<BTMPException> = prepareObservable(playbackExceptionSubject)

    fun onPlaybackIdle(): Observable<Any> = prepareObservable(playbackIdleSubject)

    fun onPlaybackRangeBuffering(): Observable<PlaybackRange<*>> = prepareObservable(playbackRangeBufferingSubject)

    fun onPlaybackRangeList(): Observable<PlaybackRangeList> = prepareObservable(playbackRangeListSubject)

    fun onPlaybackRangeListCompleted(): Observable<Any> = prepareObservable(playbackRangeListCompletedSubject)

    fun onPlaybackRangeStarted(): Observable<PlaybackRange<*>> = prepareObservable(playbackRangeStartedSubject)

    fun onPlaybackRateChanged(): Observable<SpeedLevel> = prepareObservable(playbackRateChangedSubject)

    fun onPlayerBuffering(): Observable<BufferEvent> = prepareObservable(playerBufferingSubject)

    fun onPlayerStoppedBuffering(): Observable<Any> = prepareObservable(playerStoppedBufferingSubject)

    fun onPlayerVolumeChanged(): Observable<Float> = prepareObservable(playerVolumeChangedSubject)

    fun onPositionDiscontinuity(): Observable<PositionDiscontinuity> = prepareObservable(positionDiscontinuitySubject)

    fun onPositionMarkerClear(): Observable<PositionMarker> = prepareObservable(positionMarkerClearSubject)

    fun onPositionMarkerReached(): Observable<PositionMarker> = prepareObservable(positionMarkerReachedSubject)

    fun onPositionMarkerSet(): Observable<PositionMarker> = prepareObservable(positionMarkerSetSubject)

    fun onPreSeek(): Observable<Long> = prepareObservable(preSeekSubject)

    fun onReachingLiveWindowTailEdge(): Observable<Boolean> = prepareObservable(reachingLiveWindowTailEdgeSubject)

    fun onReachingLiveWindowTailEdgeWarning(): Observable<Any> =
        prepareObservable(reachingLiveWindowTailEdgeWarningSubject)

    fun onRecoverablePlaybackException(): Observable<Throwable> = prepareObservable(recoverablePlaybackExceptionSubject)

    fun onRequestActivityFinish(): Observable<Any> = prepareObservable(requestActivityFinishSubject)

    /**
     * Show-all, hide-all and layer requests; lock events come through [onControlsVisibilityLockEvent].
     */
    fun onRequestControlsVisibility(): Observable<ControlVisibilityAction> =
        prepareObservable(requestControlsVisibilitySubject)

    fun onRequestControlsVisible(): Observable<Boolean> = prepareObservable(requestControlsVisibleSubject)

    fun onResetForNewMedia(): Observable<Any> = prepareObservable(resetForNewMediaSubject)

    fun onRewind(): Observable<Any> = prepareObservable(rewindSubject)

    fun onSeek(): Observable<TimePair> = prepareObservable(seekSubject)

    fun onSeekBarEvent(): Observable<SeekBarEvent> = prepareObservable(seekBarEventSubject)

    fun onSeekBarJumpBackward(): Observable<Any> = prepareObservable(seekBarJumpBackwardSubject)

    fun onSeekBarJumpForward(): Observable<Any> = prepareObservable(seekBarJumpForwardSubject)

    fun onSeekBarMultiJumpBackward(): Observable<Int> = prepareObservable(seekBarMultiJumpBackwardSubject)

    fun onSeekBarMultiJumpForward(): Observable<Int> = prepareObservable(seekBarMultiJumpForwardSubject)

    fun onSeekBarPositionCancelled(): Observable<Any> = prepareObservable(seekBarPositionCancelledSubject)

    fun onSeekBarPositionCommitted(): Observable<Boolean> = prepareObservable(seekBarPositionCommittedSubject)

    /**
     * A plain Observable, so every secondary progress value reaches subscribers with no dropping.
     */
    fun onSeekBarSecondaryProgress(): Observable<Long> = prepareObservable(seekBarSecondaryProgressSubject)

    fun onSeekBarSeekBackward(): Observable<Any> = prepareObservable(seekBarSeekBackwardSubject)

    fun onSeekBarSeekForward(): Observable<Any> = prepareObservable(seekBarSeekForwardSubject)

    fun onSeekBarTimeChanged(): Flowable<Long> =
        prepareFlowable(seekBarTimeChangedSubject.toFlowable(BackpressureStrategy.LATEST))

    /**
     * Whether the seek bar is being touched, from each seek bar event.
     */
    fun onSeekBarTouched(): Observable<Boolean> = onSeekBarEvent().map { seekBarTouchedValue(it) }

    /**
     * Subscribers who come before any change get the default SeekableState at once.
     */
    fun onSeekableStateChanged(): Observable<SeekableState> = prepareObservable(seekableStateSubject)

    fun onSeekbarFocusChanged(): Observable<Boolean> = prepareObservable(seekbarFocusChangedSubject)

    fun onSelectedTrackDelayed(): Observable<Track> = prepareObservable(selectedTrackDelayedSubject)

    /**
     * Also the source of onAudioFormatChanged and onSubtitleFormatChanged, each of which prepares
     * its own stream from it.
     */
    fun onSelectedTracksChanged(): Observable<TrackList> = prepareObservable(selectedTracksChangedSubject)

    fun onShouldContinueBufferingSegments(): Observable<Boolean> =
        prepareObservable(shouldContinueBufferingSegmentsSubject)

    fun onShowAsLive(): Observable<Boolean> = prepareObservable(showAsLiveSubject)

    fun onShutterImageUriChanged(): Observable<Uri> = prepareObservable(shutterImageUriChangedSubject)

    fun onShutterViewVisible(): Observable<Boolean> = prepareObservable(shutterViewVisibleSubject)

    fun onSkipViewSchedule(): Observable<List<SkipViewSchedule>> = prepareObservable(skipViewScheduleSubject)

    fun onSkipViewVisible(): Observable<Boolean> = prepareObservable(anySkipViewVisibleSubject)

    fun onSlowDownload(): Observable<Boolean> = prepareObservable(slowDownloadSubject)

    fun onStartTimeOffsetMs(): Observable<Long> = prepareObservable(startTimeOffsetMsSubject)

    /**
     * The first subtitle format of each new selection of tracks.
     */
    fun onSubtitleFormatChanged(): Observable<Format> =
        onSelectedTracksChanged().filter { it.subtitleTracks.isNotEmpty() }.map { firstSubtitleFormat(it) }

    fun onSubtitleLanguageSelected(): Observable<String> = prepareObservable(subtitleLanguageSelectedSubject)

    fun onTimeChanged(): Flowable<Long> = prepareFlowable(timeChangedSubject.toFlowable(BackpressureStrategy.LATEST))

    fun onTitleChanged(): Observable<String> = prepareObservable(titleChangedSubject)

    fun onTotalBufferedDurationChanged(): Observable<Long> = prepareObservable(totalBufferedDurationChangedSubject)

    /**
     * Trick play is available while the last BIF spec names a file.
     */
    fun onTrickPlayAvailable(): Observable<Boolean> = prepareObservable(bifFileSubject).map { isBifAvailable(it) }

    fun onTrickPlayActive(): Observable<Boolean> = prepareObservable(trickPlayActiveSubject)

    fun onTrickPlayTimeChanged(): Flowable<Long> =
        prepareFlowable(trickPlayTimeChangedSubject.toFlowable(BackpressureStrategy.LATEST))

    fun onVideoSizeChanged(): Observable<VideoSize> = prepareObservable(videoSizeSubject)

    /**
     * The player volume; the same stream as [onPlayerVolumeChanged].
     */
    fun onVolumeChanged(): Observable<Float> = onPlayerVolumeChanged()

    fun onWaitingForUserInteraction(): Observable<Boolean> = prepareObservable(waitingForUserInteractionSubject)

    //endregion

    private fun keyEvents(action: Int, listenOnExtraKeys: Boolean, keyCodes: Array<out Int?>): Observable<KeyEvent> {
        // The codes array is rebuilt for every event, so codes registered after this stream was
        // made still count.
        return prepareObservable(keyEventSubject).filter {
            // A stream on extra keys that names no codes keeps taking every key.
            val codes: Array<Int?> = if (listenOnExtraKeys && keyCodes.isNotEmpty()) arrayOf(*keyCodes, *registeredKeyCodes.toTypedArray()) else arrayOf(*keyCodes)
            matchesKeyEvent(action, listenOnExtraKeys, codes, it)
        }
    }

    companion object {
        /**
         * The value of events that carry none.
         */
        @JvmField
        val VOID = Any()

        /**
         * The default interceptor takes no throwable, so every error is emitted.
         */
        @JvmStatic
        fun interceptThrowable(throwable: Throwable): Boolean = false

        /**
         * An empty filename is the only case that gives false.
         */
        @JvmStatic
        fun isBifAvailable(bifSpec: BifSpec): Boolean = bifSpec.filename.isNotEmpty()

        /**
         * Whether the action concerns the layer: a request for all controls does, a layer request
         * only for its own layer.
         */
        @JvmStatic
        fun isLayerVisibilityAction(layerId: Int, action: ControlVisibilityAction): Boolean =
            action !is ControlVisibilityAction.LayerVisibilityAction || action.layerId == layerId

        /**
         * ShowAll and ShowAllSticky both count; HideAll and layer actions do not.
         */
        @JvmStatic
        fun isShowAllAction(action: ControlVisibilityAction): Boolean =
            action is ControlVisibilityAction.ShowAll || action is ControlVisibilityAction.ShowAllSticky

        /**
         * Adds HideAll to the show-all actions; layer actions and any other type give false.
         */
        @JvmStatic
        fun isShowOrHideAction(action: ControlVisibilityAction): Boolean =
            isShowAllAction(action) || action is ControlVisibilityAction.HideAll

        /**
         * keyDownCode, keyDownKeyCode, keyEventHash and keyUpCode all return the raw keyCode and
         * ignore the action, so a stream must filter by action before mapping.
         */
        @JvmStatic
        fun keyDownCode(keyEvent: KeyEvent): Int = keyEvent.keyCode

        @JvmStatic
        fun keyDownKeyCode(keyEvent: KeyEvent): Int = keyEvent.keyCode

        /**
         * Used by both key-down and key-up streams; it copies the action rather than forcing
         * ACTION_DOWN.
         */
        @JvmStatic
        fun keyDownToSimpleKeyEvent(keyEvent: KeyEvent): SimpleKeyEvent = SimpleKeyEvent(keyEvent.keyCode, keyEvent.action)

        @JvmStatic
        fun keyEventHash(keyEvent: KeyEvent): Int = keyEvent.keyCode

        @JvmStatic
        fun keyUpCode(keyEvent: KeyEvent): Int = keyEvent.keyCode

        /**
         * Whether the key event has the action and one of the key codes; a stream that listens on
         * extra keys and names none takes every key.
         */
        @JvmStatic
        fun matchesKeyEvent(action: Int, listenOnExtraKeys: Boolean, keyCodes: Array<Int?>, keyEvent: KeyEvent): Boolean =
            keyEvent.action == action &&
                (keyEvent.keyCode in keyCodes || (listenOnExtraKeys && keyCodes.isEmpty()))

        /**
         * The result of filter is cast to Boolean, so a filter returning anything else throws
         * ClassCastException.
         */
        @JvmStatic
        fun layerVisibilityFilter(filter: Function1<Any, Any>, value: Any): Boolean = filter.invoke(value) as Boolean

        /**
         * first() throws NoSuchElementException on an empty list; onAudioFormatChanged filters out
         * empty audio lists before calling this.
         */
        @JvmStatic
        fun firstAudioFormat(trackList: TrackList): Format = trackList.audioTracks.first().format

        /**
         * Same rule for subtitles, guarded by the filter in onSubtitleFormatChanged.
         */
        @JvmStatic
        fun firstSubtitleFormat(trackList: TrackList): Format = trackList.subtitleTracks.first().format

        @JvmStatic
        fun seekBarTouchedValue(seekBarEvent: SeekBarEvent): Boolean = seekBarEvent.touched
    }
}
