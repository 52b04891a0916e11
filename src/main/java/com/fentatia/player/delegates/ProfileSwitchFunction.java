/*
 * A stateless Function1 that holds only a case id and serves as a mapping step. Id 0 turns a
 * buffer event into a buffering start, id 1 logs a Throwable, id 2 builds an update request from a
 * sync configuration, and any other id filters queue-ready messages.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.buffer.BufferEvent;
import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain;
import com.evtetec.marketingprivacy.profile.ProfileUpdateProviderDs;
import com.jalnovo.sdk.eventedge.QueueReadyMessage;
import com.jalnovo.sdk.internal.sockets.DefaultSocketManager;
import com.solrotix.dataprivacy.model.ProfileSyncConfiguration;

import kotlin.jvm.functions.Function1;

public final class ProfileSwitchFunction implements Function1 {
    public final int caseId;

    public ProfileSwitchFunction(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument type differs for each id, so a caller must pass the type its id expects or
        // the cast throws ClassCastException.
        switch (this.caseId) {
            case 0:
                return QoEDelegate.toBufferingStart((BufferEvent) obj);
            case 1:
                return AuthDisneyBrain.logError((Throwable) obj);
            case 2:
                return ProfileUpdateProviderDs.toUpdateRequest((ProfileSyncConfiguration) obj);
            default:
                return DefaultSocketManager.filterQueueReady((QueueReadyMessage) obj);
        }
    }
}
