/*
 * Carries three string values and a boolean flag through an Android Parcel. writeToParcel and the
 * Parcel constructor handle the four fields in one fixed order, and the two must stay aligned.
 */
package com.solrotix.http.models.tabbar;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectedStateStyleOverrides implements Parcelable {

	public String textColor = "";
	public String backgroundColor = "";
	public String iconColor = "";
	public boolean bold;

	public SelectedStateStyleOverrides(Parcel in) {
		// Reads must follow writeToParcel's order exactly. A string written as null comes back
		// null and replaces the initial default.
		textColor = in.readString();
		backgroundColor = in.readString();
		iconColor = in.readString();
		// The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
		// back as true.
		bold = in.readByte() != 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(textColor);
		dest.writeString(backgroundColor);
		dest.writeString(iconColor);
		dest.writeByte((byte) (bold ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<SelectedStateStyleOverrides> CREATOR = new Creator<SelectedStateStyleOverrides>() {
		@Override
		public SelectedStateStyleOverrides createFromParcel(Parcel in) {
			return new SelectedStateStyleOverrides(in);
		}

		@Override
		public SelectedStateStyleOverrides[] newArray(int size) {
			return new SelectedStateStyleOverrides[size];
		}
	};

	public SelectedStateStyleOverrides() {
	}
}
