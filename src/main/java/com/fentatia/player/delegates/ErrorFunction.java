/*
 * Provides stateless Function1 handlers selected by kind, with no stored target. Each case casts
 * the single argument to the type its helper needs. Kinds 0 and 1 and the default branch treat it
 * as a Throwable, kind 2 as an OkHttp ResponseBody, and kind 3 as a MessageEnqueueStatus.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.trickplay.TrickPlayImageViewDelegate;
import com.evtetec.dmp.sgai.service.RemoteAdResolverImpl;
import com.evtetec.log.Channel;
import com.evtetec.log.DevLog;
import com.jalnovo.sdk.eventedge.MessageEnqueueStatus;
import com.jalnovo.sdk.internal.sockets.DefaultSocketManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

public final class ErrorFunction implements Function1 {
    public final int kind;

    public ErrorFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return QoEDelegate.logInitializeError27((Throwable) obj);
            case 1:
                return TrickPlayImageViewDelegate.handleError((Throwable) obj);
            case 2:
                return RemoteAdResolverImpl.readBodyString((ResponseBody) obj);
            case 3:
                return DefaultSocketManager.ignoreEnqueueResult((MessageEnqueueStatus) obj);
            default:
                // The default branch fetches DevLog's error channel and passes it to a helper
                // together with a fixed prefix and the throwable's localized message, which may be
                // null, then returns Unit.
                Throwable throwable = (Throwable) obj;
                Channel error = DevLog.INSTANCE.getError();
                androidx.compose.ui.platform.l5.c("Something went wrong uploading the image, error : ", throwable.getLocalizedMessage(), error);
                return Unit.INSTANCE;
        }
    }
}
