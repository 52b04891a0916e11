/*
 * Holds three strings with null-safe value equality and Parcel transfer in the fixed order href,
 * linkTitle, rel.
 */
package com.solrotix.http.models.watch;

import android.os.Parcel;
import android.os.Parcelable;

public class Links implements Parcelable {

	public String href = "";
	public String linkTitle = "";
	public String rel = "";

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || Links.class != o.getClass()) {
			return false;
		}

		Links links = (Links) o;

		if (href != null ? !href.equals(links.href) : links.href != null) {
			return false;
		}
		if (linkTitle != null ? !linkTitle.equals(links.linkTitle) : links.linkTitle != null) {
			return false;
		}
		// Two Links are equal only when all three strings match, with null matching only null.
		return rel != null ? rel.equals(links.rel) : links.rel == null;
	}

	@Override
	public int hashCode() {
		// Folds the three hashes with a multiplier of 31, counting null as 0. For example, href
		// hash 5, linkTitle hash 2 and rel hash 0 give (5*31+2)*31+0 = 4867.
		int result = href != null ? href.hashCode() : 0;
		result = 31 * result + (linkTitle != null ? linkTitle.hashCode() : 0);
		result = 31 * result + (rel != null ? rel.hashCode() : 0);

		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(href);
		dest.writeString(linkTitle);
		dest.writeString(rel);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Links(Parcel in) {
		// Reads follow writeToParcel's order, and a string written as null there comes back null.
		href = in.readString();
		linkTitle = in.readString();
		rel = in.readString();
	}

	public static final Creator<Links> CREATOR = new Creator<Links>() {
		@Override
		public Links createFromParcel(Parcel in) {
			return new Links(in);
		}

		@Override
		public Links[] newArray(int size) {
			return new Links[size];
		}
	};

	public Links() {
	}
}
