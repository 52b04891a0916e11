/*
 * A stateless Function1 that maps a Boolean to another value: id 0 turns it into a playlist type,
 * and any other id runs it through the stored-flag mapper.
 */
package com.fentatia.player.delegates;

import com.jalnovo.sdk.internal.media.offline.RoomMediaStorage;

import kotlin.jvm.functions.Function1;

public final class BooleanSwitchFunction implements Function1 {
    public final int caseId;

    public BooleanSwitchFunction(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both branches cast the argument, so a non-Boolean input throws ClassCastException.
        switch (this.caseId) {
            case 0:
                return LiveAndVodViewsDelegate.toPlaylistType((Boolean) obj);
            default:
                return RoomMediaStorage.mapStoredFlag((Boolean) obj);
        }
    }
}
