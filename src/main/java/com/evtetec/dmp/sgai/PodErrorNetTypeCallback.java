/*
 * Like PodErrorCallback, but it also captures a Break and routes the received RemotePod and
 * Throwable to InterstitialManager.handleBreakPodResult.
 */
package com.evtetec.dmp.sgai;

import com.evtetec.dmp.sgai.amp.data.Break;
import com.evtetec.dmp.sgai.model.Pod;
import com.evtetec.dmp.sgai.model.RemotePod;
import com.evtetec.dmp.sgai.netlog.calladapter.InfoSingle;
import com.evtetec.dmp.sgai.nettype.NetType;

import kotlin.jvm.functions.Function2;

public final class PodErrorNetTypeCallback implements Function2 {

    public final Break breakInfo;
    public final InfoSingle infoSingle;
    public final NetType netType;
    public final Pod pod;

    /**
     * The parameters are stored in the same order the static call later uses: pod, info single,
     * net type and break.
     */
    public PodErrorNetTypeCallback(Pod podValue, InfoSingle infoSingleValue, NetType netTypeValue, Break breakValue) {
        pod = podValue;
        infoSingle = infoSingleValue;
        netType = netTypeValue;
        breakInfo = breakValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Pod pod = this.pod;
        InfoSingle infoSingle = this.infoSingle;
        NetType netTypeValue = netType;
        Break breakValue = breakInfo;
        // Both casts accept null, so a missing pod or error is passed on unchanged.
        RemotePod remotePod = (RemotePod) obj;
        Throwable th = (Throwable) obj2;
        return InterstitialManager.handleBreakPodResult(pod, infoSingle, netTypeValue, breakValue, remotePod, th);
    }
}
