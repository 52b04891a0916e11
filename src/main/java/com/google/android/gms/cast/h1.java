package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class h1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.b.w(parcel);
        JSONObject jsonObject = null;
        j objectField2 = null;
        String jsonString = null;
        while(parcel.dataPosition() < end) {
            int i = parcel.readInt();
            if ((char)(i & '\uffff') != '\u0002') {
                label1: {
                    if ((char)(i & '\uffff') != '\u0003') {
                        break label1;
                    }
                    jsonString = com.google.android.gms.common.internal.safeparcel.b.g(parcel, i);
                    continue;
                }
                com.google.android.gms.common.internal.safeparcel.b.v(parcel, i);
            } else {
                objectField2 = com.google.android.gms.common.internal.safeparcel.b.f(parcel, i, j.CREATOR);
            }
        }
        com.google.android.gms.common.internal.safeparcel.b.l(parcel, end);
        Pattern pattern = com.google.android.gms.cast.internal.a.a;
        if (jsonString != null) {
            try {
                jsonObject = new JSONObject(jsonString);
            } catch (JSONException ignoredException) {
                jsonObject = null;
            }
        }

        return new q(objectField2, jsonObject);
    }

    @Override
    public final Object[] newArray(int i) {
        return new q[i];
    }
}
