package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class u0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.b.w(parcel);
        String str = null;
        Integer integer = null;
        String str2 = null;
        long j = 0L;
        String json = null;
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
                                json = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                            }
                        } else {
                            str2 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                        }
                    } else {
                        integer = com.google.android.gms.common.internal.safeparcel.b.s(parcel, readInt);
                    }
                } else {
                    j = com.google.android.gms.common.internal.safeparcel.b.t(parcel, readInt);
                }
            } else {
                str = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
            }
        }
        com.google.android.gms.common.internal.safeparcel.b.l(parcel, end);
        Pattern pattern = com.google.android.gms.cast.internal.a.a;
        // Malformed JSON yields no custom data instead of failing
        JSONObject jsonObject = null;
        if (json != null) {
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException unused) {
            }
        }
        return new MediaError(str, j, integer, str2, jsonObject);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MediaError[i];
    }
}
