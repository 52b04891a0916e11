package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

public final class z implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.b.w(parcel);
        w floatTriple = null;
        w floatTriple2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != '\u0002') {
                if (c != '\u0003') {
                    com.google.android.gms.common.internal.safeparcel.b.v(parcel, readInt);
                } else {
                    floatTriple2 = com.google.android.gms.common.internal.safeparcel.b.f(parcel, readInt, w.CREATOR);
                }
            } else {
                floatTriple = com.google.android.gms.common.internal.safeparcel.b.f(parcel, readInt, w.CREATOR);
            }
        }
        com.google.android.gms.common.internal.safeparcel.b.l(parcel, end);
        return new y(floatTriple, floatTriple2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new y[i];
    }
}
