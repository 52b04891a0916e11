/*
 * Holds a header's title, subtitle and image string, populated from JSON by Jackson and carried
 * through a Parcel in the order title, subtitle, image.
 */
package com.solrotix.http.models.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Representation of packages header response.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"title", "subtitle", "image"})
public class Header implements Parcelable {

    // These fields start as null; a property missing from the JSON stays null, and NON_NULL keeps
    // such fields out of serialized JSON.
    @JsonProperty("title")
    public String title;
    @JsonProperty("subtitle")
    public String subtitle;
    @JsonProperty("image")
    public String image;

    public Header(Parcel in) {
        // The order must mirror writeToParcel, because writeString records only the string and not
        // which field it came from.
        title = in.readString();
        subtitle = in.readString();
        image = in.readString();
    }

    public Header() {

    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(image);
    }

    @SuppressWarnings("unused")
    public static final Creator<Header> CREATOR = new Creator<Header>() {
        @Override public Header createFromParcel(Parcel in) {
            return new Header(in);
        }

        @Override public Header[] newArray(int size) {
            return new Header[size];
        }
    };

}
