/*
 * Packs five unrelated zero-argument calls into one Function0 class. The index chosen in the
 * constructor decides which static helper invoke calls. The target is cast to that helper's
 * parameter type and the helper's result is returned as is.
 */
package com.fentatia.player.animation;

import android.net.Uri;

import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.support.BrazeImageUtils;
import com.evtetec.marketingprivacy.injection.MarketingPrivacyDependencies;
import com.evtetec.marketingprivacy.injection.MarketingPrivacyModule;
import com.evtetec.net.RetrofitClient;

import kotlin.jvm.functions.Function0;

public final class AnimationCreateFunction implements Function0 {
    public final int index;
    public final Object target;

    public AnimationCreateFunction(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indexes 0 to 3 each match a case. Every other value, such as 7 or -1, runs the
        // RetrofitClient.Builder branch, so the target must then be a builder or the cast throws.
        switch (this.index) {
            case 0:
                return AnimationTag.describeAnimateInImmediately((AnimationTag) this.target);
            case 1:
                return BrazeFirebaseMessagingService.d((String) this.target);
            case 2:
                return BrazeImageUtils.k((Uri) this.target);
            case 3:
                return MarketingPrivacyModule.loadFallbackConfigJson((MarketingPrivacyDependencies) this.target);
            default:
                return RetrofitClient.Builder.createRequestInterceptor((RetrofitClient.Builder) this.target);
        }
    }
}
