/*
 * Forwards a two-argument Kotlin function call, cast to a Set and a List, to
 * DtciLocalEntitlementRepository.filterByProducts$lambda$0 and returns its result unchanged.
 */
package com.evtetec.entitlement.dtci;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class EntitlementMergeFunction
implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        Set set = (Set)first;
        List list = (List)second;
        return DtciLocalEntitlementRepository.filterByProducts$lambda$0(set, list);
    }
}
