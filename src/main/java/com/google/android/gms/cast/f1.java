/*
 * Rebuilds a MediaTrack from a Parcel. It reads tagged fields until the position returned by b.w
 * and keeps each known one in a local. It then parses the custom-data string as JSON and hands all
 * values to the MediaTrack constructor. Fields never seen keep their defaults (0, 0L or null), and
 * a field id seen twice keeps its last value. newArray returns the matching typed MediaTrack
 * array.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class f1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.b.w(parcel);
        String stringField4 = null;
        String stringField5 = null;
        String stringField6 = null;
        String stringField7 = null;
        ArrayList<String> stringList = null;
        int intField3 = 0;
        int intField8 = 0;
        long longField2 = 0L;
        JSONObject jsonObject = null;
        String jsonString = null;
        // The field id is the low 16 bits of each header, so a header of 0x0008000A masks to 10
        // and is read as the JSON string. An id with no case goes to b.v together with its header
        // and changes no local.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (header & '\uffff') {
                case 10: {
                    jsonString = com.google.android.gms.common.internal.safeparcel.b.g(parcel, header);
                    break;
                }
                case 9: {
                    stringList = com.google.android.gms.common.internal.safeparcel.b.i(parcel, header);
                    break;
                }
                case 8: {
                    intField8 = com.google.android.gms.common.internal.safeparcel.b.r(parcel, header);
                    break;
                }
                case 7: {
                    stringField7 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, header);
                    break;
                }
                case 6: {
                    stringField6 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, header);
                    break;
                }
                case 5: {
                    stringField5 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, header);
                    break;
                }
                case 4: {
                    stringField4 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, header);
                    break;
                }
                case 3: {
                    intField3 = com.google.android.gms.common.internal.safeparcel.b.r(parcel, header);
                    break;
                }
                case 2: {
                    longField2 = com.google.android.gms.common.internal.safeparcel.b.t(parcel, header);
                    break;
                }
                default: {
                    com.google.android.gms.common.internal.safeparcel.b.v(parcel, header);
                }
            }
        }
        // Runs only once the loop has reached end, and before any collected value is used to build
        // the track.
        com.google.android.gms.common.internal.safeparcel.b.l(parcel, end);
        Pattern pattern = com.google.android.gms.cast.internal.a.a;
        // Malformed JSON does not fail the read: the exception is swallowed and the track gets
        // null custom data, exactly as when field 10 is absent.
        if (jsonString != null) {
            try {
                jsonObject = new JSONObject(jsonString);
            } catch (JSONException ignoredException) {
                jsonObject = null;
            }
        }
        // Arguments follow field ids 2 through 10 in ascending order, with the parsed JSON object
        // taking the place of field 10's string.
        return new MediaTrack(longField2, intField3, stringField4, stringField5, stringField6, stringField7, intField8, stringList, jsonObject);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MediaTrack[i];
    }
}
