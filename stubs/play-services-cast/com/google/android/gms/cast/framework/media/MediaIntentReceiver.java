// Stand-in for com.google.android.gms.cast.framework.media.MediaIntentReceiver (Google Play services Cast framework,
// not served): the receiver of the cast notification's media actions, each handed to the current Cast session. Without
// a Cast device there is no current session, so an action reaches none.
package com.google.android.gms.cast.framework.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;

public class MediaIntentReceiver extends BroadcastReceiver {
    public static final String ACTION_TOGGLE_PLAYBACK = "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK";
    public static final String ACTION_FORWARD = "com.google.android.gms.cast.framework.action.FORWARD";
    public static final String ACTION_REWIND = "com.google.android.gms.cast.framework.action.REWIND";
    public static final String EXTRA_SKIP_STEP_MS = "googlecast-extra_skip_step_ms";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        Session session = CastContext.getSharedInstance(context).getSessionManager().getCurrentSession();
        if (session == null) {
            return;
        }
        long step = intent.getLongExtra(EXTRA_SKIP_STEP_MS, 0L);
        switch (action) {
            case ACTION_TOGGLE_PLAYBACK:
                onReceiveActionTogglePlayback(session);
                break;
            case ACTION_FORWARD:
                onReceiveActionForward(session, step);
                break;
            case ACTION_REWIND:
                onReceiveActionRewind(session, step);
                break;
            // Only these three actions are handled here; the library's receiver also acts on
            // others, such as skipping, stopping casting and disconnecting, which this stub
            // ignores.
            default:
                break;
        }
    }

    protected void onReceiveActionTogglePlayback(Session session) {
        RemoteMediaClient client = remoteMediaClient(session);
        if (client != null) {
            client.togglePlayback();
        }
    }

    protected void onReceiveActionForward(Session session, long totalStepDurationMs) {
        RemoteMediaClient client = remoteMediaClient(session);
        if (client != null) {
            client.seek(client.getApproximateStreamPosition() + totalStepDurationMs);
        }
    }

    protected void onReceiveActionRewind(Session session, long totalStepDurationMs) {
        RemoteMediaClient client = remoteMediaClient(session);
        if (client != null) {
            client.seek(Math.max(0L, client.getApproximateStreamPosition() - totalStepDurationMs));
        }
    }

    private static RemoteMediaClient remoteMediaClient(Session session) {
        return session instanceof CastSession && session.isConnected()
                ? ((CastSession) session).getRemoteMediaClient() : null;
    }
}
