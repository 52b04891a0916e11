/*
 * Models a carousel's title, subtitle and background image URL, filled from JSON by Jackson and
 * copied through a Parcel as untagged strings in that order.
 */
package com.solrotix.http.models.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Representation of packages carousel response.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"title", "subtitle", "backgroundImageURL"})
public class Carousel implements Parcelable {

    // The empty-string defaults survive when JSON omits a property; NON_NULL only drops properties
    // that are null at write time.
    @JsonProperty("title")
    public String title = "";
    @JsonProperty("subtitle")
    public String subtitle = "";
    @JsonProperty("backgroundImageURL")
    public String backgroundImageURL = "";

    public Carousel(Parcel in) {
        // Reads must follow the order in writeToParcel; readString gives null where null was
        // written.
        title = in.readString();
        subtitle = in.readString();
        backgroundImageURL = in.readString();
    }

    public Carousel() {

    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(backgroundImageURL);
    }

    // Android locates this field by name to rebuild Carousel objects, so its name and modifiers
    // must stay as they are.
    @SuppressWarnings("unused")
    public static final Creator<Carousel> CREATOR = new Creator<Carousel>() {
        @Override public Carousel createFromParcel(Parcel in) {
            return new Carousel(in);
        }

        @Override public Carousel[] newArray(int size) {
            return new Carousel[size];
        }
    };

}
