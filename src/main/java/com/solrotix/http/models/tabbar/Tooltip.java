/*
 * Carries three strings, a long and a boolean through a Parcel. writeToParcel and the Parcel
 * constructor handle the fields in the same order, so adding a field means changing both.
 */
package com.solrotix.http.models.tabbar;

import android.os.Parcel;
import android.os.Parcelable;

public class Tooltip implements Parcelable {

	public String title = "";
	public String text = "";
	public String url = "";
	public long duration;
	public boolean autoDismiss;

	public Tooltip() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(text);
		dest.writeString(url);
		dest.writeLong(duration);
		// Stored as one byte, and the constructor treats any nonzero byte as true.
		dest.writeByte((byte) (autoDismiss ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Tooltip(Parcel in) {
		title = in.readString();
		text = in.readString();
		url = in.readString();
		// Read with readLong to match writeLong, because a read of a different width would shift
		// every later field.
		duration = in.readLong();
		autoDismiss = in.readByte() != 0;
	}

	public static final Creator<Tooltip> CREATOR = new Creator<Tooltip>() {
		@Override
		public Tooltip createFromParcel(Parcel in) {
			return new Tooltip(in);
		}

		@Override
		public Tooltip[] newArray(int size) {
			return new Tooltip[size];
		}
	};
}
