/*
 * Binds a manager, an interstitial and a NetType. When invoked with a Pod, it forwards all four to
 * InterstitialManager.requestInterstitialPod and returns that call's result.
 */
package com.evtetec.dmp.sgai;

import com.evtetec.dmp.sgai.amp.Interstitial;
import com.evtetec.dmp.sgai.model.Pod;
import com.evtetec.dmp.sgai.nettype.NetType;

import kotlin.jvm.functions.Function1;

public final class InterstitialNetTypeCallback implements Function1 {

    public final Interstitial interstitial;
    public final InterstitialManager manager;
    public final NetType netType;

    public InterstitialNetTypeCallback(InterstitialManager interstitialManager, Interstitial interstitialValue, NetType netTypeValue) {
        manager = interstitialManager;
        interstitial = interstitialValue;
        netType = netTypeValue;
    }

    @Override
    public final Object invoke(Object obj) {
        Interstitial interstitial = this.interstitial;
        Pod pod = (Pod) obj;
        NetType netTypeValue = netType;
        // The static call takes the manager, the interstitial and the net type, then the pod
        // received at invoke time.
        return InterstitialManager.requestInterstitialPod(manager, interstitial, netTypeValue, pod);
    }
}
