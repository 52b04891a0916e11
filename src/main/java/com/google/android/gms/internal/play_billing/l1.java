/*
 * Implements d1, including Comparable's compareTo, with four methods that each throw
 * NullPointerException through throw null.
 */
package com.google.android.gms.internal.play_billing;

public final class l1 implements d1 {
    @Override
    public final boolean b() {
        throw null;
    }

    @Override
    public final n3 c() {
        throw null;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        throw null;
    }

    @Override
    public final o3 d() {
        throw null;
    }
}
