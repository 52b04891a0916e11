/*
 * Carries two page integers, two boolean flags and four strings, with value equality over all
 * eight fields and Parcel transfer. The ints travel through writeInt/readInt and the flags as
 * single bytes, so none of them can come back null. The Parcel constructor must read in exactly
 * the order writeToParcel writes.
 */
package com.solrotix.http.models.watch;

import android.os.Parcel;
import android.os.Parcelable;

public class Metadata implements Parcelable {

	public int pageNumber;
	public int pageCount;
	public boolean isFree;
	public boolean isLive;
	public String metaTitle = "";
	public String metaDescription = "";
	public String keywords = "";
	public String slug = "";

	public Metadata(Parcel in) {
		pageNumber = in.readInt();
		pageCount = in.readInt();
		// Any byte other than zero reads back as true.
		isFree = in.readByte() != 0x00;
		isLive = in.readByte() != 0x00;
		metaTitle = in.readString();
		metaDescription = in.readString();
		keywords = in.readString();
		slug = in.readString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || Metadata.class != o.getClass()) {
			return false;
		}

		Metadata metadata = (Metadata) o;

		// The primitive fields are compared directly, before the null-safe string comparisons.
		if (pageNumber != metadata.pageNumber) {
			return false;
		}
		if (pageCount != metadata.pageCount) {
			return false;
		}
		if (isFree != metadata.isFree) {
			return false;
		}
		if (isLive != metadata.isLive) {
			return false;
		}
		if (metaTitle != null ? !metaTitle.equals(metadata.metaTitle) : metadata.metaTitle != null) {
			return false;
		}
		if (metaDescription != null ? !metaDescription.equals(metadata.metaDescription)
						: metadata.metaDescription != null) {
			return false;
		}
		if (keywords != null ? !keywords.equals(metadata.keywords) : metadata.keywords != null) {
			return false;
		}
		return slug != null ? slug.equals(metadata.slug) : metadata.slug == null;

	}

	@Override
	public int hashCode() {
		// pageNumber seeds the hash as it is, and each later field is folded in as 31 * result +
		// fieldHash. For example, pageNumber 2 and pageCount 3 give 2*31+3 = 65 before the flags
		// are added.
		int result = pageNumber;
		result = 31 * result + pageCount;
		result = 31 * result + (isFree ? 1 : 0);
		result = 31 * result + (isLive ? 1 : 0);
		result = 31 * result + (metaTitle != null ? metaTitle.hashCode() : 0);
		result = 31 * result + (metaDescription != null ? metaDescription.hashCode() : 0);
		result = 31 * result + (keywords != null ? keywords.hashCode() : 0);
		result = 31 * result + (slug != null ? slug.hashCode() : 0);

		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The ints come first, then the flag bytes, then the strings. Any change to this order
		// needs the same change in the constructor.
		dest.writeInt(pageNumber);
		dest.writeInt(pageCount);
		dest.writeByte((byte) (isFree ? 1 : 0));
		dest.writeByte((byte) (isLive ? 1 : 0));
		dest.writeString(metaTitle);
		dest.writeString(metaDescription);
		dest.writeString(keywords);
		dest.writeString(slug);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<Metadata> CREATOR = new Parcelable.Creator<Metadata>() {
		@Override
		public Metadata createFromParcel(Parcel in) {
			return new Metadata(in);
		}

		@Override
		public Metadata[] newArray(int size) {
			return new Metadata[size];
		}
	};

	public Metadata() {
	}
}
