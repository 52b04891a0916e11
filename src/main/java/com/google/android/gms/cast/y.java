/*
 * Pairs two w values so they travel as one safe-parcel object. The reader z rebuilds it from
 * nested fields 2 and 3, and a field that is absent comes back as null.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class y extends com.google.android.gms.common.internal.safeparcel.a {
    public static final Parcelable.Creator<y> CREATOR = new z();
    public final w a_4;
    public final w b;

    public y(w floatTriple, w floatTriple2) {
        this.a_4 = floatTriple;
        this.b = floatTriple2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof y)) {
            return false;
        }
        y floatTriplePair = (y) obj;
        // Both components are compared through the same helper, so the order of the two components
        // matters for equality.
        return com.google.android.gms.cast.internal.a.d(this.a_4, floatTriplePair.a_4)
                && com.google.android.gms.cast.internal.a.d(this.b, floatTriplePair.b);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode accepts null elements, so an instance built without either triple still
        // hashes.
        return Arrays.hashCode(new Object[]{this.a_4, this.b});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int p = com.google.android.gms.common.internal.safeparcel.c.p(parcel, 20293);
        // The caller's flags are passed on so each nested triple is written with the same parcel
        // flags.
        com.google.android.gms.common.internal.safeparcel.c.i(parcel, 2, this.a_4, i);
        com.google.android.gms.common.internal.safeparcel.c.i(parcel, 3, this.b, i);
        com.google.android.gms.common.internal.safeparcel.c.q(parcel, p);
    }
}
