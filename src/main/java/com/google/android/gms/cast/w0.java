package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

public final class w0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.b.w(parcel);
        long j = 0;
        long j2 = 0;
        boolean z = false;
        boolean z2 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != '\u0002') {
                if (c != '\u0003') {
                    if (c != '\u0004') {
                        if (c != '\u0005') {
                            com.google.android.gms.common.internal.safeparcel.b.v(parcel, readInt);
                        } else {
                            z2 = com.google.android.gms.common.internal.safeparcel.b.m(parcel, readInt);
                        }
                    } else {
                        z = com.google.android.gms.common.internal.safeparcel.b.m(parcel, readInt);
                    }
                } else {
                    j2 = com.google.android.gms.common.internal.safeparcel.b.t(parcel, readInt);
                }
            } else {
                j = com.google.android.gms.common.internal.safeparcel.b.t(parcel, readInt);
            }
        }
        com.google.android.gms.common.internal.safeparcel.b.l(parcel, end);
        return new i(j, j2, z, z2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new i[size];
    }
}
