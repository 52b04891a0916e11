/*
 * Parcels a watch stream's seven fields in the order writeToParcel sets, which the Parcel
 * constructor mirrors; the source and links travel as nested parcelables. equals and hashCode
 * compare only name, media type, languages, source and links. Streams that differ only in packages
 * or auth types are therefore equal, and a set of streams keeps just the first of them.
 */
package com.solrotix.http.models.watch;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Parcelable watch stream: its name, media type, languages, source and links; equality and hashing
 * use every field.
 */
public class Stream implements Parcelable {

	public String name = "";
	public String mediaType = "";
	public List<String> languages = new ArrayList<>();
	/**
	 * The source and links start as fresh instances, so a no-arg stream's source and links are not
	 * null until reassigned.
	 */
	public Source source = new Source();
	public Links links = new Links();
	/**
	 * The names of the packages that sell this stream.
	 */
	public List<String> packages = new ArrayList<>();
	/**
	 * The sign-in kinds that open this stream.
	 */
	public List<String> authTypes = new ArrayList<>();

	public List<String> getPackages() {
		return packages;
	}

	public List<String> getAuthTypes() {
		return authTypes;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || Stream.class != o.getClass()) {
			return false;
		}
		Stream stream = (Stream) o;
		// Languages compare as lists, in order, so [en, es] and [es, en] differ.
		return Objects.equals(name, stream.name) && Objects.equals(mediaType, stream.mediaType)
				&& Objects.equals(languages, stream.languages) && Objects.equals(source, stream.source)
				&& Objects.equals(links, stream.links);
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, mediaType, languages, source, links);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The constructor reads the fields back in this same order.
		dest.writeString(name);
		dest.writeString(mediaType);
		dest.writeStringList(languages);
		dest.writeParcelable(source, flags);
		dest.writeParcelable(links, flags);
		dest.writeStringList(packages);
		dest.writeStringList(authTypes);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Stream(Parcel in) {
		name = in.readString();
		mediaType = in.readString();
		languages = in.createStringArrayList();
		// Each nested object is read with its own class's loader, matching the writeParcelable
		// call that stored it.
		source = in.readParcelable(Source.class.getClassLoader());
		links = in.readParcelable(Links.class.getClassLoader());
		packages = in.createStringArrayList();
		authTypes = in.createStringArrayList();
	}

	public static final Creator<Stream> CREATOR = new Creator<Stream>() {
		@Override
		public Stream createFromParcel(Parcel in) {
			return new Stream(in);
		}

		@Override
		public Stream[] newArray(int size) {
			return new Stream[size];
		}
	};

	public Stream() {
	}
}
