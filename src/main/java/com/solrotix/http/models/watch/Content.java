/*
 * Carries watch content between Android components as a Parcel: writeToParcel writes each field in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * order. The streams set travels as a typed list and is rebuilt as a LinkedHashSet, so its
 * iteration order survives the trip.
 */
package com.solrotix.http.models.watch;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Parcelable watch content: its id, type, name, image, Adobe RSS resource, sponsor flag, streams and its
 * status with the date and time it starts; equality and hashing use every field.
 */
public class Content implements Parcelable {

	/**
	 * The defaults keep an instance from the no-arg constructor free of null fields; the Parcel
	 * constructor replaces every one of them.
	 */
	public String id = "";
	public String type = "";
	public String name = "";
	public String imageUrl = "";
	public String adobeRss = "";
	public boolean includeSponsor;
	/**
	 * The set keeps insertion order and drops duplicates as Stream.equals judges them, so streams
	 * that match on name, media type, languages, source and links make one entry.
	 */
	public Set<Stream> streams = new LinkedHashSet<>();
	public String status = "";
	public String date = "";
	public String time = "";

	public String getName() {
		return name;
	}

	public String getBackgroundImageHref() {
		return imageUrl;
	}

	public boolean shouldIncludeSponsor() {
		return includeSponsor;
	}

	public Set<Stream> getStreams() {
		return streams;
	}

	public String getStatus() {
		return status;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The exact class match means a subclass instance never equals a Content, which keeps
		// equals symmetric.
		if (o == null || Content.class != o.getClass()) {
			return false;
		}
		Content content = (Content) o;
		// Streams compare as sets, so their order does not affect equality even though it is kept.
		return includeSponsor == content.includeSponsor && Objects.equals(id, content.id)
				&& Objects.equals(type, content.type) && Objects.equals(name, content.name)
				&& Objects.equals(imageUrl, content.imageUrl) && Objects.equals(adobeRss, content.adobeRss)
				&& Objects.equals(streams, content.streams) && Objects.equals(status, content.status)
				&& Objects.equals(date, content.date) && Objects.equals(time, content.time);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, type, name, imageUrl, adobeRss, includeSponsor, streams, status, date, time);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The constructor reads the fields back in this same order; the streams go as a list.
		dest.writeString(id);
		dest.writeString(type);
		dest.writeString(name);
		dest.writeString(imageUrl);
		dest.writeString(adobeRss);
		dest.writeByte((byte) (includeSponsor ? 1 : 0));
		// The set is copied into a list in its iteration order, because writeTypedList takes a
		// list.
		dest.writeTypedList(new ArrayList<>(streams));
		dest.writeString(status);
		dest.writeString(date);
		dest.writeString(time);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Content(Parcel in) {
		id = in.readString();
		type = in.readString();
		name = in.readString();
		imageUrl = in.readString();
		adobeRss = in.readString();
		includeSponsor = in.readByte() != 0;
		streams = new LinkedHashSet<>(in.createTypedArrayList(Stream.CREATOR));
		status = in.readString();
		date = in.readString();
		time = in.readString();
	}

	public static final Creator<Content> CREATOR = new Creator<Content>() {
		@Override
		public Content createFromParcel(Parcel in) {
			return new Content(in);
		}

		@Override
		public Content[] newArray(int size) {
			return new Content[size];
		}
	};

	public Content() {
	}
}
