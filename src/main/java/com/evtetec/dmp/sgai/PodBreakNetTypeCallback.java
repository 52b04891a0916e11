/*
 * Binds a manager, a break and a NetType. When invoked with a Pod, it forwards all four to
 * InterstitialManager.requestBreakPod.
 */
package com.evtetec.dmp.sgai;

import com.evtetec.dmp.sgai.amp.data.Break;
import com.evtetec.dmp.sgai.model.Pod;
import com.evtetec.dmp.sgai.nettype.NetType;

import kotlin.jvm.functions.Function1;

public final class PodBreakNetTypeCallback implements Function1 {

    public final Break breakInfo;
    public final InterstitialManager manager;
    public final NetType netType;

    /**
     * SgaiFunctionFilter kind 0 casts its wrapped Function1 to this class, so any function given
     * to that kind must be an instance of it.
     */
    public PodBreakNetTypeCallback(InterstitialManager interstitialManager, Break breakValue, NetType netTypeValue) {
        manager = interstitialManager;
        breakInfo = breakValue;
        netType = netTypeValue;
    }

    @Override
    public final Object invoke(Object obj) {
        Break breakValue = breakInfo;
        Pod pod = (Pod) obj;
        NetType netTypeValue = netType;
        return InterstitialManager.requestBreakPod(manager, breakValue, netTypeValue, pod);
    }
}
