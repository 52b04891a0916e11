/*
 * Defers one of six single-argument calls on one stored object. The selector, fixed at
 * construction, picks the call and so decides which of six types the object must be. A selector
 * whose type doesn't match the object makes invoke throw ClassCastException.
 */
package com.braze;

import com.braze.models.IBrazeLocation;
import com.evtetec.dmp.internal.om.OpenMeasurementSession;
import com.evtetec.dmp.media3.ads.InsertionAsset;
import com.evtetec.dmp.media3.listeners.InsertionAnalyticsListener;
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewStateFactory;
import com.evtetec.player.data.PlayableMediaContent;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class o6 implements Function0 {
    public final int a;
    public final Object b;

    public o6(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        if (i == 0) {
            return BrazeUser.f((String) obj);
        }
        if (i == 1) {
            return com.braze.managers.k.b((IBrazeLocation) obj);
        }
        if (i == 2) {
            return com.braze.support.j.b((JSONObject) obj);
        }
        if (i == 3) {
            return OpenMeasurementSession.bufferingStartedTask((OpenMeasurementSession) obj);
        }
        // Selector 5 and any other unlisted value expect a PlayableMediaContent; only 4 goes to
        // the insertion-asset call below.
        if (i != 4) {
            return DmpViewStateFactory.durationMillisecondsOfContent((PlayableMediaContent) obj);
        }
        return InsertionAnalyticsListener.describeDownstreamInsertionAsset((InsertionAsset) obj);
    }
}
