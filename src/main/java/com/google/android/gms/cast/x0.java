package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

public final class x0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.b.w(parcel);
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != '\u0002') {
                if (c != '\u0003') {
                    if (c != '\u0004') {
                        if (c != '\u0005') {
                            if (c != '\u0006') {
                                com.google.android.gms.common.internal.safeparcel.b.v(parcel, readInt);
                            } else {
                                j3 = com.google.android.gms.common.internal.safeparcel.b.t(parcel, readInt);
                            }
                        } else {
                            str2 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                        }
                    } else {
                        str = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                    }
                } else {
                    j2 = com.google.android.gms.common.internal.safeparcel.b.t(parcel, readInt);
                }
            } else {
                j = com.google.android.gms.common.internal.safeparcel.b.t(parcel, readInt);
            }
        }
        com.google.android.gms.common.internal.safeparcel.b.l(parcel, end);
        return new c(j, j2, str, str2, j3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new c[i];
    }
}
