package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

public final class k1 implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = com.google.android.gms.common.internal.safeparcel.b.w(parcel);
		int first = 0;
		int second = 0;
		int third = 0;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// The field id sits in the low 16 bits of the header
			char c = (char) header;
			if (c == '\u0002') {
				first = com.google.android.gms.common.internal.safeparcel.b.r(parcel, header);
			} else if (c == '\u0003') {
				second = com.google.android.gms.common.internal.safeparcel.b.r(parcel, header);
			} else if (c != '\u0004') {
				com.google.android.gms.common.internal.safeparcel.b.v(parcel, header);
			} else {
				third = com.google.android.gms.common.internal.safeparcel.b.r(parcel, header);
			}
		}
		com.google.android.gms.common.internal.safeparcel.b.l(parcel, end);
		return new t(first, second, third);
	}

	@Override
	public final Object[] newArray(int i) {
		return new t[i];
	}
}
