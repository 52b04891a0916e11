/*
 * Models an item with string ids and texts, two boxed Integer counters, four boolean flags and
 * several URL strings, and gives it value equality plus Parcel transfer. equals and hashCode cover
 * the same eighteen fields, so equal events always produce the same hash. writeToParcel and the
 * Parcel constructor walk the fields in one shared order, which differs from the order equals
 * checks them. A new field must be added to all four methods.
 */
package com.solrotix.http.models.watch;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

public class Event implements Parcelable {

	public String id = "";
	public String name = "";
	public String subtitle = "";
	public String channel = "";
	/**
	 * A boxed Integer can be null. writeValue and readValue carry that null through a Parcel,
	 * which a primitive readInt could not.
	 */
	@SuppressLint("UseValueOf")
	public Integer durationSeconds = 0;
	@SuppressLint("UseValueOf")
	public Integer sequence = 0;
	public String startTime = "";
	public String endTime = "";
	public boolean live;
	public boolean premium;
	public boolean featured;
	public boolean blackedOut;
	public String imageUrl = "";
	public String thumbnailUrl = "";
	public String shareUrl = "";
	public String deeplinkUrl = "";
	public String networkName = "";
	public String contentType = "";

	@Override
	public boolean equals(Object o) {
		// A check on the same reference returns early. The getClass comparison below means a
		// subclass instance never equals an Event.
		if (this == o) {
			return true;
		}
		if (o == null || Event.class != o.getClass()) {
			return false;
		}

		Event event = (Event) o;

		// The booleans are compared first. Each nullable field after them counts as equal when
		// both sides are null, and otherwise goes through equals().
		if (live != event.live) {
			return false;
		}
		if (premium != event.premium) {
			return false;
		}
		if (featured != event.featured) {
			return false;
		}
		if (blackedOut != event.blackedOut) {
			return false;
		}
		if (id != null ? !id.equals(event.id) : event.id != null) {
			return false;
		}
		if (name != null ? !name.equals(event.name) : event.name != null) {
			return false;
		}
		if (subtitle != null ? !subtitle.equals(event.subtitle) : event.subtitle != null) {
			return false;
		}
		if (channel != null ? !channel.equals(event.channel) : event.channel != null) {
			return false;
		}
		if (durationSeconds != null ? !durationSeconds.equals(event.durationSeconds)
						: event.durationSeconds != null) {
			return false;
		}
		if (sequence != null ? !sequence.equals(event.sequence) : event.sequence != null) {
			return false;
		}
		if (startTime != null ? !startTime.equals(event.startTime) : event.startTime != null) {
			return false;
		}
		if (endTime != null ? !endTime.equals(event.endTime) : event.endTime != null) {
			return false;
		}
		if (imageUrl != null ? !imageUrl.equals(event.imageUrl) : event.imageUrl != null) {
			return false;
		}
		if (thumbnailUrl != null ? !thumbnailUrl.equals(event.thumbnailUrl)
						: event.thumbnailUrl != null) {
			return false;
		}
		if (shareUrl != null ? !shareUrl.equals(event.shareUrl) : event.shareUrl != null) {
			return false;
		}
		if (deeplinkUrl != null ? !deeplinkUrl.equals(event.deeplinkUrl) : event.deeplinkUrl != null) {
			return false;
		}
		if (networkName != null ? !networkName.equals(event.networkName) : event.networkName != null) {
			return false;
		}
		// The comparison of the last field is returned directly.
		return contentType != null ? contentType.equals(event.contentType) : event.contentType == null;

	}

	@Override
	public int hashCode() {
		// Starts from the hash of id, using 0 when it is null, and folds in each field as 31 *
		// result + fieldHash; int overflow simply wraps. For example, if id hashes to 5 and name
		// to 2, the result after two steps is 5*31+2 = 157.
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
		result = 31 * result + (channel != null ? channel.hashCode() : 0);
		result = 31 * result + (durationSeconds != null ? durationSeconds.hashCode() : 0);
		result = 31 * result + (sequence != null ? sequence.hashCode() : 0);
		result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
		result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
		// Each boolean adds 1 or 0 before the next multiplication.
		result = 31 * result + (live ? 1 : 0);
		result = 31 * result + (premium ? 1 : 0);
		result = 31 * result + (featured ? 1 : 0);
		result = 31 * result + (blackedOut ? 1 : 0);
		result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
		result = 31 * result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
		result = 31 * result + (shareUrl != null ? shareUrl.hashCode() : 0);
		result = 31 * result + (deeplinkUrl != null ? deeplinkUrl.hashCode() : 0);
		result = 31 * result + (networkName != null ? networkName.hashCode() : 0);
		result = 31 * result + (contentType != null ? contentType.hashCode() : 0);

		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the wire format, and the Parcel constructor reads the same sequence.
		// Reordering or inserting a field in one place without the other misaligns every field
		// that follows.
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(subtitle);
		dest.writeString(channel);
		// The boxed counters use writeValue, which records a type tag so that null can be written.
		// readValue on the other side returns an Integer or null.
		dest.writeValue(durationSeconds);
		dest.writeValue(sequence);
		dest.writeString(startTime);
		dest.writeString(endTime);
		// The four flags are written as single bytes, 1 or 0.
		dest.writeByte((byte) (live ? 1 : 0));
		dest.writeByte((byte) (premium ? 1 : 0));
		dest.writeByte((byte) (featured ? 1 : 0));
		dest.writeByte((byte) (blackedOut ? 1 : 0));
		dest.writeString(imageUrl);
		dest.writeString(thumbnailUrl);
		dest.writeString(shareUrl);
		dest.writeString(deeplinkUrl);
		dest.writeString(networkName);
		dest.writeString(contentType);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * A string written as null reads back as null, so a parceled Event may hold null where a newly
	 * constructed one holds the initial default.
	 */
	public Event(Parcel in) {
		id = in.readString();
		name = in.readString();
		subtitle = in.readString();
		channel = in.readString();
		// The cast keeps the value boxed, so a null written earlier stays null here.
		durationSeconds = (Integer) in.readValue(Integer.class.getClassLoader());
		sequence = (Integer) in.readValue(Integer.class.getClassLoader());
		startTime = in.readString();
		endTime = in.readString();
		// Any nonzero byte reads back as true.
		live = in.readByte() != 0;
		premium = in.readByte() != 0;
		featured = in.readByte() != 0;
		blackedOut = in.readByte() != 0;
		imageUrl = in.readString();
		thumbnailUrl = in.readString();
		shareUrl = in.readString();
		deeplinkUrl = in.readString();
		networkName = in.readString();
		contentType = in.readString();
	}

	/**
	 * Android calls CREATOR to rebuild Events and arrays of them. newArray only allocates the
	 * array, and its slots start out null.
	 */
	public static final Creator<Event> CREATOR = new Creator<Event>() {
		@Override
		public Event createFromParcel(Parcel in) {
			return new Event(in);
		}

		@Override
		public Event[] newArray(int size) {
			return new Event[size];
		}
	};

	public Event() {
	}
}
