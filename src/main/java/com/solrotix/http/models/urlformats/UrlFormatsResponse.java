/*
 * Bundles two counts with a UrlFormats object for Parcel transfer. It has no Parcel constructor,
 * so CREATOR builds an empty instance with the no-arg constructor and then assigns each field in
 * the order writeToParcel writes them.
 */
package com.solrotix.http.models.urlformats;

import android.os.Parcel;
import android.os.Parcelable;

public class UrlFormatsResponse implements Parcelable {

	public int totalCount;
	public int pageSize;
	public com.solrotix.http.models.urlformats.UrlFormats urlFormats = new com.solrotix.http.models.urlformats.UrlFormats();

	public static final Parcelable.Creator<UrlFormatsResponse> CREATOR = new Parcelable.Creator<UrlFormatsResponse>() {
		@Override
		public UrlFormatsResponse createFromParcel(Parcel in) {
			// The implicit no-arg constructor sets urlFormats to a fresh UrlFormats, which the
			// read below then overwrites.
			UrlFormatsResponse instance = new UrlFormatsResponse();
			instance.totalCount = (Integer) in.readValue(int.class.getClassLoader());
			instance.pageSize = (Integer) in.readValue(int.class.getClassLoader());
			// If urlFormats was written as null, this assigns null in place of the default
			// instance.
			instance.urlFormats = (UrlFormats) in.readValue(UrlFormats.class.getClassLoader());
			return instance;
		}

		@Override
		public UrlFormatsResponse[] newArray(int size) {
			return new UrlFormatsResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(totalCount);
		out.writeValue(pageSize);
		out.writeValue(urlFormats);
	}

}
