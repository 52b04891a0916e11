/*
 * Two-argument callback that receives a RemotePod and a Throwable. It forwards them, together with
 * a captured Pod, InfoSingle and NetType, to InterstitialManager.handleInterstitialPodResult.
 */
package com.evtetec.dmp.sgai;

import com.evtetec.dmp.sgai.model.Pod;
import com.evtetec.dmp.sgai.model.RemotePod;
import com.evtetec.dmp.sgai.netlog.calladapter.InfoSingle;
import com.evtetec.dmp.sgai.nettype.NetType;

import kotlin.jvm.functions.Function2;

public final class PodErrorCallback implements Function2 {

    public final InfoSingle infoSingle;
    public final Pod pod;
    public final NetType netType;

    public PodErrorCallback(Pod podValue, InfoSingle infoSingleValue, NetType netTypeValue) {
        pod = podValue;
        infoSingle = infoSingleValue;
        netType = netTypeValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Pod pod = this.pod;
        InfoSingle infoSingle = this.infoSingle;
        NetType netTypeValue = netType;
        // Neither argument is null-checked, so either may arrive as null at
        // handleInterstitialPodResult; what a null pair means is decided there.
        RemotePod remotePod = (RemotePod) obj;
        Throwable th = (Throwable) obj2;
        return InterstitialManager.handleInterstitialPodResult(pod, infoSingle, netTypeValue, remotePod, th);
    }
}
