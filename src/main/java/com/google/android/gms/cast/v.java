package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

public final class v implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.b.w(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != '\u0001') {
                if (c != '\u0002') {
                    com.google.android.gms.common.internal.safeparcel.b.v(parcel, readInt);
                } else {
                    str2 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                }
            } else {
                str = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
            }
        }
        com.google.android.gms.common.internal.safeparcel.b.l(parcel, end);
        return new g(str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new g[i];
    }
}
