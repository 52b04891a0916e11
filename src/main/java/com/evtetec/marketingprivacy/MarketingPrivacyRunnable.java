/*
 * RxJava Action whose run only calls MarketingPrivacyService.noOp.
 */
package com.evtetec.marketingprivacy;

import io.reactivex.functions.Action;

public final class MarketingPrivacyRunnable implements Action {
    @Override
    public final void run() {
        MarketingPrivacyService.noOp();
    }
}
