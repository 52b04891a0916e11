/*
 * Function0 that stores an owner d and a list, then forwards both to the static d.b when invoked.
 */
package com.braze.requests;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class f0 implements Function0 {
    public final d a;
    public final List b;

    public f0(d owner, ArrayList arrayList) {
        this.a = owner;
        this.b = arrayList;
    }

    @Override
    public final Object invoke() {
        return d.b(this.a, this.b);
    }
}
