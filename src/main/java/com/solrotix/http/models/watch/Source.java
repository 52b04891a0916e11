/*
 * Holds a stream's network id and name and parcels them as two strings, written by writeToParcel
 * and read back by the Parcel constructor in the same order.
 */
package com.solrotix.http.models.watch;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Parcelable source (network) of a watch stream: its id and name; equality and hashing use both.
 */
public class Source implements Parcelable {

	public String id = "";
	public String name = "";

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The exact class match keeps subclass instances unequal to a Source, and Objects.equals
		// below lets null fields still compare.
		if (o == null || Source.class != o.getClass()) {
			return false;
		}
		Source source = (Source) o;
		return Objects.equals(id, source.id) && Objects.equals(name, source.name);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, name);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Source(Parcel in) {
		id = in.readString();
		name = in.readString();
	}

	public static final Creator<Source> CREATOR = new Creator<Source>() {
		@Override
		public Source createFromParcel(Parcel in) {
			return new Source(in);
		}

		@Override
		public Source[] newArray(int size) {
			return new Source[size];
		}
	};

	public Source() {
	}
}
