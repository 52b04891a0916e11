package com.braze.configuration;

import com.evtetec.dmp.sgai.InterstitialManager;

import kotlin.jvm.functions.Function0;

public final class r implements Function0 {
    public final int selector;

    public r(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeConfigurationProvider.h();
            case 1:
                return com.braze.requests.e.l();
            case 2:
                return com.braze.triggers.managers.f.h();
            default:
                return InterstitialManager.alreadyResolvingBreakMessage();
        }
    }
}
