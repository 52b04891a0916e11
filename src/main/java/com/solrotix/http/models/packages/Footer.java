/*
 * Holds a footer's title, subtitle and disclaimer text, taken from JSON by Jackson and copied
 * through a Parcel as three untagged strings in that order.
 */
package com.solrotix.http.models.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Representation of packages footer response.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"title", "subtitle", "disclaimer"})
public class Footer implements Parcelable {

    // These fields have no defaults: each one is null until set, and with NON_NULL Jackson omits
    // unset fields from JSON output.
    @JsonProperty("title")
    public String title;
    @JsonProperty("subtitle")
    public String subtitle;
    @JsonProperty("disclaimer")
    public String disclaimer;

    public Footer(Parcel in) {
        // readString returns null for a string written as null, so unset fields survive a round
        // trip as null.
        title = in.readString();
        subtitle = in.readString();
        disclaimer = in.readString();
    }

    public Footer() {

    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(disclaimer);
    }

    @SuppressWarnings("unused")
    public static final Creator<Footer> CREATOR = new Creator<Footer>() {
        @Override public Footer createFromParcel(Parcel in) {
            return new Footer(in);
        }

        @Override public Footer[] newArray(int size) {
            return new Footer[size];
        }
    };

}
