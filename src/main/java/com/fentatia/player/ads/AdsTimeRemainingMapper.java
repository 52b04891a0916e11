/*
 * One-argument function with two modes chosen by kind: kind 0 updates the remaining ad time on an
 * InsertionTimeRemainingTextViewDelegate from a Long, and any other kind launches a login on an
 * OnboardingResultFactory when given a Disposable.
 */
package com.fentatia.player.ads;

import com.evtetec.mydisney.viewmodel.OnboardingResultFactory;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class AdsTimeRemainingMapper implements Function1 {
    public final int kind;
    /**
     * Kind 0 needs an InsertionTimeRemainingTextViewDelegate; all other kinds need an
     * OnboardingResultFactory.
     */
    public final Object target;

    public AdsTimeRemainingMapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The input must be a Long, so the upstream source has to emit time values of that
                // type.
                return InsertionTimeRemainingTextViewDelegate.updateTimeRemaining((InsertionTimeRemainingTextViewDelegate) this.target, (Long) obj);
            default:
                // Here the input is a Disposable rather than a data value.
                return OnboardingResultFactory.sendLaunchLogin((OnboardingResultFactory) this.target, (Disposable) obj);
        }
    }
}
