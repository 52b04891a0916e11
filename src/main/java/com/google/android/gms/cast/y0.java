package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class y0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.b.w(parcel);
        String str = null;
        MediaInfo mediaInfo = null;
        m mData = null;
        Boolean bool = null;
        double d = 0.0d;
        long[] values = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        long trailingValue = 0;
        long value = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0002':
                    mediaInfo = com.google.android.gms.common.internal.safeparcel.b.f(parcel, readInt, MediaInfo.CREATOR);
                    break;
                case '\u0003':
                    mData = com.google.android.gms.common.internal.safeparcel.b.f(parcel, readInt, m.CREATOR);
                    break;
                case '\u0004':
                    bool = com.google.android.gms.common.internal.safeparcel.b.n(parcel, readInt);
                    break;
                case '\u0005':
                    value = com.google.android.gms.common.internal.safeparcel.b.t(parcel, readInt);
                    break;
                case '\u0006':
                    d = com.google.android.gms.common.internal.safeparcel.b.o(parcel, readInt);
                    break;
                case '\u0007':
                    values = com.google.android.gms.common.internal.safeparcel.b.e(parcel, readInt);
                    break;
                case '\b':
                    str = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                    break;
                case '\t':
                    str2 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                    break;
                case '\n':
                    str3 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                    break;
                case '\u000b':
                    str4 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                    break;
                case '\f':
                    str5 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                    break;
                case '\r':
                    trailingValue = com.google.android.gms.common.internal.safeparcel.b.t(parcel, readInt);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.b.v(parcel, readInt);
                    break;
            }
        }
        com.google.android.gms.common.internal.safeparcel.b.l(parcel, end);
        Object obj = j.n;
        Pattern pattern = com.google.android.gms.cast.internal.a.a;
        JSONObject jsonObject = null;
        if (str != null) {
            try {
                jsonObject = new JSONObject(str);
            } catch (JSONException unused) {
            }
        }
        return new j(mediaInfo, mData, bool, value, d, values, jsonObject, str2, str3, str4, str5, trailingValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new j[i];
    }
}
