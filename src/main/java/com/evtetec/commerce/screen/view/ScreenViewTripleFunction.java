/*
 * Adapts two three-argument handlers to Function3, each receiving the captured target first and
 * then the three arguments in order; kind selects which one runs.
 */
package com.evtetec.commerce.screen.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtetec.courier.Courier;
import com.evtetec.omniture.OmnitureReceiver;
import com.evtetec.paywall.models.telx.AccountLinkSkipEvent;
import com.evtetec.telx.TelxContextChain;
import com.solrotix.fantasy.application.telemetry.OmnitureConfigurationKt;

import kotlin.jvm.functions.Function3;

// Shared function object; kind selects which lambda body runs.
public final class ScreenViewTripleFunction implements Function3 {
    public final int kind;
    public final Object target;

    public ScreenViewTripleFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 expects a ScreenView target with a LayoutInflater, ViewGroup and Boolean; any
        // other kind expects a Courier target with an AccountLinkSkipEvent, TelxContextChain and
        // OmnitureReceiver. Argument order matters because each position is cast on its own.
        switch (this.kind) {
            case 0:
                return ScreenView.bindCarousel$lambda$10((ScreenView) this.target, (LayoutInflater) obj, (ViewGroup) obj2, (Boolean) obj3);
            default:
                return OmnitureConfigurationKt.sendOTConfigurationToTracker$lambda$2((Courier) this.target, (AccountLinkSkipEvent) obj, (TelxContextChain) obj2, (OmnitureReceiver) obj3);
        }
    }
}
