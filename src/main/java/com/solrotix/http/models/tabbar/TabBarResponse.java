/*
 * Wraps two counts and a list of TabBar items so they can pass through a Parcel. The constructor
 * reads back in the order writeToParcel writes: totalCount, then pageSize, then the list.
 */
package com.solrotix.http.models.tabbar;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TabBarResponse implements Parcelable {

	public int totalCount;
	public int pageSize;
	public List<TabBar> tabBars = new ArrayList<>();

	public TabBarResponse(Parcel in) {
		// writeValue boxes the int, so readValue returns an Integer, which the cast unboxes here.
		totalCount = (Integer) in.readValue(int.class.getClassLoader());
		pageSize = (Integer) in.readValue(int.class.getClassLoader());
		// readList appends to the empty list made by the field initializer, so the result holds
		// just the parceled elements, each read with TabBar's class loader.
		in.readList(tabBars, TabBar.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(totalCount);
		dest.writeValue(pageSize);
		dest.writeList(tabBars);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<TabBarResponse> CREATOR = new Creator<TabBarResponse>() {
		@Override
		public TabBarResponse createFromParcel(Parcel in) {
			return new TabBarResponse(in);
		}

		@Override
		public TabBarResponse[] newArray(int size) {
			return new TabBarResponse[size];
		}
	};

	public TabBarResponse() {
	}
}
