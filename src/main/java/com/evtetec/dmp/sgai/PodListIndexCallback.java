/*
 * Binds a list of pods. When invoked with an Integer index and a Pod, it returns
 * SGAIPlugin.isPodKeptForNotify for them.
 */
package com.evtetec.dmp.sgai;

import com.evtetec.dmp.sgai.model.Pod;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class PodListIndexCallback implements Function2 {

    public final List pods;

    public PodListIndexCallback(List list) {
        pods = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = pods;
        // A null index throws NullPointerException here during unboxing.
        int intValue = ((Integer) obj).intValue();
        Pod pod = (Pod) obj2;
        return SGAIPlugin.isPodKeptForNotify(list, intValue, pod);
    }
}
