/*
 * Groups text fields, a flag, a Bucket, three Image objects and a list of Season entries, with
 * value equality and Parcel transfer. equals and hashCode cover all eleven fields. For bucket,
 * logo, background, hero and seasons they rely on the nested types' own equals and hashCode.
 * Nested objects travel through writeParcelable/readParcelable and the list through
 * writeTypedList/createTypedArrayList, so the write and read order must match field for field.
 */
package com.solrotix.http.models.watch;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Header implements Parcelable {

	public String title = "";
	public String subtitle = "";
	public String description = "";
	public String tagline = "";
	public String footer = "";
	public boolean showSeasons;
	public Bucket bucket = new Bucket();
	public Image logo = new Image();
	public Image background = new Image();
	public Image hero = new Image();
	public List<Season> seasons = new ArrayList<>();

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || Header.class != o.getClass()) {
			return false;
		}

		Header header = (Header) o;

		if (title != null ? !title.equals(header.title) : header.title != null) {
			return false;
		}
		if (subtitle != null ? !subtitle.equals(header.subtitle) : header.subtitle != null) {
			return false;
		}
		if (description != null ? !description.equals(header.description)
						: header.description != null) {
			return false;
		}
		if (tagline != null ? !tagline.equals(header.tagline) : header.tagline != null) {
			return false;
		}
		if (footer != null ? !footer.equals(header.footer) : header.footer != null) {
			return false;
		}
		if (showSeasons != header.showSeasons) {
			return false;
		}
		// Nested fields are compared through the equals methods of Bucket and Image.
		if (bucket != null ? !bucket.equals(header.bucket) : header.bucket != null) {
			return false;
		}
		if (logo != null ? !logo.equals(header.logo) : header.logo != null) {
			return false;
		}
		if (background != null ? !background.equals(header.background) : header.background != null) {
			return false;
		}
		if (hero != null ? !hero.equals(header.hero) : header.hero != null) {
			return false;
		}
		// List.equals compares elements pairwise in order, so the same seasons in a different
		// order make two headers unequal.
		return seasons != null ? seasons.equals(header.seasons) : header.seasons == null;
	}

	@Override
	public int hashCode() {
		// Folds each field in with a multiplier of 31, treating null as 0. Equal headers get equal
		// hashes as long as the nested types' hashCode agrees with their equals.
		int result = title != null ? title.hashCode() : 0;
		result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
		result = 31 * result + (description != null ? description.hashCode() : 0);
		result = 31 * result + (tagline != null ? tagline.hashCode() : 0);
		result = 31 * result + (footer != null ? footer.hashCode() : 0);
		result = 31 * result + (showSeasons ? 1 : 0);
		result = 31 * result + (bucket != null ? bucket.hashCode() : 0);
		result = 31 * result + (logo != null ? logo.hashCode() : 0);
		result = 31 * result + (background != null ? background.hashCode() : 0);
		result = 31 * result + (hero != null ? hero.hashCode() : 0);
		result = 31 * result + (seasons != null ? seasons.hashCode() : 0);

		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(subtitle);
		dest.writeString(description);
		dest.writeString(tagline);
		dest.writeString(footer);
		dest.writeByte((byte) (showSeasons ? 1 : 0));
		// writeParcelable records each object's class name before its data and passes flags on to
		// the nested write.
		dest.writeParcelable(bucket, flags);
		dest.writeParcelable(logo, flags);
		dest.writeParcelable(background, flags);
		dest.writeParcelable(hero, flags);
		// writeTypedList stores no class name for each element, so the read has to supply
		// Season.CREATOR. A null list is written as a length of -1.
		dest.writeTypedList(seasons);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Header(Parcel in) {
		title = in.readString();
		subtitle = in.readString();
		description = in.readString();
		tagline = in.readString();
		footer = in.readString();
		showSeasons = in.readByte() != 0;
		// readParcelable needs a class loader that can find the concrete class named in the
		// stream, so the loaders of Bucket and Image are passed.
		bucket = in.readParcelable(Bucket.class.getClassLoader());
		logo = in.readParcelable(Image.class.getClassLoader());
		background = in.readParcelable(Image.class.getClassLoader());
		hero = in.readParcelable(Image.class.getClassLoader());
		// Returns a new list that replaces the initialized one, or null when the written list was
		// null.
		seasons = in.createTypedArrayList(Season.CREATOR);
	}

	public static final Creator<Header> CREATOR = new Creator<Header>() {
		@Override
		public Header createFromParcel(Parcel in) {
			return new Header(in);
		}

		@Override
		public Header[] newArray(int size) {
			return new Header[size];
		}
	};

	public Header() {
	}
}
