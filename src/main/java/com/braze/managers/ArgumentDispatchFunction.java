/*
 * Binds one argument object and a kind code; invoke casts the argument to the type its branch
 * expects, passes it to a static call and returns that result.
 */
package com.braze.managers;

import com.evtetec.dmp.media3.ads.SgaiEventHandler;
import com.evtetec.dmp.sgai.SGAIPlugin;
import com.evtetec.dmp.sgai.amp.data.Marker;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class ArgumentDispatchFunction implements Function0 {
    public final int kind;
    /**
     * Held as Object, so its real type must suit the branch chosen by kind; a mismatch throws
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object target;

    public ArgumentDispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeGeofenceManager.s((BrazeGeofenceManager) this.target);
            case 1:
                return com.braze.models.response.g.b((JSONObject) this.target);
            case 2:
                return SgaiEventHandler.describeMarker((Marker) this.target);
            default:
                return SGAIPlugin.describeError((Throwable) this.target);
        }
    }
}
