/*
 * Turns the Cast framework's session callbacks into updates on EspnVideoCastManager and events on
 * ChromeCastEventBus. Starting or resuming a session gives the session's remote media client to
 * the manager, notifies the session listener, and posts a connected event. Ending, suspension, a
 * failed start and a failed resume each post a disconnected DEVICE_CONNECTION_CHANGE event. Ending
 * also resets the player state and drops the remote client, while onSessionEnding first posts the
 * stream position as the session goes away.
 */
package com.solrotix.android.media.chromecast;

import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.LogHelper;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import java.io.IOException;

/**
 * ChromeCastConsumer is responsible for dealing with the Cast lifecycle and the events that go with it.
 */
public class ChromeCastConsumer implements SessionManagerListener<CastSession> {
    private static final String TAG = "ChromeCastConsumer";
    /**
     * Both this field and mEspnVideoCastManager are set from the same constructor argument.
     */
    private CastSessionListener mCastSessionListener;
    private EspnVideoCastManager mEspnVideoCastManager;

    public ChromeCastConsumer(EspnVideoCastManager espnVideoCastManager) {
        mCastSessionListener = espnVideoCastManager;
        mEspnVideoCastManager = espnVideoCastManager;
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        // Player state and the progress listener are cleared before the client is dropped. The
        // disconnection event is posted last, so subscribers find the manager already without a
        // client.
        mEspnVideoCastManager.setCurrentPlayerState(0);
        LogHelper.v(TAG, " onSessionEnded() " + " --> Error -->" + error);
        mEspnVideoCastManager.clearRemoteClientProgressListener();
        mEspnVideoCastManager.setRemoteMediaClient(null);
        onApplicationDisconnected();
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        LogHelper.v(TAG, " onSessionResumed() " + " --> wasSuspended -->" + wasSuspended);
        // The resumed session's client is stored before the listener hears of the session, so the
        // listener can use it right away. The SESSION_RESUMED event posted with connected true
        // counts as a connection change in ChromeCastEvents.
        mEspnVideoCastManager.setRemoteMediaClient(session.getRemoteMediaClient());

        if (null != mCastSessionListener) {
            mCastSessionListener.onCastSession(session);
        }
        ChromeCastEventBus.getInstance().post(new ChromeCastEvents(ChromeCastEvents.SESSION_RESUMED, true, null));
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
        LogHelper.v(TAG, " onSessionResumeFailed() " + " --> Error -->" + error);
        onApplicationDisconnected();
    }

    @Override
    public void onSessionStarting(CastSession session) {
        LogHelper.v(TAG, " onSessionStarting()");
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        LogHelper.v(TAG, " onSessionStarted() " + " --> sessionId -->" + sessionId);
        // The progress listener is cleared before the new session's client is stored, the same
        // step onSessionEnded takes before it drops the client.
        mEspnVideoCastManager.clearRemoteClientProgressListener();
        mEspnVideoCastManager.setRemoteMediaClient(session.getRemoteMediaClient());
        onApplicationConnected(session);
    }

    /**
     * Registers a callback on the remote client's namespace that only logs incoming messages.
     * setMessageReceivedCallbacks can throw IOException, which is reported to the crash logger
     * instead of propagating.
     */
    private void onCastMessageReceived(CastSession mCastSession) {

        try {

            if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
                mCastSession.setMessageReceivedCallbacks(mCastSession.getRemoteMediaClient().getNamespace(),
                        new Cast.MessageReceivedCallback() {
                            @Override
                            public void onMessageReceived(CastDevice castDevice, String namespace, String message) {
                                LogHelper.v(TAG, "onMessageReceived() " + "Received message ("
                                        + namespace + ")" + " ---> " + message);
                            }
                        });
            }
        } catch (IOException e) {
            CrashlyticsHelper.logException(e);
        }
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
        // A failed start posts the same disconnected event as an ended session.
        onApplicationDisconnected();
        LogHelper.v(TAG, " onSessionStartFailed() " + " --> Error -->" + error);
    }

    @Override
    public void onSessionEnding(CastSession session) {
        LogHelper.v(TAG, " onSessionEnding() ");
        // Posts only when a remote client exists, since the event carries that client's
        // approximate stream position. ChromeCastEvents keeps the position only when it is
        // positive and otherwise leaves it at -1.
        if (session != null && session.getRemoteMediaClient() != null) {
            ChromeCastEventBus.getInstance()
                    .post(new ChromeCastEvents(ChromeCastEvents.SESSION_ENDING, false, null,
                            session.getRemoteMediaClient().getApproximateStreamPosition()));
        }
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
        LogHelper.v(TAG, " onSessionResuming() ");
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
        // A suspension is treated as a disconnection, and a later onSessionResumed posts the
        // matching reconnect.
        onApplicationDisconnected();
        LogHelper.v(TAG, " onSessionResuming() " + " --> Suspension status -->" + reason);
    }

    /**
     * The listener receives the session first, and then DEVICE_CONNECTION_CHANGE is posted with
     * connected true.
     */
    private void onApplicationConnected(CastSession castSession) {
        if (null != mCastSessionListener) {
            mCastSessionListener.onCastSession(castSession);
        }
        //bus to let others know that ChromeCast was connected.
        LogHelper.v(TAG," onApplicationConnected() ChromeCast Posting  Connection Event.");
        ChromeCastEventBus.getInstance().post(new ChromeCastEvents(ChromeCastEvents.DEVICE_CONNECTION_CHANGE, true, null));
    }

    private void onApplicationDisconnected() {
        //bus to let others know that ChromeCast was disconnected.
        LogHelper.v(TAG, "onApplicationDisconnected() ChromeCast Posting  Disconnection Event.");
        ChromeCastEventBus.getInstance().post(new ChromeCastEvents(ChromeCastEvents.DEVICE_CONNECTION_CHANGE, false, null));
    }
}
