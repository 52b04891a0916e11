/*
 * Holds a target and a kind. Kinds 0 and 1 pass the cast target to a static call, and any other
 * kind builds a list of key-value pairs from two metadata maps of an AppDataPublisher and hands it
 * on.
 */
package com.braze.managers;

import com.braze.support.PermissionUtils;
import com.solrotix.disney.media.player.analytics.providers.AppDataPublisher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.h0;
import kotlin.jvm.functions.Function0;

public final class MetadataPairFunction implements Function0 {
    public final int kind;
    public final Object target;

    public MetadataPairFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return f.a((WeakActivityRef) this.target);
            case 1:
                return PermissionUtils.h((String) this.target);
            default:
                AppDataPublisher appDataPublisher = (AppDataPublisher) this.target;
                // h0.o gets the global selector metadata first and the analytics source metadata
                // second; its result is iterated as a LinkedHashMap, so pair order follows that
                // map's insertion order.
                LinkedHashMap metadata = h0.o(appDataPublisher.publishers.globalSelectorDataManager.getGlobalMetadata(), appDataPublisher.analyticsSource.getMetadata());
                ArrayList arrayList = new ArrayList();
                // entries with a null value are left out
                for (Map.Entry entry : (Set<Map.Entry>) metadata.entrySet()) {
                    // Keys and values are cast to String, so a non-String entry throws
                    // ClassCastException.
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    Pair pair = null;
                    // For entries a to "1" and b to null, only the pair (a, "1") is collected.
                    if (value != null) {
                        pair = new Pair(key, value);
                    }
                    if (pair != null) {
                        arrayList.add(pair);
                    }
                }
                // The collected pairs go to h0.r and its result is returned.
                return h0.r(arrayList);
        }
    }
}
