/*
 * Holds two numeric offsets and a string id and passes them through a Parcel. Each field is
 * written with writeValue and read back with readValue, in the order rawOffset, dstOffset, id.
 */
package com.solrotix.http.models.timezones;

import android.os.Parcel;
import android.os.Parcelable;

public class Timezone implements Parcelable {

	public double rawOffset;
	public double dstOffset;
	public String id = "";

	public Timezone(Parcel in) {
		// writeValue boxed the double, so the cast unboxes the Double that is read back.
		rawOffset = (Double) in.readValue(double.class.getClassLoader());
		dstOffset = (Double) in.readValue(double.class.getClassLoader());
		// Written with writeValue rather than writeString, so it has to be read with readValue,
		// and a null id survives as null.
		id = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(rawOffset);
		dest.writeValue(dstOffset);
		dest.writeValue(id);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<Timezone> CREATOR = new Creator<Timezone>() {
		@Override
		public Timezone createFromParcel(Parcel in) {
			return new Timezone(in);
		}

		@Override
		public Timezone[] newArray(int size) {
			return new Timezone[size];
		}
	};

	public Timezone() {
	}
}
