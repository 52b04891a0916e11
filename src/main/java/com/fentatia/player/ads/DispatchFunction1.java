/*
 * A Function1 that multiplexes five unrelated callbacks on one stored target, chosen by the kind
 * code fixed at construction. Kinds 0 to 3 cast the target to a specific owner and pass it with
 * the argument to a static helper. The last branch builds a browser result. Each branch casts
 * without checking, so a mismatched kind and target throws ClassCastException on the first call.
 */
package com.fentatia.player.ads;

import androidx.compose.material.j6;

import com.evtetec.mydisney.OneIdEvent;
import com.evtetec.mydisney.repository.OnboardingIdentityProvider;
import com.evtetec.reactions.view.ui.ContentBottomSheetDialogComposablesKt;
import com.jalnovo.sdk.edge.response.SdkResponse;
import com.jalnovo.sdk.internal.customerservice.DefaultCustomerServiceManager;
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchFunction1(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0:
                return DefaultTimelineMarkerManager.isCurrentSessionGroup((DefaultTimelineMarkerManager) this.target, (Integer) it);
            case 1:
                return OnboardingIdentityProvider.sessionForEvent((OnboardingIdentityProvider) this.target, (OneIdEvent) it);
            case 2:
                return ContentBottomSheetDialogComposablesKt.handleBottomSheetValueChange((Function0) this.target, (j6) it);
            case 3:
                return DefaultCustomerServiceManager.handleSdkResponse((DefaultCustomerServiceManager) this.target, (SdkResponse) it);
            // Any kind outside 0 to 3 reaches here. The target is the String carried into the
            // result, and the incoming argument is not used.
            default:
                String source = (String) this.target;
                return new BrowserResult.EspnWebViewUserLoggedIn(source);
        }
    }
}
