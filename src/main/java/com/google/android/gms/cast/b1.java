/*
 * Creator that decodes an l from a safe-parcel. Field 2 is read as an int, 3 as a string, 4 as a
 * list of k through k.CREATOR, 5 as an image list and 6 as a double, and v skips any other id.
 * After l checks the end position, the values are assigned directly onto an l built with 0.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class b1 implements Parcelable.Creator {
  public b1() {
    super();
  }

  @Override
  public final Object[] newArray(int i) {
    // Typed array of l, matching the objects that createFromParcel returns.
    return new l[i];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = com.google.android.gms.common.internal.safeparcel.b.w(parcel);

    int intValue = 0;
    double doubleValue = 0;
    String stringValue = null;
    ArrayList imageList = null;
    ArrayList itemList = null;
    while(parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The low 16 bits of the header hold the field id used by the nested checks below.
      char fieldId = (char) header;
      if(fieldId != 2) {
        if(fieldId != 3) {
          if(fieldId != 4) {
            if(fieldId != 5) {
              if(fieldId != 6) {
                com.google.android.gms.common.internal.safeparcel.b.v(parcel, header);
              } else {
                doubleValue = com.google.android.gms.common.internal.safeparcel.b.o(parcel, header);
              }
            } else {
              imageList = com.google.android.gms.common.internal.safeparcel.b.k(parcel, header, com.google.android.gms.common.images.a.CREATOR);
            }
          } else {
            itemList = com.google.android.gms.common.internal.safeparcel.b.k(parcel, header, k.CREATOR);
          }
        } else {
          stringValue = com.google.android.gms.common.internal.safeparcel.b.g(parcel, header);
        }
      } else {
        intValue = com.google.android.gms.common.internal.safeparcel.b.r(parcel, header);
      }
    }

    com.google.android.gms.common.internal.safeparcel.b.l(parcel, end);


    // Fields absent from the parcel keep their defaults: 0 for the int, 0.0 for the double and
    // null for the string and both lists.
    l result = new l(0);
    result.a = intValue;
    result.b_3 = stringValue;
    result.c_3 = itemList;
    result.d = imageList;
    result.e = doubleValue;

    return result;
  }
}
