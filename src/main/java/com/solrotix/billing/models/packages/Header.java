/*
 * Holds a header's title, subtitle and image string. Jackson maps it from JSON, and it is
 * parcelled as three strings written and read in the same order.
 */
package com.solrotix.billing.models.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "title", "subtitle", "image"
})
public class Header implements Parcelable  {

    @JsonProperty("title")
    public String title;
    @JsonProperty("subtitle")
    public String subtitle;
    @JsonProperty("image")
    public String image;

    // The fields stay null until Jackson or other code sets them, and NON_NULL then leaves those
    // keys out of the serialised JSON.
    public Header() {}

    // The read order must match writeToParcel: title, subtitle, image. Null strings survive the
    // round trip as null.
    public Header(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.image = in.readString();
    }

    public static final Creator<Header> CREATOR = new Creator<Header>() {
        @Override
        public Header createFromParcel(Parcel in) {
            return new Header(in);
        }

        @Override
        public Header[] newArray(int size) {
            return new Header[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.image);
    }
}
