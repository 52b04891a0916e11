/*
 * Kotlin Function0 that computes a value on each call from a stored target. Id 0 checks a subtitle
 * observer's web view readiness, 1 gets a cache directory from an Application, and higher ids
 * return the target itself.
 */
package com.fentatia.player.delegates;

import android.app.Application;

import com.evtetec.dmp.session.MediaXPlaybackSession;

import kotlin.jvm.functions.Function0;

public final class ObjectSupplierDispatch implements Function0 {

    // Selects which call invoke makes.
    public final int id;

    public final Object target;

    public ObjectSupplierDispatch(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return SubtitleRendererLifecycleObserver.isDssWebViewReady((SubtitleRendererLifecycleObserver) this.target);
            case 1:
                return MediaXPlaybackSession.getCacheDir2((Application) this.target);
            default:
                // With any id above 1 the supplier just returns the object it was built with, so
                // it acts as a constant supplier.
                return this.target;
        }
    }
}
