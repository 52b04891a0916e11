/*
 * Holds one page of feed content together with its title, paging numbers and the token for the
 * next page, and round-trips it through a Parcel in the order contents, title, page, pageSize,
 * total, nextPageToken.
 */
package com.solrotix.http.models.onefeed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Representation of OneFeed response.
 */
public class OneFeedResponse implements Parcelable {

    public List<Content> contents = new ArrayList<>();
    public String title = "";
    public int page;
    public int pageSize;
    public int total;
    public String nextPageToken = "";

    public OneFeedResponse(Parcel in) {

        // Appends into the existing contents list, which the field initializer has already
        // created.
        in.readList(contents, Content.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        // writeValue boxed each int as an Integer, so the value is cast back and unboxed;
        // int.class has a null class loader, which is enough for Integer.
        page = (Integer) in.readValue(int.class.getClassLoader());
        pageSize = (Integer) in.readValue(int.class.getClassLoader());
        total = (Integer) in.readValue(int.class.getClassLoader());
        nextPageToken = (String) in.readValue(String.class.getClassLoader());
    }

    public OneFeedResponse() {
        // Default Constructor
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(contents);
        dest.writeValue(title);
        dest.writeValue(page);
        dest.writeValue(pageSize);
        dest.writeValue(total);
        dest.writeValue(nextPageToken);
    }

    @SuppressWarnings("unused")
    public static final Creator<OneFeedResponse> CREATOR = new Creator<OneFeedResponse>() {
        @Override public OneFeedResponse createFromParcel(Parcel in) {
            return new OneFeedResponse(in);
        }

        @Override public OneFeedResponse[] newArray(int size) {
            return new OneFeedResponse[size];
        }
    };

}
