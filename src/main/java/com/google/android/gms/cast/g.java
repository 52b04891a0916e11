/*
 * Holds an immutable pair of strings that is parcelled as fields 1 and 2 and compared by value.
 * equals and hashCode both use exactly the fields a and b, so instances with matching fields hash
 * alike.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class g extends com.google.android.gms.common.internal.safeparcel.a {
    public static final Parcelable.Creator<g> CREATOR;
    public final String a;
    public final String b;
    
    static {
        CREATOR = new v();
    }
    
    public g(String a, String b) {
        this.a = a;
        this.b = b;
    }
    
    @Override
    public final boolean equals(Object o) {
        // Breaking out of label1 reaches return true, which happens only for the same instance.
        // Breaking out of label0 skips it and returns false, for a non-g argument or for a field
        // that fails the k.a check.
        label0: {
            label1: {
                if (this == o) {
                    break label1;
                }
                if (!(o instanceof g)) {
                    break label0;
                }
                else {
                    g other = (g)o;
                    if (!com.google.android.gms.common.internal.k.a(this.a, other.a) || !com.google.android.gms.common.internal.k.a(this.b, other.b)) {
                        break label0;
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.a, this.b });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned by c.p is handed back to c.q after the last field, so every field
        // write must sit between these two calls.
        int headerPosition = com.google.android.gms.common.internal.safeparcel.c.p(parcel, 20293);
        com.google.android.gms.common.internal.safeparcel.c.j(parcel, 1, this.a);
        com.google.android.gms.common.internal.safeparcel.c.j(parcel, 2, this.b);
        com.google.android.gms.common.internal.safeparcel.c.q(parcel, headerPosition);
    }
}
