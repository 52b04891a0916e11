/*
 * Holds a footer's title, subtitle and disclaimer for Jackson JSON mapping, and for parcelling as
 * three strings in a fixed order.
 */
package com.solrotix.billing.models.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "title", "subtitle", "disclaimer"
})
public class Footer implements Parcelable {

    @JsonProperty("title")
    public String title;
    @JsonProperty("subtitle")
    public String subtitle;
    @JsonProperty("disclaimer")
    public String disclaimer;

    // Unlike the models that preset empty strings, this leaves every field null, so NON_NULL
    // serialisation of an untouched Footer omits all three keys.
    public Footer() {}

    // A null field is written by writeString and comes back as null here, so unset texts stay
    // unset across a parcel round trip.
    public Footer(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.disclaimer = in.readString();
    }

    public static final Creator<Footer> CREATOR = new Creator<Footer>() {
        @Override
        public Footer createFromParcel(Parcel in) {
            return new Footer(in);
        }

        @Override
        public Footer[] newArray(int size) {
            return new Footer[size];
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
        dest.writeString(this.disclaimer);
    }
}
