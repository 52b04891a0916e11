/*
 * Holds three immutable floats and sends them across process boundaries in the safe-parcel format.
 * The companion reader x reads safe-parcel fields 2, 3 and 4 back into the constructor's three
 * parameters, in the same order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Two instances are equal when all three floats match under primitive ==.
 */
public final class w extends com.google.android.gms.common.internal.safeparcel.a {
    /**
     * The reader skips unknown field ids, and any float that is missing stays 0.0f.
     */
    public static final Parcelable.Creator<w> CREATOR = new x();
    public final float a;
    public final float b;
    public final float c_3;

    public w(float f, float f2, float f3) {
        this.a = f;
        this.b = f2;
        this.c_3 = f3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof w)) {
            return false;
        }
        w floatTriple = (w) obj;
        return this.a == floatTriple.a && this.b == floatTriple.b && this.c_3 == floatTriple.c_3;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.a), Float.valueOf(this.b), Float.valueOf(this.c_3)});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Each float is written as its own field with a 4-byte size, which is the byte width of a
        // float.
        int p = com.google.android.gms.common.internal.safeparcel.c.p(parcel, 20293);
        com.google.android.gms.common.internal.safeparcel.c.o(parcel, 2, 4);
        parcel.writeFloat(this.a);
        com.google.android.gms.common.internal.safeparcel.c.o(parcel, 3, 4);
        parcel.writeFloat(this.b);
        com.google.android.gms.common.internal.safeparcel.c.o(parcel, 4, 4);
        parcel.writeFloat(this.c_3);
        // Closing the header writes the total length, which the reader uses as its end position.
        com.google.android.gms.common.internal.safeparcel.c.q(parcel, p);
    }
}
