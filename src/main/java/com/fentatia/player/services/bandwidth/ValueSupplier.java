/*
 * Function0 that defers one computation on a stored argument until invoke. The code given as
 * descriptorResource selects the branch and how the argument is cast: a BandwidthTracker, a
 * String, a JSONObject or an ExcessiveAdBufferTimeoutDelegate.
 */
package com.fentatia.player.services.bandwidth;

import com.braze.configuration.e;
import com.evtetec.dmp.media3.ads.ExcessiveAdBufferTimeoutDelegate;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class ValueSupplier implements Function0 {
    public ValueSupplier(Object t, int descriptorResource) {
        this.descriptorResource = descriptorResource;
        this.t = t;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (descriptorResource) {
            case 0:
             result = BandwidthTracker.readMinimumSampleSize((BandwidthTracker)this.t);
             break;
            case 1:
             result = e.c((String)this.t);
             break;
            case 2:
              result = com.braze.triggers.utils.c.b((JSONObject)this.t);
              break;
            // Any code other than 0, 1 and 2 falls here. A wrong pairing of code and argument
            // therefore fails with ClassCastException only when invoke runs, not at construction.
            default:
               result = ExcessiveAdBufferTimeoutDelegate.lazyValue((ExcessiveAdBufferTimeoutDelegate)this.t);

        }

        return result;
    }

    public final Object t;
    public final int descriptorResource;
}
