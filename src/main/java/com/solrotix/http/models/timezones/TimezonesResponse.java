/*
 * Wraps a count and a list of Timezone entries for Parcel transfer, with count written and read
 * first and the list after it.
 */
package com.solrotix.http.models.timezones;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TimezonesResponse implements Parcelable {

	/**
	 * Stored on its own; nothing here derives it from timezones.size() or checks it against the
	 * list.
	 */
	public int count;
	public List<Timezone> timezones = new ArrayList<>();

	public TimezonesResponse(Parcel in) {
		count = (Integer) in.readValue(int.class.getClassLoader());
		// writeList sends each element through writeValue. readList appends the rebuilt elements
		// to the empty list from the initializer, using Timezone's class loader.
		in.readList(timezones, Timezone.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(count);
		dest.writeList(timezones);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<TimezonesResponse> CREATOR = new Creator<TimezonesResponse>() {
		@Override
		public TimezonesResponse createFromParcel(Parcel in) {
			return new TimezonesResponse(in);
		}

		@Override
		public TimezonesResponse[] newArray(int size) {
			return new TimezonesResponse[size];
		}
	};

	public TimezonesResponse() {
	}
}
