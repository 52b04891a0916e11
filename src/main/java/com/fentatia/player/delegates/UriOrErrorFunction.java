/*
 * Function1 pairing a stored target with each input. Selector 0 needs an UpNextTimeDelegate target
 * and Uri inputs; any other selector needs an AiringsCallback target and Throwable inputs.
 * MenuVisibilityConsumer casts its targets to this type.
 */
package com.fentatia.player.delegates;

import android.net.Uri;

import com.solrotix.api.watch.graph.AiringsCallback;
import com.solrotix.api.watch.graph.WatchGraphAPIImpl;

import kotlin.jvm.functions.Function1;

public final class UriOrErrorFunction implements Function1 {
    public final int selector;
    public final Object target;

    public UriOrErrorFunction(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return UpNextTimeDelegate.onUri((UpNextTimeDelegate) this.target, (Uri) obj);
            default:
                return WatchGraphAPIImpl.onAiringsError((AiringsCallback) this.target, (Throwable) obj);
        }
    }
}
