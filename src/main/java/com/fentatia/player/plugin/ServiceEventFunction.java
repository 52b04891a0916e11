/*
 * A single Function1 whose constructor id picks among three unrelated jobs: mapping a buffer event
 * to state, building a DRM provider from services, or reporting a failed cohorts stream.
 */
package com.fentatia.player.plugin;

import com.fentatia.player.delegates.buffer.BufferEvent;
import com.evtetec.cuento.webapp.auth.disney.AuthDisneyLogs;
import com.evtetec.log.DevLog;
import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.media.drm.DefaultPlayReadyDrmProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceEventFunction implements Function1 {
    public ServiceEventFunction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object input) {
        Object result;
        switch (id) {
            case 0:
                result = ExoPlaybackSession.mapBufferEventToState((BufferEvent)input);
                break;
            case 1:
                result = DefaultPlayReadyDrmProvider.fromServices((Services)input);
                break;
            // Any id besides 0 and 1 treats the input as a Throwable and reports it with the fixed
            // message at error level. It then returns Unit, so the caller still gets a value.
            default:
                AuthDisneyLogs.logError((Throwable)input, "Cohorts stream failed unexpectedly: ", DevLog.INSTANCE.getError());
                result = Unit.INSTANCE;
        }

        return result;
    }
    public final int id;
}
