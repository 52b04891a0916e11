/*
 * Holds the title and the call-to-action button title of an embedded paywall. Jackson maps it from
 * JSON, and it is passed between components as a Parcelable of two strings.
 */
package com.solrotix.billing.models.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "title", "ctaButtonTitle"
})
public class EmbeddedPaywall implements Parcelable {

    @JsonProperty("title")
    public String title;
    @JsonProperty("ctaButtonTitle")
    public String ctaButtonTitle;

    // Both texts default to empty strings, so a missing JSON key still leaves non-null text.
    public EmbeddedPaywall() {
        this.title = "";
        this.ctaButtonTitle = "";
    }

    // Reads title and then ctaButtonTitle, the same order that writeToParcel uses. Swapping either
    // side would exchange the two texts without raising any error.
    public EmbeddedPaywall(Parcel in) {
        this.title = in.readString();
        this.ctaButtonTitle = in.readString();
    }

    public static final Creator<EmbeddedPaywall> CREATOR = new Creator<EmbeddedPaywall>() {
        @Override
        public EmbeddedPaywall createFromParcel(Parcel in) {
            return new EmbeddedPaywall(in);
        }

        @Override
        public EmbeddedPaywall[] newArray(int size) {
            return new EmbeddedPaywall[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.ctaButtonTitle);
    }
}
