package com.braze;

import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.ui.actions.UriAction;

import kotlin.jvm.functions.Function0;

public final class r implements Function0 {
    public final int caseIndex;

    public r(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.A0();
            case 1:
                return com.braze.events.a.l();
            case 2:
                return InAppMessageImmersiveBase.l();
            case 3:
                return com.braze.storage.h0.k();
            default:
                return UriAction.b();
        }
    }
}
