package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

public final class x implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.b.w(parcel);
        float f = 0.0f;
        float f2 = 0.0f;
        float f3 = 0.0f;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != '\u0002') {
                if (c != '\u0003') {
                    if (c != '\u0004') {
                        com.google.android.gms.common.internal.safeparcel.b.v(parcel, readInt);
                    } else {
                        f3 = com.google.android.gms.common.internal.safeparcel.b.p(parcel, readInt);
                    }
                } else {
                    f2 = com.google.android.gms.common.internal.safeparcel.b.p(parcel, readInt);
                }
            } else {
                f = com.google.android.gms.common.internal.safeparcel.b.p(parcel, readInt);
            }
        }
        com.google.android.gms.common.internal.safeparcel.b.l(parcel, end);
        return new w(f, f2, f3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new w[i];
    }
}
