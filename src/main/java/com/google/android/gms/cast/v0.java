package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class v0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.b.w(parcel);
        String str = null;
        String str2 = null;
        k kData = null;
        ArrayList tracks = null;
        r rData = null;
        String str3 = null;
        ArrayList bItems = null;
        ArrayList aItems = null;
        String str4 = null;
        s sData = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        long j = 0;
        long j2 = 0;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0002':
                    str = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                    break;
                case '\u0003':
                    i = com.google.android.gms.common.internal.safeparcel.b.r(parcel, readInt);
                    break;
                case '\u0004':
                    str2 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                    break;
                case '\u0005':
                    kData = com.google.android.gms.common.internal.safeparcel.b.f(parcel, readInt, k.CREATOR);
                    break;
                case '\u0006':
                    j = com.google.android.gms.common.internal.safeparcel.b.t(parcel, readInt);
                    break;
                case '\u0007':
                    tracks = com.google.android.gms.common.internal.safeparcel.b.k(parcel, readInt, MediaTrack.CREATOR);
                    break;
                case '\b':
                    rData = com.google.android.gms.common.internal.safeparcel.b.f(parcel, readInt, r.CREATOR);
                    break;
                case '\t':
                    str3 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                    break;
                case '\n':
                    bItems = com.google.android.gms.common.internal.safeparcel.b.k(parcel, readInt, b.CREATOR);
                    break;
                case '\u000b':
                    aItems = com.google.android.gms.common.internal.safeparcel.b.k(parcel, readInt, a.CREATOR);
                    break;
                case '\f':
                    str4 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                    break;
                case '\r':
                    sData = com.google.android.gms.common.internal.safeparcel.b.f(parcel, readInt, s.CREATOR);
                    break;
                case '\u000e':
                    j2 = com.google.android.gms.common.internal.safeparcel.b.t(parcel, readInt);
                    break;
                case '\u000f':
                    str5 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                    break;
                case '\u0010':
                    str6 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                    break;
                case '\u0011':
                    str7 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                    break;
                case '\u0012':
                    str8 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.b.v(parcel, readInt);
                    break;
            }
        }
        com.google.android.gms.common.internal.safeparcel.b.l(parcel, end);
        return new MediaInfo(str, i, str2, kData, j, tracks, rData, str3, bItems, aItems, str4, sData, j2, str5, str6, str7, str8);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MediaInfo[i];
    }
}
