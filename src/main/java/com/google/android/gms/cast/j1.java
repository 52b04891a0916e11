package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

public final class j1 implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = com.google.android.gms.common.internal.safeparcel.b.w(parcel);
		String first = null;
		String second = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// The field id sits in the low 16 bits of the header
			char c = (char) header;
			if (c == '\u0002') {
				first = com.google.android.gms.common.internal.safeparcel.b.g(parcel, header);
			} else if (c != '\u0003') {
				com.google.android.gms.common.internal.safeparcel.b.v(parcel, header);
			} else {
				second = com.google.android.gms.common.internal.safeparcel.b.g(parcel, header);
			}
		}
		com.google.android.gms.common.internal.safeparcel.b.l(parcel, end);
		return new s(first, second);
	}

	@Override
	public final Object[] newArray(int i) {
		return new s[i];
	}
}
