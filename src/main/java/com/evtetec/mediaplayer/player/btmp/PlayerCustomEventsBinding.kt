/*
 * Forwards playback events from a VideoPlaybackManager's playerEvents into private subjects and
 * exposes each as an internal Observable shaped by the inherited prepareObservable. bind
 * subscribes the sources into the shared CompositeDisposable. Some sources fan out: a playback
 * change feeds three streams, and a buffering change feeds both the buffering flag and the stall
 * stream. Fast-forward, rewind, stop and lifecycle-destroy events can also be pushed directly by
 * other code in the module through the internal onX methods.
 */
package com.evtetec.mediaplayer.player.btmp

import android.app.Activity
import com.fentatia.player.tracks.VideoTrack
import com.evtetec.mediaplayer.data.PlaybackStall
import com.evtetec.mediaplayer.data.ReasonStallEnded
import com.solrotix.dss.player.btmp.manager.VideoPlaybackManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

private const val PERCENT_100 = 100

/**
 * The playback events that the player reports beyond state, controls and frames: playing, pausing, buffering and
 * stalls, seeks, completion and stops, and the selected video track. The cached playback stream replays the last
 * playing state to a new subscriber.
 */
class PlayerCustomEventsBinding(
    private val compositeDisposable: CompositeDisposable,
    private val activity: Activity
) : PlayerEventsAbstractBinding(compositeDisposable) {

    /**
     * Holds the latest playing flag, so a new subscriber gets it at once; before the first
     * playback change it emits nothing.
     */
    private val dssCachedPlaybackSubject = BehaviorSubject.create<Boolean>()
    private val dssFastForwardSubject = PublishSubject.create<Unit>()
    private val dssRewindSubject = PublishSubject.create<Unit>()
    private val dssMediaBufferingSubject = PublishSubject.create<Boolean>()
    private val dssMediaCompleteSubject = PublishSubject.create<Unit>()
    private val dssMediaPauseResumeSubject = PublishSubject.create<Boolean>()
    private val dssMediaPlayingSubject = PublishSubject.create<Unit>()
    private val dssMediaStoppedSubject = PublishSubject.create<Unit>()
    /**
     * Carries the newTime of each seek event that bind receives.
     */
    private val dssSeekSubject = PublishSubject.create<Long>()
    private val dssPlaybackStallSubject = PublishSubject.create<PlaybackStall>()
    private val dssPlayerInitializedSubject = PublishSubject.create<Unit>()
    private val dssPlayerLifecycleDestroySubject = PublishSubject.create<Unit>()
    private val dssVideoTrackChangedSubject = PublishSubject.create<VideoTrack>()

    fun bind(videoPlaybackManager: VideoPlaybackManager) {
        val events = videoPlaybackManager.playerEvents
        // Buffering start and stop both go through onBuffering. Playback end feeds completion, new
        // media feeds initialization, and that media's first frame feeds media playing. ofType
        // lets only VideoTrack selections through.
        compositeDisposable.addAll(
            events.onPlaybackChanged().subscribe(::onPlaybackChanged),
            events.onPlayerBuffering().subscribe { onBuffering(true) },
            events.onPlayerStoppedBuffering().subscribe { onBuffering(false) },
            events.onPlaybackEnded().subscribe { dssMediaCompleteSubject.onNext(Unit) },
            events.onNewMedia().subscribe { dssPlayerInitializedSubject.onNext(Unit) },
            events.onNewMediaFirstFrame().subscribe { dssMediaPlayingSubject.onNext(Unit) },
            events.onSeekBarTouched().subscribe(::onSeekBarTouched),
            events.onSeek().subscribe { dssSeekSubject.onNext(it.newTime) },
            events.onFastForward().subscribe { onFastForward() },
            events.onRewind().subscribe { onRewind() },
            events.onSelectedTrackDelayed().ofType(VideoTrack::class.java).subscribe(dssVideoTrackChangedSubject::onNext),
            // Leaving the screen for good stops the media, so its playback is reported as ended.
            events.onLifecycleStop().filter { activity.isFinishing }.subscribe { onMediaStopped() }
        )
    }

    /**
     * One value reaches three subjects in this order. For example, false makes the inherited
     * playback subject, the cached subject and pause/resume all emit false, and the cached one
     * keeps it for later subscribers.
     */
    private fun onPlaybackChanged(playing: Boolean) {
        dssPlaybackChangedSubject.onNext(playing)
        dssCachedPlaybackSubject.onNext(playing)
        dssMediaPauseResumeSubject.onNext(playing)
    }

    /**
     * true emits buffering true and then PlaybackStall.Start; false emits buffering false and then
     * an End with BUFFER_COMPLETE, the only end reason this class produces.
     */
    private fun onBuffering(buffering: Boolean) {
        dssMediaBufferingSubject.onNext(buffering)
        dssPlaybackStallSubject.onNext(
            if (buffering) PlaybackStall.Start() else PlaybackStall.End(ReasonStallEnded.BUFFER_COMPLETE)
        )
    }

    internal fun onFastForward() = dssFastForwardSubject.onNext(Unit)

    internal fun onRewind() = dssRewindSubject.onNext(Unit)

    /**
     * bind calls this when the lifecycle stops while the activity is finishing; other module code
     * can also call it directly.
     */
    internal fun onMediaStopped() = dssMediaStoppedSubject.onNext(Unit)

    /**
     * bind never triggers this, so the destroy event is emitted only when another caller invokes
     * it.
     */
    internal fun onPlayerLifecycleDestroy() = dssPlayerLifecycleDestroySubject.onNext(Unit)

    internal fun cachedPlayback(): Observable<Boolean> = prepareObservable(dssCachedPlaybackSubject)

    internal fun fastForward(): Observable<Unit> = prepareObservable(dssFastForwardSubject)

    internal fun mediaBuffering(): Observable<Boolean> = prepareObservable(dssMediaBufferingSubject)

    internal fun mediaComplete(): Observable<Unit> = prepareObservable(dssMediaCompleteSubject)

    internal fun mediaPauseResume(): Observable<Boolean> = prepareObservable(dssMediaPauseResumeSubject)

    internal fun mediaPlaying(): Observable<Unit> = prepareObservable(dssMediaPlayingSubject)

    /**
     * Delegates to the inherited seekBarTouched stream rather than to a subject in this class;
     * bind sends seek-bar touches to the inherited onSeekBarTouched.
     */
    internal fun mediaSeekbarTouched(): Observable<Boolean> = seekBarTouched()

    internal fun mediaStopped(): Observable<Unit> = prepareObservable(dssMediaStoppedSubject)

    internal fun onSeek(): Observable<Long> = prepareObservable(dssSeekSubject)

    internal fun playbackChanged(): Observable<Boolean> = prepareObservable(dssPlaybackChangedSubject)

    internal fun playbackStall(): Observable<PlaybackStall> = prepareObservable(dssPlaybackStallSubject)

    internal fun playerInitialized(): Observable<Unit> = prepareObservable(dssPlayerInitializedSubject)

    internal fun playerLifecycleDestroy(): Observable<Unit> = prepareObservable(dssPlayerLifecycleDestroySubject)

    internal fun rewind(): Observable<Unit> = prepareObservable(dssRewindSubject)

    internal fun videoTrackChanged(): Observable<VideoTrack> = prepareObservable(dssVideoTrackChangedSubject)
}
