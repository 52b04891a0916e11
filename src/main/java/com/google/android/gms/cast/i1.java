/*
 * Rebuilds an r object from a Parcel. It reads tagged fields (one float, nine ints and two
 * strings) up to the position returned by b.w, then passes them to r's constructor. Absent fields
 * keep 0, 0f or null, and a repeated field id keeps its last value.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

public final class i1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.b.w(parcel);
        float f = 0f;
        int currentPartToPlay = 0;
        int index = 0;
        int width = 0;
        int type = 0;
        int queueInfo = 0;
        int hlsAac = 0;
        int hdrFlag = 0;
        int bitrate = 0;
        int req = 0;
        String stringField10 = null;
        String playPolicy = null;
        while(parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // The low 16 bits of the header select the case. Field 2 is the only float and is read
            // with b.p, fields 10 and 13 are strings, and the rest are ints read with b.r.
            switch(i & '\uffff') {
                case 13: {
                    playPolicy = com.google.android.gms.common.internal.safeparcel.b.g(parcel, i);
                    break;
                }
                case 12: {
                    req = com.google.android.gms.common.internal.safeparcel.b.r(parcel, i);
                    break;
                }
                case 11: {
                    queueInfo = com.google.android.gms.common.internal.safeparcel.b.r(parcel, i);
                    break;
                }
                case 10: {
                    stringField10 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, i);
                    break;
                }
                case 9: {
                    hdrFlag = com.google.android.gms.common.internal.safeparcel.b.r(parcel, i);
                    break;
                }
                case 8: {
                    hlsAac = com.google.android.gms.common.internal.safeparcel.b.r(parcel, i);
                    break;
                }
                case 7: {
                    bitrate = com.google.android.gms.common.internal.safeparcel.b.r(parcel, i);
                    break;
                }
                case 6: {
                    type = com.google.android.gms.common.internal.safeparcel.b.r(parcel, i);
                    break;
                }
                case 5: {
                    width = com.google.android.gms.common.internal.safeparcel.b.r(parcel, i);
                    break;
                }
                case 4: {
                    index = com.google.android.gms.common.internal.safeparcel.b.r(parcel, i);
                    break;
                }
                case 3: {
                    currentPartToPlay = com.google.android.gms.common.internal.safeparcel.b.r(parcel, i);
                    break;
                }
                case 2: {
                    f = com.google.android.gms.common.internal.safeparcel.b.p(parcel, i);
                    break;
                }
                default: {
                    // Any id outside 2 to 13 goes to b.v with its header and leaves every local
                    // unchanged.
                    com.google.android.gms.common.internal.safeparcel.b.v(parcel, i);
                }
            }
        }
        com.google.android.gms.common.internal.safeparcel.b.l(parcel, end);
        // Arguments follow field ids 2 to 13 in ascending order, which the local names do not
        // track. For example, bitrate holds field 7 and sits after type (field 6) but before
        // hlsAac (field 8), and queueInfo holds field 11, right after stringField10.
        return new r(f, currentPartToPlay, index, width, type, bitrate, hlsAac, hdrFlag, stringField10, queueInfo, req, playPolicy);
    }

    @Override
    public final Object[] newArray(int i) {
        return new r[i];
    }
}
