/*
 * Creator that rebuilds a k from a safe-parcel. It reads field headers until the end position
 * returned by w: field 2 becomes an image list, 3 a Bundle and 4 an int, while v skips any other
 * id. l then checks that reading stopped at end before the k is built. Missing fields keep null or
 * 0.
 */
package com.google.android.gms.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class a1 implements Parcelable.Creator {
  public a1() {
    super();
  }

  @Override
  public final Object[] newArray(int i) {
    // Typed array of k, matching the objects that createFromParcel returns.
    return new k[i];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = com.google.android.gms.common.internal.safeparcel.b.w(parcel);
    ArrayList images = null;
    Bundle bundle = null;
    int intValue = 0;
    while(parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // Casting the header to char keeps its low 16 bits, which carry the field id that selects
      // the branch below.
      char fieldId = (char) header;
      if(fieldId != 2) {
        if(fieldId == 3) {
          bundle = com.google.android.gms.common.internal.safeparcel.b.a(parcel, header);
        } else if (fieldId != 4) {
          com.google.android.gms.common.internal.safeparcel.b.v(parcel, header);
        } else {
          intValue = com.google.android.gms.common.internal.safeparcel.b.r(parcel, header);
        }
      } else {
        // The list elements are decoded with the image class's own CREATOR.
        images = com.google.android.gms.common.internal.safeparcel.b.k(parcel, header, com.google.android.gms.common.images.a.CREATOR);
      }
    }

    com.google.android.gms.common.internal.safeparcel.b.l(parcel, end);
    return new k(images, bundle, intValue);
  }
}
