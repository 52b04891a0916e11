/*
 * Rebuilds a d object from a Parcel by reading tagged fields up to the position returned by b.w,
 * then passing the kept values to d's constructor. It collects strings, a string list, a Uri and
 * two flags. Anything absent stays null, including the flags: they are boxed Booleans, so an unset
 * flag stays distinct from false.
 */
package com.google.android.gms.cast;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class g1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.b.w(parcel);
        ArrayList<String> notificationActions = null;
        String stringField2 = null;
        String stringField3 = null;
        String stringField6 = null;
        Uri uri = null;
        String stringField9 = null;
        String stringField8 = null;
        Boolean flagField11 = null;
        Boolean flagField10 = null;
        while(parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // The low 16 bits of each header select the field; for example, a header whose low
            // half is 7 is read as a Uri through Uri.CREATOR.
            switch(i & '\uffff') {
                case 11: {
                    flagField11 = com.google.android.gms.common.internal.safeparcel.b.n(parcel, i);
                    break;
                }
                case 10: {
                    flagField10 = com.google.android.gms.common.internal.safeparcel.b.n(parcel, i);
                    break;
                }
                case 9: {
                    stringField9 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, i);
                    break;
                }
                case 8: {
                    stringField8 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, i);
                    break;
                }
                case 7: {
                    uri = com.google.android.gms.common.internal.safeparcel.b.f(parcel, i, Uri.CREATOR);
                    break;
                }
                case 6: {
                    stringField6 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, i);
                    break;
                }
                case 5: {
                    notificationActions = com.google.android.gms.common.internal.safeparcel.b.i(parcel, i);
                    break;
                }
                case 4: {
                    com.google.android.gms.common.internal.safeparcel.b.k(parcel, i, com.google.android.gms.common.images.a.CREATOR);
                    break;
                }
                case 3: {
                    stringField3 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, i);
                    break;
                }
                case 2: {
                    stringField2 = com.google.android.gms.common.internal.safeparcel.b.g(parcel, i);
                    break;
                }
                default: {
                    com.google.android.gms.common.internal.safeparcel.b.v(parcel, i);
                    // This continue has the same effect as break, since nothing follows the switch
                    // inside the loop.
                    continue;
                }
            }
        }
        com.google.android.gms.common.internal.safeparcel.b.l(parcel, end);
        // Arguments are passed in field-id order 2, 3, 5, 6, 7, 8, 9, 10, 11, so stringField8
        // comes before stringField9 even though the locals are declared the other way round.
        return new d(stringField2, stringField3, notificationActions, stringField6, uri, stringField8, stringField9, flagField10, flagField11);
    }

    @Override
    public final Object[] newArray(int i) {
        return new d[i];
    }
}
