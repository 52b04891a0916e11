package com.braze.communication.dust;

import com.evtetec.dmp.sgai.InterstitialManager;
import com.evtetec.dmp.sgai.amp.data.Break;

import kotlin.jvm.functions.Function0;

public final class r implements Function0 {
    public final int selector;
    public final Object argument;

    public r(Object arg, int sel) {
        this.selector = sel;
        this.argument = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return h.b((h) this.argument);
            case 1:
                return com.braze.requests.b.c((com.braze.requests.b) this.argument);
            case 2:
                return com.braze.triggers.managers.f.g((com.braze.triggers.actions.a) this.argument);
            default:
                return InterstitialManager.breakResolutionCompletedMessage((Break) this.argument);
        }
    }
}
