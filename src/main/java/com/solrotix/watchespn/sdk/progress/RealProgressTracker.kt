/*
 * Tracks viewing progress for one content id and saves it through PlaybackProgressRepository.
 * initializeTracking fetches stored progress, hands it to the player callback, then starts a
 * repeating timer that posts the player's position. Pause and resume each post once, then stop or
 * restart the timer. Timed posts pass a one-second throttle, while the final post in stop is sent
 * directly.
 */
package com.solrotix.watchespn.sdk.progress

import android.annotation.SuppressLint
import android.util.Log
import com.solrotix.watchespn.sdk.progress.data.ProgressBody
import com.solrotix.watchespn.sdk.progress.data.ProgressEvent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
internal class RealProgressTracker(
    private val contentId: String?,
    private val seriesId: String?,
    private val playerProgressCallback: PlayerProgressCallback,
    updateIntervalSeconds: Long,
    private val minimumTimeSeconds: Int,
    private val completionPercentage: Float,
    private val getSwid: (refresh: Boolean) -> String?,
    private val getCookie: () -> String?,
    private val progressRepository: PlaybackProgressRepository
) : ProgressTracker {

    /**
     * Holds the initial fetch and later the throttled posting subscription; it is cleared only in
     * stop.
     */
    private val disposable = CompositeDisposable()
    /**
     * Kept apart so pause can halt the timer without ending throttled posting.
     */
    private val timerDisposable = CompositeDisposable()
    private val postProgressSubject = PublishSubject.create<ProgressEvent>()
    /**
     * Subscribed at construction; throttleFirst passes the first event in each one-second window,
     * so a post and a timer tick moments apart post only once.
     */
    private val postProgressThrottleDisposable =
        postProgressSubject
            .throttleFirst(1, TimeUnit.SECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { postProgressCompletable(it) }
            .subscribe()
    private var airingCanTrackProgress = false

    /**
     * Each subscription starts its own count: with an interval of 30 it ticks at 30, 60 and 90
     * seconds.
     */
    private val timerInterval = Observable.interval(updateIntervalSeconds, updateIntervalSeconds, TimeUnit.SECONDS, Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
    /**
     * Once true, posts skip the minimum watch time check.
     */
    private var hasInitialProgress = false

    private fun getInitialProgress(contentId: String): Maybe<ProgressBody> {
        return getProgress(contentId)
            .doOnSuccess {
                // Progress that is missing or not a whole number skips the callback; a missing
                // complete flag counts as false.
                val complete = it.complete ?: false
                val progress = it.progress?.toLongOrNull()
                if (progress != null) {
                    playerProgressCallback.onInitialProgressReceived(progress, complete)
                }

            }
    }

    private fun getProgress(contentId: String): Maybe<ProgressBody> {
        val swid = getSwid(false)
        val cookie = getCookie()
        // This empty Maybe still fires doOnEvent in initializeTracking, so the timer starts
        // anyway.
        return if (swid.isNullOrEmpty() || cookie == null) {
            Log.e(TAG, "Unable to request progress. swid:$swid, cookie: $cookie")
            Maybe.empty()
        } else {
            // A fetch error is logged and ends the Maybe with that error; initializeTracking still
            // starts posting through doOnEvent.
            progressRepository.getProgressForContent(swid, contentId, cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { hasInitialProgress = true }
                .doOnError { Log.e(TAG, "Error fetching progress", it) }
                .toMaybe()
        }
    }

    private fun isComplete(): Boolean {
        val progress = playerProgressCallback.playerProgressSeconds()
        val duration = playerProgressCallback.playerDurationSeconds()
        // completionPercentage is compared to a ratio: 95 of 100 seconds gives 0.95, which is
        // complete when completionPercentage is 0.9; a zero duration is never complete.
        return duration > 0 && (progress / duration.toFloat()) > completionPercentage
    }

    /**
     * Strictly greater: with a minimum of 10, a position of exactly 10 seconds cannot post.
     */
    private fun minimumTimeElapsed(): Boolean =
        hasInitialProgress || playerProgressCallback.playerProgressSeconds() > minimumTimeSeconds

    private fun postProgressCompletable(event: ProgressEvent): Completable {
        Log.d(TAG, "Posting progress event: $event")
        return progressRepository.upsertProgress(
            event.swid,
            event.contentId,
            event.seriesId,
            event.cookie,
            event.progress,
            event.complete
        )
            .subscribeOn(Schedulers.io())
            .doOnError { Log.e(TAG, "Error posting progress", it) }
            .onErrorComplete()
    }

    private fun postProgressWithThrottle(bypassThrottle: Boolean = false) {
        if (!airingCanTrackProgress) return
        val currentSwid = getSwid(false)
        val cookie = getCookie()
        if (currentSwid.isNullOrEmpty() || cookie == null || !minimumTimeElapsed()) {
            Log.d(TAG, "Unable to post progress. currentSwid: $currentSwid, cookie: $cookie, minimumTimeElapsed: ${minimumTimeElapsed()}")
        } else {
            // Later posts pass even after seeking back near the start.
            hasInitialProgress = true
            val event = ProgressEvent(
                currentSwid,
                contentId ?: "",
                seriesId ?: "",
                cookie,
                playerProgressCallback.playerProgressSeconds().toString(),
                complete = isComplete()
            )
            // stop clears both disposables right after this, so its post is tracked by neither and
            // can finish.
            if (bypassThrottle)
                postProgressCompletable(event).subscribe()
            else
                postProgressSubject.onNext(event)
        }
    }

    private fun startIntervalTimer() {
        timerDisposable.add(
            timerInterval.subscribe { postProgressWithThrottle() }
        )
    }

    override fun initializeTracking() {
        // Without a content id the flag stays false and every post returns early.
        if (contentId != null) {
            airingCanTrackProgress = true
            disposable.add(
                getInitialProgress(contentId)
                    // Start posting once the initial progress request has finished
                    .doOnEvent { _, _ ->
                        disposable.add(postProgressThrottleDisposable)
                        startIntervalTimer()
                    }.subscribe({ }, { })
            )
        }
    }

    override fun postProgress() {
        postProgressWithThrottle()
    }

    override fun pause() {
        postProgressWithThrottle()
        timerDisposable.clear()
    }

    override fun resume() {
        postProgressWithThrottle()
        // This is a fresh timer, so its first tick comes a full interval after resume.
        startIntervalTimer()
    }

    override fun stop() {
        postProgressWithThrottle(true)
        timerDisposable.clear()
        disposable.clear()
    }
}

private const val TAG = "RealProgressTracker"
