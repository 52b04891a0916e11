/*
 * Tracks whether the app has a live Cast session and exposes that as RxJava streams. At
 * construction it obtains the shared CastContext asynchronously if Play services report a usable
 * state, copies any existing session and its media client, then registers the nested listener. The
 * listener turns session lifecycle callbacks into connect or disconnect events on a replaying
 * subject, and a connect also stores the new session and client. Callers read the latest event
 * with currentStatus, later changes with statusUpdates, and the stored client or session directly.
 */
package com.evtetec.mediaplayer.cast

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.evtetec.log.DevLog
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import io.ashdavies.rx.rxtasks.toSingle
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.Executors

class ChromecastService(context: Application) {
    /**
     * Starts at ChromecastDisconnect so currentStatus has a value before any callback arrives;
     * serialized so concurrent onNext calls are delivered one at a time.
     */
    private val castConnectionSubject: Subject<ChromecastConnectionEvent> = BehaviorSubject.createDefault<ChromecastConnectionEvent>(ChromecastConnectionEvent.ChromecastDisconnect).toSerialized()
    private val castSessionManagerListener = CastSessionManagerListener(this)
    private var castSession: CastSession? = null
    private var remoteMediaClient: RemoteMediaClient? = null

    init {
        initializeCastContext(context)
    }

    /**
     * Suppresses the unused-result warning for the Disposable returned by subscribe, which is not
     * kept.
     */
    @SuppressLint("CheckResult")
    private fun initializeCastContext(context: Application) {
        // If this check fails or the task errors, no listener is ever registered, so the subject
        // stays at its initial disconnect event.
        if (isGooglePlayServicesAvailable(context)) {
            val castContextTask: Task<CastContext> = CastContext.getSharedInstance(context, Executors.newSingleThreadExecutor())
            castContextTask.toSingle().subscribe({ castContext: CastContext ->
                val currentSession = castContext.sessionManager.currentCastSession
                // Picks up a session that already exists; no connect event is emitted here, so the
                // subject keeps its last event until a listener callback arrives.
                castSession = currentSession
                remoteMediaClient = currentSession?.remoteMediaClient
                castContext.sessionManager.addSessionManagerListener(castSessionManagerListener, CastSession::class.java)
            }, { throwable ->
                DevLog.error.invoke("CastContext FAILED to be instantiated : Exception --> $throwable")
            })
        } else {
            DevLog.error.invoke("CastContext FAILED to be instantiated google play services is not available")
        }
    }

    private fun isGooglePlayServicesAvailable(context: Context) =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context).let { numericResult ->
            // 0: success, 2: service version update required
            numericResult == 0 || numericResult == 2
        }

    /**
     * Nested rather than inner, so it holds the service explicitly and forwards to its private
     * handlers; only started and resumed map to connect, ended, suspended and start-failed map to
     * disconnect, and the rest only log.
     */
    class CastSessionManagerListener(private val service: ChromecastService) : SessionManagerListener<CastSession> {
        override fun onSessionEnded(castSession: CastSession, error: Int) {
            DevLog.debug.invoke("${::onSessionEnded.name}() : Error --> $error")
            service.onApplicationDisconnected()
        }

        override fun onSessionEnding(castSession: CastSession) {
            DevLog.debug.invoke("${::onSessionEnding.name}() : Session Id --> ${castSession.sessionId}")
        }

        /**
         * A failed resume emits nothing, so the status keeps its previous event.
         */
        override fun onSessionResumeFailed(castSession: CastSession, error: Int) {
            DevLog.debug.invoke("${::onSessionResumeFailed.name}() : Error --> $error")
        }

        override fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) {
            DevLog.debug.invoke("${::onSessionResumed.name}() : wasSuspended -->$wasSuspended")
            service.onApplicationConnected(castSession)
        }

        override fun onSessionResuming(castSession: CastSession, sessionId: String) {
            DevLog.debug.invoke("${::onSessionResuming.name}() : Session Id --> $sessionId")
        }

        override fun onSessionStartFailed(castSession: CastSession, error: Int) {
            service.onApplicationDisconnected()
        }

        override fun onSessionStarted(castSession: CastSession, sessionId: String) {
            DevLog.debug.invoke("${::onSessionStarted.name}() : Session Id --> $sessionId")
            service.onApplicationConnected(castSession)
        }

        override fun onSessionStarting(castSession: CastSession) {
            DevLog.debug.invoke("${::onSessionStarting.name}() : Session Id --> ${castSession.sessionId}")
        }

        override fun onSessionSuspended(castSession: CastSession, reason: Int) {
            DevLog.debug.invoke("${::onSessionSuspended.name}() : Suspension reason -->$reason")
            service.onApplicationDisconnected()
        }
    }

    /**
     * Stores the session and client before emitting, so a subscriber reacting to ChromecastConnect
     * already finds the new client in getRemoteMediaClient.
     */
    private fun onApplicationConnected(connectSession: CastSession) {
        castSession = connectSession
        remoteMediaClient = connectSession.remoteMediaClient
        castConnectionSubject.onNext(ChromecastConnectionEvent.ChromecastConnect)
    }

    private fun onApplicationDisconnected() = castConnectionSubject.onNext(ChromecastConnectionEvent.ChromecastDisconnect)
    /**
     * A BehaviorSubject replays its latest event, so firstOrError completes at once with the
     * current state, e.g. ChromecastConnect after onSessionStarted.
     */
    fun currentStatus(): Single<ChromecastConnectionEvent> = castConnectionSubject.hide().distinctUntilChanged().firstOrError()
    fun getRemoteMediaClient(): RemoteMediaClient? = remoteMediaClient

    /**
     * Null when no session has ever been stored; otherwise reads the session's own connected flag
     * at call time.
     */
    fun isConnectedToChromeCast(): Boolean? = castSession?.isConnected
    /**
     * skip(1) drops the replayed latest event, so subscribers see only events emitted after they
     * subscribe; repeated events are not filtered.
     */
    fun statusUpdates(): Observable<ChromecastConnectionEvent> = castConnectionSubject.hide().skip(1)
}
