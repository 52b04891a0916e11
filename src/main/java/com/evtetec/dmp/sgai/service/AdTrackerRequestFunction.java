/*
 * Forwards a two-argument Kotlin function call, cast to a ServerRequest and a String message, to
 * AdTracker.Companion.ignoreBeaconError.
 */
package com.evtetec.dmp.sgai.service;

import com.jalnovo.sdk.pqoe.models.ServerRequest;

import kotlin.jvm.functions.Function2;

public final class AdTrackerRequestFunction
implements Function2 {
    @Override
    public final Object invoke(Object request, Object message) {
        return AdTracker.Companion.ignoreBeaconError((ServerRequest)request, (String)message);
    }
}
