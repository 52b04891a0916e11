/*
 * Function0 capturing an owner d and a list, which it hands together to the static d.a on invoke.
 */
package com.braze.requests;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class c0 implements Function0 {
    public final d a;
    public final List b;

    public c0(d owner, ArrayList arrayList) {
        this.a = owner;
        this.b = arrayList;
    }

    @Override
    public final Object invoke() {
        return d.a(this.a, this.b);
    }
}
