/*
 * A Function1 that applies one of six actions to a stored target, chosen by the kind code given at
 * construction. The actions are ad-buffering events, restarting at the live point after an error,
 * loading an image URI into a view, onboarding logout, error list handling and bookmark recording.
 * The target's real type must match the kind, since every branch casts it unchecked. The value is
 * also cast, so the kind must match what the calling stream emits.
 */
package com.fentatia.player.ads;

import android.net.Uri;
import android.widget.ImageView;

import com.fentatia.player.delegates.NearLiveWindowTailEdgeDelegate;
import com.fentatia.player.delegates.buffer.BufferEvent;
import com.fentatia.player.delegates.livedata.GlideImageLoaderViewObserver;
import com.evtetec.mydisney.OneIdEvent;
import com.evtetec.mydisney.repository.OnboardingIdentityProvider;
import com.jalnovo.sdk.bookmarks.Bookmark;
import com.jalnovo.sdk.internal.error.DefaultErrorManager;
import com.jalnovo.sdk.media.storage.DefaultPlayheadRecorder;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TargetFunction2 implements Function1 {
    public final int kind;
    public final Object target;

    public TargetFunction2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ExcessiveAdBufferingTimeoutDelegate.onBufferEvent((ExcessiveAdBufferingTimeoutDelegate) this.target, (BufferEvent) obj);
            case 1:
                return NearLiveWindowTailEdgeDelegate.restartAtLivePointOnError((NearLiveWindowTailEdgeDelegate) this.target, (Throwable) obj);
            case 2:
                // Here the target is the ImageView and the value is the Uri loaded into it.
                return GlideImageLoaderViewObserver.loadImage((ImageView) this.target, (Uri) obj);
            case 3:
                return OnboardingIdentityProvider.logoutSession((OnboardingIdentityProvider) this.target, (OneIdEvent) obj);
            case 4:
                return DefaultErrorManager.handleErrorList((DefaultErrorManager) this.target, (List) obj);
            // Every kind above 4, or below 0, records the value as a bookmark.
            default:
                return DefaultPlayheadRecorder.recordBookmark((DefaultPlayheadRecorder) this.target, (Bookmark) obj);
        }
    }
}
