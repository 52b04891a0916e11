/*
 * Holds the title and ctaButtonTitle text of an embedded paywall, read from JSON by Jackson and
 * passed through a Parcel as two untagged strings.
 */
package com.solrotix.http.models.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Representation of packages embedded paywall response.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"title", "ctaButtonTitle"})
public class EmbeddedPaywall implements Parcelable {

    // Both fields default to empty strings, so a JSON object missing either one still yields
    // non-null text.
    @JsonProperty("title")
    public String title = "";
    @JsonProperty("ctaButtonTitle")
    public String ctaButtonTitle = "";

    public EmbeddedPaywall(Parcel in) {
        // title is read first and ctaButtonTitle second, matching writeToParcel; the order is the
        // only thing that tells the two strings apart.
        title = in.readString();
        ctaButtonTitle = in.readString();
    }

    public EmbeddedPaywall() {

    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(ctaButtonTitle);
    }

    @SuppressWarnings("unused")
    public static final Creator<EmbeddedPaywall> CREATOR = new Creator<EmbeddedPaywall>() {
        @Override public EmbeddedPaywall createFromParcel(Parcel in) {
            return new EmbeddedPaywall(in);
        }

        @Override public EmbeddedPaywall[] newArray(int size) {
            return new EmbeddedPaywall[size];
        }
    };

}
